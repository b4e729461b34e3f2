/*
 * Implements a one-argument Kotlin function that casts its argument to TypefaceResult, stores it
 * in the shared reference's element and returns Unit, so the caller can read the latest value
 * after each call.
 */
package app.core;

import androidx.compose.ui.text.font.TypefaceResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the received value in the captured reference.
 */
public final class ValueCapture extends Lambda implements Function1 {
    public final ObjectRef<TypefaceResult> ref;

    public ValueCapture(ObjectRef<TypefaceResult> objectRef) {
        super(1);
        this.ref = objectRef;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-TypefaceResult argument throws ClassCastException before the reference changes.
        TypefaceResult typefaceResult = (TypefaceResult) obj;
        this.ref.element = typefaceResult;
        return Unit.INSTANCE;
    }
}
