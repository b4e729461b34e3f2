/*
 * Shared stateless function that normalizes a field name by delegating to
 * FieldMapperKt.normalizeFieldName; checkNotNullParameter rejects a null argument before
 * delegation.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringNormalizer extends Lambda<String> implements Function1<String, String> {
    public static final StringNormalizer instance = new StringNormalizer(1);

    public StringNormalizer(int i) {
        super(i);
    }

    @Override
    public final String invoke(String str) {
        String it = str;
        Intrinsics.checkNotNullParameter(it, "$this$$receiver");
        return FieldMapperKt.normalizeFieldName(it);
    }
}
