package app.core;

import java.util.Map;

public final class ParameterSet extends StringValuesMap implements sr6 {
    @Override
    public final String toString() {
        // Prefixes the entries with "Parameters "; the boolean goes to StringValuesMap unchanged.
        return "Parameters " + entries();
    }

    public ParameterSet(Map map, boolean z) {
        super(map, z);
    }
}
