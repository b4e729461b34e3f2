/*
 * Contract that mixes Kotlin suspend operations, which take a Continuation and return Object, with
 * plain accessors, three ObservableLiveData getters and a Flow of strings from observe.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RegistrationService {
    String getValue();

    Object load(Continuation<? super Unit> continuation);

    Object submit(String str, Continuation<? super Unit> continuation);

    void clear();

    void logout();

    ObservableLiveData getState();

    String getText();

    ObservableLiveData getStatus();

    boolean isActive();

    Flow<String> observe();

    void handle(String str);

    ObservableLiveData getEvents();

    Object send(String str, Continuation<? super Unit> continuation);

    Object update(String str, String str2, Continuation<? super Unit> continuation);
}
