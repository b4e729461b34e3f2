/*
 * Suspending loader that returns an endpoint result carrying the messages response for a query.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface DataSource8 {
	final class Companion {
	}

	Object load(
		MessagesQuery one,
		boolean force,
		kotlin.coroutines.Continuation<? super EndpointResult.ResponseResult<MessagesResponseDto>> cont
	);
}
