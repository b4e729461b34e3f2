/*
 * Declares one suspend-style call that takes a key, a map of option values and a continuation.
 */
package app.core;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AttributeSyncer {
    Object syncAttributes(String key, Map<String, ? extends OptionValue> attributes, Continuation<? super Unit> continuation);
}
