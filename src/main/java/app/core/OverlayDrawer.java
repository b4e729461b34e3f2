/*
 * A Compose draw lambda for a button. Each call takes a ContentDrawScope and draws the button's
 * own content. While loading is set, it then covers that content with a rectangle in overlayColor.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Draws the button content and, while loading, covers it with the overlay color.
 */
public final class OverlayDrawer extends Lambda implements Function1 {
    public final long overlayColor;
    public final boolean loading;

    public OverlayDrawer(long overlayColor, boolean loading) {
        super(1);
        this.overlayColor = overlayColor;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object o) {
        ContentDrawScope scope = (ContentDrawScope) o;
        // The content has to be drawn first so that the overlay lands on top of it; in the other
        // order the content would hide the overlay.
        scope.drawContent();
        if (loading) {
            ButtonsInterop.drawRect(scope, overlayColor);
        }
        return Unit.INSTANCE;
    }
}
