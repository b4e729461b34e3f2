/*
 * Ktor Headers built on StringValuesMap, passing the map and name-case flag up; toString prefixes
 * the entries with "Headers ".
 */
package app.core;

import java.util.Map;
import io.ktor.http.Headers;

public final class Headers2 extends StringValuesMap implements Headers {
    public Headers2(Map map, boolean caseInsensitiveName) {
        super(map, caseInsensitiveName);
    }

    @Override
    public final String toString() {
        return "Headers " + entries();
    }
}
