package de.rendavia.mticket;

/**
 * The product area a screen belongs to. The navigation drawer handler gets it by ordinal
 * (0 XiXo, 1 ticketing, 2 best price), so the order matters.
 */
public enum TickeosLibraryDomain {
    XIXO,
    TICKETING,
    BESTPRICE
}
