package app.core;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StringListHeaders extends h19 implements ExtendedMarker4 {

    public StringListHeaders(int size) {
        super(size);
    }

    /**
     * Hands this.b to ParameterSet with the flag set to true.
     */
    public final ReadOnlyParameters toReadOnlyHeaders() {
        Map<String, List<String>> values = this.b;
        Intrinsics.checkNotNullParameter(values, "values");
        return new ParameterSet(values, true);
    }
}
