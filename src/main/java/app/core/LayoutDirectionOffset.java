/*
 * Two-argument function returning a boxed float offset computed from an int size and a layout
 * direction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutDirectionOffset extends Lambda implements Function2 {
    public static final LayoutDirectionOffset INSTANCE = new LayoutDirectionOffset(2);

    public LayoutDirectionOffset(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = ((Number) obj).intValue();
        LayoutDirection layoutDirectionValue = (LayoutDirection) obj2;
        Intrinsics.checkNotNullParameter(layoutDirectionValue, "layoutDirection");
        // Left-to-right gives (1 - 1) * (i / 2) = 0, and any other direction gives (1 + 1) * (i /
        // 2) = i; for example, i = 10 yields 0.0 for Ltr and 10.0 for Rtl.
        return FloatUtils.boxFloat((1 + (layoutDirectionValue != LayoutDirection.Ltr ? -1.0f * -1 : -1.0f)) * (i / 2.0f));
    }
}
