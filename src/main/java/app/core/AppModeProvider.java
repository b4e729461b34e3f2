package app.core;

/**
 * Tells a drawer built for the CIBO screens which of them it is shown on.
 */
public interface AppModeProvider {
    Tab getMode();

    enum Tab {
        XIXO,
        TICKETING,
        BESTPRICE
    }
}
