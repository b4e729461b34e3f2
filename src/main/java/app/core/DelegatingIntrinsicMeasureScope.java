/*
 * Lets an IntrinsicMeasureScope serve as a MeasureScope. Every density and unit conversion goes
 * unchanged to the wrapped scope, and only the layout direction comes from this object's own
 * field.
 */
package app.core;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delegates to the given measure scope but reports the stored layout direction.
 */
public final class DelegatingIntrinsicMeasureScope implements MeasureScope, IntrinsicMeasureScope {

    public final androidx.compose.ui.unit.LayoutDirection layoutDirection;

    public final IntrinsicMeasureScope measureScope;

    /**
     * Both arguments are checked for null, so a missing scope or direction fails here at
     * construction rather than on the first conversion call.
     */
    public DelegatingIntrinsicMeasureScope(IntrinsicMeasureScope _intrinsicMeasureScope, androidx.compose.ui.unit.LayoutDirection _layoutDirection) {
        Intrinsics.checkNotNullParameter(_intrinsicMeasureScope, "intrinsicMeasureScope");
        Intrinsics.checkNotNullParameter(_layoutDirection, "layoutDirection");
        this.layoutDirection = _layoutDirection;
        this.measureScope = _intrinsicMeasureScope;
    }

    @Override
    public final int G0(float _value) {
        return measureScope.G0(_value);
    }

    @Override
    public final float R0(long _value) {
        return measureScope.R0(_value);
    }

    @Override
    public final float getDensity() {
        return measureScope.getDensity();
    }

    @Override
    public final androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
        // This is the one place the wrapper differs from its delegate: it reports the stored
        // direction even when the wrapped scope reports a different one.
        return layoutDirection;
    }

    @Override
    public final float q0() {
        return measureScope.q0();
    }

    @Override
    public final float s(int _value) {
        return measureScope.s(_value);
    }

    @Override
    public final float u0(float _value) {
        return measureScope.u0(_value);
    }

    @Override
    public final long x(long _value) {
        return measureScope.x(_value);
    }
}
