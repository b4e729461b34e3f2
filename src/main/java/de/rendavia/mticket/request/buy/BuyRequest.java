/*
 * Sends a purchase as an authenticated POST to the active backend's buy URL, with the request body
 * turned into JSON when the request is built. execute first cancels the ticket sync worker and
 * then hands over to the base request. During authentication, password or authorization sessions
 * without a purchase confirmation are refused. Any tickets in the parsed order are written to
 * ticket storage.
 */
package de.rendavia.mticket.request.buy;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.model.buy.BuyRequestBody;
import de.rendavia.mticket.model.buy.BuyResponse;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class BuyRequest extends TickeosRequest<BuyResponse> {
    private static final String TAG = "BuyRequest";
    /**
     * Kept so that execute can pass it to the sync worker's cancel call.
     */
    private Context mContext;

    public BuyRequest(Context context, BuyRequestBody buyRequestBody) {
        // The body becomes a JSON string here, so changes made to buyRequestBody after
        // construction are not sent.
        super(context, BackendManager.getActiveBackend().getBuyUrl(), GsonUtils.getGson().toJson(buyRequestBody));
        mContext = context;
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }

    /**
     * Add authentication to request.
     *
     * @throws AuthRequiredException if the user is using user-password or authorization auth mode
     *                               and has not confirmed the purchase.
     */
    @Override
    protected void addAuthenticationHeader() throws AuthRequiredException {
        MobileShopAuthType authType = MobileShopSession.getAuthType(getContext());
        // Example: a USER_PASSWORD session without confirmation throws before any header is added,
        // while an unconfirmed ANONYMOUS session or a confirmed USER_PASSWORD session reaches the
        // base header.
        if ((authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION)
                && !MobileShopSession.hasUserConfirmedPurchase(getContext())) {
            throw new AuthRequiredException("User has not confirmed purchase");
        }
        super.addAuthenticationHeader();
    }

    /**
     * The buy request requires post as call method.
     *
     * @param httpURLConnection connection to set the request method respectively.
     */
    @Override
    protected void setRequestMethod(HttpURLConnection httpURLConnection) {
        try {
            httpURLConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            // Only the message is logged; the exception is not rethrown.
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected BuyResponse createResponseObject(BaseHttpResponse baseHttpResponse) {
        BuyResponse response =
                GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), BuyResponse.class);

        // Tickets are stored only when the response carries an order; otherwise the parsed
        // response is returned untouched.
        if (response.getOrder() != null) {
            TicketStorageHelper.storeTickets(getContext(), response.getOrder().getTickets());
        }
        return response;
    }

    @Override
    public BuyResponse execute() {
        // Cancelling comes before super.execute, so the worker is already cancelled even if the
        // request then fails.
        TicketSyncWorker.Companion.cancel(mContext);
        return super.execute();
    }
}
