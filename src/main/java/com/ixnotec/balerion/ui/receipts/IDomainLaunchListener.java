package com.ixnotec.balerion.ui.receipts;

/**
 * Told how a domain starts; says whether the web results stay shown when it does.
 */
public interface IDomainLaunchListener {
    boolean keepsTabSearch();
}
