package com.ixnotec.balerion.logic.analytics;

/**
 * Collects the application's analytics.
 */
public class AnalyticsManager {
}
