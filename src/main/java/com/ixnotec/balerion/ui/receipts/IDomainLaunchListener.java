package com.ixnotec.balerion.ui.receipts;

/**
 * Told how a domain starts; says whether the web results stay shown when it does. A card that
 * opens its data in another app launches it when the user asks.
 */
public interface IDomainLaunchListener {
    enum LaunchType {
        TAP
    }

    boolean keepsTabSearch();

    /** Opens the card's data in its app; false when there is nothing to open. */
    default boolean handleLaunch(LaunchType launchType) {
        return false;
    }
}
