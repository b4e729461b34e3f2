/*
 * Shared stateless function that returns the data field of a Measurable's parent data; invoke
 * rejects a null argument.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtractNodeValue extends Lambda implements Function1<Measurable, Object> {
    public static final ExtractNodeValue INSTANCE;

    @Override
    public final Object invoke(Measurable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getParentData().data;
    }

    public ExtractNodeValue(int i) {
        super(i);
    }

    static {
        // Arity 1 matches the single Measurable parameter of invoke.
        ExtractNodeValue extractNodeValue = new ExtractNodeValue(1);
        INSTANCE = extractNodeValue;
    }
}
