package app.core;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Sets the layout the loader's next icon request is drawn with.
     */
    public static void applyIconStyle(PointIconLoader loader, int layout) {
        loader.request.layout = layout;
    }
}
