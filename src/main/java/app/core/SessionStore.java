/*
 * Asynchronous price and session operations in suspend style, each taking a Continuation: quoting
 * a journey and tariff, loading ticket content, fetching user info (may throw
 * NotLoggedInException), submitting a booking, refreshing the session, and exposing the client as
 * a Flow.
 */
package app.core;

import de.rendavia.xixo.sdk.bestprice.NotLoggedInException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SessionStore {
    Object queryPrice(BestPriceJourney journeys, TariffSelection tariffConfig,
            Continuation<? super Price> continuation);

    Object fetchPriceInfo(String ticketId, Continuation<? super BestPriceTicketContent> continuation);

    Object fetchUserInfo(String animalURL, Continuation<? super Unit> continuation) throws NotLoggedInException;

    Object submitBooking(BestPriceJourney journeys, TariffSelection tariffConfig,
            Continuation<? super Unit> continuation);

    Object refreshSession(Continuation<? super Unit> continuation);

    Flow getClient();
}
