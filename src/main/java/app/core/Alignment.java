/*
 * Declares alignment constants and the contracts for placing content of one size inside a given
 * space, either on both axes at once or on one axis. Each constant pairs a horizontal and a
 * vertical bias, where -1 means start or top, 0 the middle and 1 end or bottom.
 */
package app.core;

import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.LayoutDirection;

public interface Alignment {
    /**
     * Zero is exposed as the shared UNSET constant for implementers; nothing in this interface
     * reads it.
     */
    int UNSET = 0;

    public static final class Alignments {
        public static final BiasAlignment TopStart = new BiasAlignment(-1.0f, -1.0f);
        public static final BiasAlignment TopCenter = new BiasAlignment(0.0f, -1.0f);
        public static final BiasAlignment CenterStart = new BiasAlignment(-1.0f, 0.0f);
        public static final BiasAlignment Center = new BiasAlignment(0.0f, 0.0f);
        public static final BiasAlignment CenterEnd = new BiasAlignment(1.0f, 0.0f);
        public static final BiasAlignment BottomCenter = new BiasAlignment(0.0f, 1.0f);
        public static final BiasAlignment BottomEnd = new BiasAlignment(1.0f, 1.0f);

        public static final BiasAlignment.Horizontal Start = new BiasAlignment.Horizontal(-1.0f);
        public static final BiasAlignment.Horizontal CenterHorizontally = new BiasAlignment.Horizontal(0.0f);
        public static final BiasAlignment.Horizontal End = new BiasAlignment.Horizontal(1.0f);

        public static final BiasAlignment.Vertical Top = new BiasAlignment.Vertical(-1.0f);
        public static final BiasAlignment.Vertical CenterVertically = new BiasAlignment.Vertical(0.0f);
        public static final BiasAlignment.Vertical Bottom = new BiasAlignment.Vertical(1.0f);
    }

    /**
     * Only this combined form takes a layout direction, so implementations may treat start and end
     * differently for left-to-right and right-to-left layouts; the vertical contract below takes
     * none.
     */
    long align(long size, long space, LayoutDirection layoutDirection);

    public interface HorizontalAlignment {
        int alignHorizontal(int size, int space, LayoutDirection layoutDirection);
    }

    public interface VerticalAlignment {
        int alignVertical(int size, int space);
    }
}
