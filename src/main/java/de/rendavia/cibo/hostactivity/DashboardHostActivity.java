package de.rendavia.cibo.hostactivity;

import app.core.CustomerType;

/**
 * Adds no members, so all behavior is inherited from CustomerType.
 */
public final class DashboardHostActivity extends CustomerType {}
