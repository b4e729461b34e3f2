package de.rendavia.cibo.hostactivity;

/**
 * Adds no members, so all behavior is inherited from HostActivity.
 */
public final class DashboardHostActivity extends HostActivity {}
