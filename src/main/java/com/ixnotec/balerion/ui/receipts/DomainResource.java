package com.ixnotec.balerion.ui.receipts;

/**
 * The domain the dialog has moved to (weather, stocks, question, …) and how it starts.
 */
public class DomainResource {
    private final String _domain;
    private final IDomainLaunchListener _launchListener;

    public DomainResource(String domain, IDomainLaunchListener launchListener) {
        _domain = domain;
        _launchListener = launchListener;
    }

    public String getDomain() {
        return _domain;
    }

    public IDomainLaunchListener getLaunchListener() {
        return _launchListener;
    }

    @Override
    public String toString() {
        return "DomainResource " + _domain;
    }
}
