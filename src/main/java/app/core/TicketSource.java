package app.core;

import java.util.List;

/**
 * Loads results by code, optionally narrowed by name. Each result arrives through the
 * continuation.
 */
public interface TicketSource
{
	Object queryTickets(JwtTokenRequestBody body, io1<? super JwtTokenResponse> continuation);

	Object loadAll(io1<? super OptimizeResult> continuation);

	Object loadByType(int code, io1<? super List<OptimizeResult>> continuation);

	Object loadByTypeAndName(int code, String name, io1<? super List<OptimizeResult>> continuation);
}
