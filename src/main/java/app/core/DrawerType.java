package app.core;

/**
 * The drawer variants the host's DrawerViewFactory builds; passed on by ordinal as drawerId.
 */
public enum DrawerType {
    XIXO,
    TICKETING,
    BESTPRICE
}
