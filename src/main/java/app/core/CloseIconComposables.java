package app.core;

/**
 * Holds the composable content of the close button.
 */
public final class CloseIconComposables {
    public static final CloseIconComposables INSTANCE = new CloseIconComposables();

    public static final ComposableBlock closeButtonContent;

    static {
        // Created once when the class loads and shared by every use of closeButtonContent.
        closeButtonContent = ComposableBlocks.create(663534306, CloseButtonContent.INSTANCE, false);
    }

}
