/*
 * Supplies personal data both as a Flow of Resource states and through a one-shot suspending load.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface StateProvider3 {

	Flow<Resource<PersonalData>> getState();

	Object loadState(kotlin.coroutines.Continuation<? super PersonalData> continuation);
}
