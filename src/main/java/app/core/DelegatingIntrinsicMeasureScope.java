package app.core;

/**
 * Delegates to the given measure scope but reports the stored layout direction.
 */
public final class DelegatingIntrinsicMeasureScope implements ip5, ri4 {

    /**
     * Returned by getLayoutDirection in place of the wrapped scope's direction.
     */
    public final b15 layoutDirection;

    public final ri4 measureScope;

    public DelegatingIntrinsicMeasureScope(ri4 _intrinsicMeasureScope, b15 _layoutDirection) {
        vi4.f(_intrinsicMeasureScope, "intrinsicMeasureScope");
        vi4.f(_layoutDirection, "layoutDirection");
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

    /**
     * The only member not forwarded. Density, font scale and unit conversions all come from
     * measureScope unchanged; only the direction differs.
     */
    @Override
    public final b15 getLayoutDirection() {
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
