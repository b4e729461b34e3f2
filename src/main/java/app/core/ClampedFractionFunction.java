/*
 * Reports scroll progress from a start value toward zero as a fraction between 0 and 1.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClampedFractionFunction extends Lambda implements Function0 {
    public final float startValue;
    public final ClosedStateFlow source;

    public ClampedFractionFunction(float f, ClosedStateFlow source) {
        super(0);
        this.startValue = f;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        float scrollPosition = this.source.scrollState.getValue();
        float end = ScrollFractionDefaults.end;
        float start = this.startValue;
        // Computes (scroll - start) / (0 - start). With start 100, scroll 50 gives 0.5, scroll 100
        // gives 0 and scroll 0 gives 1; results past either end are clamped.
        return StdlibFunctions.coerceIn(((float) scrollPosition - start) / (0.0f - start), 0.0f, 1.0f);
    }
}
