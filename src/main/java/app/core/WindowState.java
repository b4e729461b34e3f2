/*
 * Holds a Compose state with an integer range around a center value, snapped to steps of 30.
 * Readers of getValue recompose only when the range actually changes.
 */
package app.core;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.ranges.RangesKt;

public final class WindowState implements State {

    public final SnapshotMutableState window;
    public int center;

    public WindowState(int center) {
        // Rounds toward zero to a multiple of 30. For example, a center of 95 gives 90, so the
        // range is 0 until 220, because 90 - 100 is clamped to 0.
        int sanitizedCenter = (center / 30) * 30;
        this.window = SnapshotStateKt.mutableStateOf(RangesKt.until(Math.max((sanitizedCenter - 100), 0), sanitizedCenter + 130), SnapshotStateKt.structuralEqualityPolicy());
        this.center = center;
    }

    public final void setCenter(int center) {
        // Any new center value is stored, but structural equality means a center in the same
        // 30-step bucket sets an equal range and triggers no recomposition.
        if(center != this.center) {
            this.center = center;
            int sanitizedCenter = (center / 30) * 30;
            kotlin.ranges.IntRange newWindow = RangesKt.until(Math.max((sanitizedCenter - 100), 0), sanitizedCenter + 130);
            this.window.setValue(newWindow);
        }
    }

    @Override
    public Object getValue() {
        return (kotlin.ranges.IntRange) this.window.getValue();
    }

    public static final class Companion {
    }
}
