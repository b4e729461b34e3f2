/*
 * Ktor Parameters backed by StringValuesMap storage, printed as "Parameters " followed by its
 * entries.
 */
package app.core;

import java.util.Map;
import io.ktor.http.Parameters;

public final class ParameterSet extends StringValuesMap implements Parameters {
    @Override
    public final String toString() {
        return "Parameters " + entries();
    }

    public ParameterSet(Map map, boolean z) {
        super(map, z);
    }
}
