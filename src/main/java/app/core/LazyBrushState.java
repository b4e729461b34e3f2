/*
 * Singleton no-arg function that wraps BrushDefaults.defaultColor in a ColorStyle brush, or
 * returns Brush2.Unspecified when that color equals Color2.Unspecified.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyBrushState extends Lambda implements Function0 {
    public static final LazyBrushState INSTANCE = new LazyBrushState(0);

    @Override
    public final Object invoke() {
        long j = BrushDefaults.defaultColor;
        return j != Color2.Unspecified ? new ColorStyle(j) : Brush2.Unspecified.INSTANCE;
    }

    public LazyBrushState(int arity) {
        super(arity);
    }
}
