/*
 * Suspend-style source: one call exchanges a JwtTokenRequestBody for a JwtTokenResponse, the
 * others load OptimizeResult data overall, by int code, or by code and name.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface TicketSource
{
	Object queryTickets(JwtTokenRequestBody body, kotlin.coroutines.Continuation<? super JwtTokenResponse> continuation);

	Object loadAll(kotlin.coroutines.Continuation<? super OptimizeResult> continuation);

	Object loadByType(int code, kotlin.coroutines.Continuation<? super List<OptimizeResult>> continuation);

	Object loadByTypeAndName(int code, String name, kotlin.coroutines.Continuation<? super List<OptimizeResult>> continuation);
}
