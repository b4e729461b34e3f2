/*
 * Empty composable body: flags whose 0xB bits equal 2, with composer.u() true, take the
 * composer.x() branch; any other flags, e.g. 10 masking to 10, only read the trace marker.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CacheLambdaD extends Lambda implements Function2 {
    public static final CacheLambdaD INSTANCE = new CacheLambdaD(2);

    public CacheLambdaD(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 0xB) == 2 && composer.u()) {
            composer.x();
        } else {
            TraceMarker marker = ComposeTrace.MARKER;
        }
        return Unit.a;
    }
}
