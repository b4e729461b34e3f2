/*
 * Coil size resolver for a given view, whose flag is reported as getSubtractPadding. Equality and
 * the hash both cover the view and the flag.
 */
package app.core;

import android.view.View;
import coil.size.ViewSizeResolver;
import kotlin.jvm.internal.Intrinsics;

public final class ViewWithState<T extends View> implements ViewSizeResolver<T> {
    public final boolean isChecked;
    public final T view;

    public ViewWithState(T view, boolean z) {
        this.view = view;
        this.isChecked = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ViewWithState) {
            ViewWithState viewWithState = (ViewWithState) obj;
            if (Intrinsics.areEqual(this.view, viewWithState.view) && this.isChecked == viewWithState.isChecked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final T getView() {
        return this.view;
    }

    @Override
    public final boolean getSubtractPadding() {
        return this.isChecked;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the view's hash plus Boolean.hashCode of the flag (1231 for true,
        // 1237 for false), which matches equals because it uses the same two fields.
        return Boolean.hashCode(this.isChecked) + (this.view.hashCode() * 31);
    }
}
