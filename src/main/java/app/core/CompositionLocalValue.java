package app.core;

/**
 * Pairs a composition local with the value provided for it.
 */
public final class CompositionLocalValue<T> {
    public final pf1<T> compositionLocal;
    public final T value;
    public final boolean override;

    public CompositionLocalValue(pf1<T> compositionLocal, T value, boolean override) {
        vi4.f(compositionLocal, "compositionLocal");
        this.compositionLocal = compositionLocal;
        this.value = value;
        this.override = override;
    }
}
