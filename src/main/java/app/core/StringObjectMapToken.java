package app.core;

import java.util.Map;

/**
 * Subclassing keeps the Map<String, Object> type argument readable through reflection despite
 * erasure.
 */
class StringObjectMapToken extends q8a<Map<String, Object>> {
    public StringObjectMapToken() {
    }
}
