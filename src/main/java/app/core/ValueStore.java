/*
 * Declares a string-keyed store whose register call returns a Registration handle that exposes
 * cancel.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public interface ValueStore {

    interface Registration {
        void cancel();
    }

    boolean contains(Object value);

    Map<String, List<Object>> snapshot();

    Object lookup(String key);

    Registration register(String key, Function0<? extends Object> provider);
}
