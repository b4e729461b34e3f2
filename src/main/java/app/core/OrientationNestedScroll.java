/*
 * Supplies default offsets and instants for one fixed orientation. Both methods copy their last
 * long argument, passing mode 2 for Vertical and 1 for any other orientation.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class OrientationNestedScroll implements DefaultTimeProvider {
    public final Orientation orientation;

    public OrientationNestedScroll(Orientation orientation) {
        this.orientation = orientation;
    }

    @Override // app.core.DefaultTimeProvider
    public final long getDefaultOffset(int i, long j, long j2) {
        if (i == 2) {
            Orientation value = this.orientation;
            Intrinsics.checkNotNullParameter(value, "orientation");
            if (value == Orientation.Vertical) {
                return Offset.copy(j2, 2);
            }
            return Offset.copy(j2, 1);
        }
        long j4 = Offset.ZERO;
        return j4;
    }

    @Override // app.core.DefaultTimeProvider
    public final Object getDefaultInstant(long j, long j2, Continuation<? super ScrollInstant> continuation) {
        long j3;
        Orientation value = this.orientation;
        Intrinsics.checkNotNullParameter(value, "orientation");
        if (value == Orientation.Vertical) {
            j3 = ScrollInstant.copy(j2, 0.0f, 0.0f, 2);
        } else {
            j3 = ScrollInstant.copy(j2, 0.0f, 0.0f, 1);
        }
        return new ScrollInstant(j3);
    }
}
