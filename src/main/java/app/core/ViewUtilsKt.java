/*
 * Tests one flag bit of the root view's window layout params, and creates a static composition
 * local that defaults to TestTagDefault when the class loads.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {
    static {
        // The composition local created here is not kept in any field.
        CompositionLocalKt.staticCompositionLocalOf(TestTagDefault.INSTANCE);
    }

    public static final boolean isSecure(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getRootView().getLayoutParams();
        WindowManager.LayoutParams layoutParams2 = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;
        // Only the 8192 bit of the root's window flags is tested; a root whose params are not
        // WindowManager.LayoutParams yields false.
        return (layoutParams2 == null || (layoutParams2.flags & 8192) == 0) ? false : true;
    }
}
