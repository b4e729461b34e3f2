/*
 * A Gson TypeToken subclass that captures Map<String, Object> as a generic type at runtime.
 */
package app.core;

import java.util.Map;
import com.google.gson.reflect.TypeToken;

class StringObjectMapToken extends TypeToken<Map<String, Object>> {
    public StringObjectMapToken() {
    }
}
