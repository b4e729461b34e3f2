/*
 * Semantics block that stores the captured tag as the receiver's test tag. invoke casts its
 * argument to PreferenceWriter, checks it and the tag for null, and sets SemanticsKeys.TEST_TAG
 * through the third delegated property in SemanticsDelegates.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class TestTagSemantics extends Lambda implements Function1 {
    public final String $tag;

    public TestTagSemantics(String str) {
        super(1);
        this.$tag = str;
    }

    @Override
    public final Object invoke(Object obj) {
        PreferenceWriter preferenceWriter = (PreferenceWriter) obj;
        Intrinsics.checkNotNullParameter(preferenceWriter, "$this$semantics");
        KProperty<Object>[] kPropertyArr = SemanticsDelegates.delegatedProperties;
        String str = this.$tag;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        SemanticsKeys.TEST_TAG.setValue(preferenceWriter, kPropertyArr[2], str);
        return Unit.INSTANCE;
    }
}
