/*
 * Lambda that, applied to a PreferenceWriter receiver, stores the captured $tag under Compose's
 * test-tag semantics property. A null receiver throws NullPointerException from the parameter
 * check.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TestTagSetter extends Lambda implements Function1 {
    public final String $tag;

    public TestTagSetter(String str) {
        super(1);
        this.$tag = str;
    }

    @Override
    public final Object invoke(Object obj) {
        PreferenceWriter writer = (PreferenceWriter) obj;
        Intrinsics.checkNotNullParameter(writer, "$this$fakeSemanticsNode");
        writer.putValue(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getTestTag(), this.$tag);
        return Unit.INSTANCE;
    }
}
