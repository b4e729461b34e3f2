/*
 * Quotes a single CSV field: it wraps the token in double quotes and doubles any quote inside it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CsvQuoteEscaper extends Lambda implements Function1 {
    public static final CsvQuoteEscaper INSTANCE = new CsvQuoteEscaper();

    public CsvQuoteEscaper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String token = (String) obj;
        Intrinsics.checkNotNullParameter(token, "token");
        // For example, a"b becomes "a""b" and an empty token becomes "". Replacement is
        // case-sensitive, since ignoreCase is false.
        return StringConcat.concat("\"", kotlin.text.StringsKt.replace(token, "\"", "\"\"", false), "\"");
    }
}
