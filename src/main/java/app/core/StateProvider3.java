package app.core;

public interface StateProvider3 {

	/**
	 * getState wraps the personal data in a Resource; loadState takes a continuation.
	 */
	nd3<Resource<PersonalData>> getState();

	Object loadState(io1<? super PersonalData> continuation);
}
