/*
 * Collects name-to-values pairs and builds ktor Parameters from them. Passing true makes names
 * case-insensitive, and size is the initial capacity hint. build hands the collected map to
 * ParameterSet along with true.
 */
package app.core;

import java.util.List;
import java.util.Map;
import io.ktor.http.Parameters;
import io.ktor.http.ParametersBuilder;
import io.ktor.util.StringValuesBuilderImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StringListHeaders extends StringValuesBuilderImpl implements ParametersBuilder {

    public StringListHeaders(int size) {
        super(true, size);
    }

    @Override
    public final Parameters build() {
        Map<String, List<String>> values = getValues();
        Intrinsics.checkNotNullParameter(values, "values");
        return new ParameterSet(values, true);
    }
}
