package app.core;

/**
 * Subcomposition slot ids of the scaffold layout, one per region it measures.
 */
public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar
}
