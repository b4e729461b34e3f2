package app.core;

import java.util.List;
import java.util.Map;

public interface ValueStore {

    interface Registration {
        void cancel();
    }

    boolean contains(Object value);

    Map<String, List<Object>> snapshot();

    Object lookup(String key);

    /**
     * Keep the returned Registration, because its cancel is the only way this interface offers to
     * undo register.
     */
    Registration register(String key, nm3<? extends Object> provider);
}
