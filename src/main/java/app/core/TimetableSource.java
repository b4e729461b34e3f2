package app.core;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Placeable;

public interface TimetableSource extends IntrinsicMeasurable {
    /**
     * Looks up a Placeable by the given long argument.
     */
    Placeable fetchAt(long mLineActive);
}
