package de.rendavia.cibo;

/**
 * The tab a CIBO screen belongs to. The host's drawer maps it by ordinal (0 XiXo, 1 ticketing,
 * 2 best price), so the order matters.
 */
public enum HighlightedTab {
    DASHBOARD,
    ACCOUNT,
    BESTPRICE
}
