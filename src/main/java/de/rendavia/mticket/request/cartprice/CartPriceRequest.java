package de.rendavia.mticket.request.cartprice;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.Voucher;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Get the price for the cart.
 */
public class CartPriceRequest extends TickeosRequest<CartPriceResponse> {

    private static final String TAG = "CartPriceRequest";

    /**
     * Values passed as authType to getInstance. AUTH_NONE and any value not listed here take the
     * default branch of isAuthenticationRequired.
     */
    public static final int AUTH_NONE = -1;
    public static final int AUTH_OPTIONAL = 0;
    public static final int AUTH_REQUIRED = 1;
    public static final int AUTH_ANON = 2;
    public static final int AUTH_LOGIN = 3;
    public static final int AUTH_TCONNECT = 4;
    private int mAuthType;
    /**
     * Read again in addAuthenticationHeader for the anonymous confirmation. The JSON sent was
     * already built from it in the constructor.
     */
    private final CartPriceRequestBody mRequestBody;

    /**
     * @param authenticum one of the AUTH_ constants, e.g. {@link #AUTH_REQUIRED} if the request
     *                    needs authentication or {@link #AUTH_OPTIONAL} for optional authentication.
     */
    private CartPriceRequest(Context context, CartPriceRequestBody cartPriceRequestBody,
                             int authenticum) {
        // The body is serialized once here, so it must already be final when the constructor runs.
        super(context, BackendManager.getActiveBackend().getCartPriceUrl(),
                GsonUtils.getGson().toJson(cartPriceRequestBody));
        this.mAuthType = authenticum;
        this.mRequestBody = cartPriceRequestBody;
    }

    /**
     * Changes the given body in place and returns the same object.
     */
    private static CartPriceRequestBody checkProductTimeInCart(CartPriceRequestBody cartPriceRequestBody) {
        cartPriceRequestBody.checkAndRemoveForgottenProducts();
        return cartPriceRequestBody;
    }

    /**
     * Checks if a voucher requires the user to be logged in and changes the authentication type
     * from {@link #AUTH_NONE} to {@link #AUTH_REQUIRED}. Any other auth type is kept.
     *
     * @param authType the authentication type that will be used for the price request.
     * @return {@link #AUTH_REQUIRED} if a voucher requires auth and authType was {@link #AUTH_NONE},
     * otherwise param.
     */
    private static int checkVoucherAuthStatus(CartPriceRequestBody cartPriceRequestBody, int authType) {
        // Only AUTH_NONE is raised. For example, AUTH_NONE (-1) with a login-only voucher becomes
        // AUTH_REQUIRED (1), but AUTH_OPTIONAL (0) stays 0. The loop stops at the first voucher
        // that raises it.
        if (cartPriceRequestBody.getCart().hasVoucher()) {
            for (Voucher voucher : cartPriceRequestBody.getCart().getVouchers()) {
                if (voucher.getRequiresLogin() && authType == CartPriceRequest.AUTH_NONE) {
                    authType = CartPriceRequest.AUTH_REQUIRED;
                    break;
                }
            }
        }
        return authType;
    }

    /**
     * Returns a new instance of {@link CartPriceRequest} request.
     *
     * @return new instance of {@link CartPriceRequest}.
     */
    public static CartPriceRequest getInstance(Context context, CartPriceRequestBody cartPriceRequestBody, int authType) {
        // The vouchers are checked before forgotten products are removed. Both steps must happen
        // before the constructor, because the constructor serializes the body.
        authType = checkVoucherAuthStatus(cartPriceRequestBody, authType);
        cartPriceRequestBody = checkProductTimeInCart(cartPriceRequestBody);
        return new CartPriceRequest(context, cartPriceRequestBody, authType);
    }

    /**
     * Add authentication to request. With {@link #AUTH_ANON} the anonymous header is added.
     *
     * @throws AuthRequiredException if the user is using {@link MobileShopAuthType#ANONYMOUS},
     *                               the anonymous type is "active_ask" and the cart has not been
     *                               confirmed as anonymous.
     */
    @Override
    protected void addAuthenticationHeader() throws AuthRequiredException {
        // AUTH_ANON adds the anonymous header in place of the base header and skips the active_ask
        // confirmation check.
        if (mAuthType == AUTH_ANON) {
            addAnonymousHeader();
        } else if (MobileShopSession.getAuthType(getContext()) == MobileShopAuthType.ANONYMOUS
                && "active_ask".equals(ServiceUtils.getAnonymousType(getContext()))
                && !mRequestBody.getCart().isAnonymousConfirmed()) {
            // anonymous type "active_ask" needs the user's confirmation stored in the cart
            throw new AuthRequiredException("Anonymous confirmation required");
        } else {
            super.addAuthenticationHeader();
        }
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // Evaluated against the session at call time, so the result for AUTH_OPTIONAL and the
        // default branch can change between calls.
        switch (mAuthType) {
            case AUTH_OPTIONAL: {
                if (MobileShopSession.getAuthType(getContext()) == MobileShopAuthType.ANONYMOUS) {
                    // Anonymous is currently used, we check for the anonymous service setting:
                    // - active_ask requires the user's confirmation (see {@link #addAuthenticationHeader()}),
                    //   no authentication here.
                    // - all other anonymous types can have authentication, set it to true.
                    return !"active_ask".equals(ServiceUtils.getAnonymousType(getContext()));
                } else {
                    // set authentication to true if user is currently authenticated.
                    return MobileShopSession.isAuthenticated(getContext());
                }
            }
            case AUTH_ANON:
            case AUTH_TCONNECT:
            case AUTH_REQUIRED:
            case AUTH_LOGIN:
                // AUTH_REQUIRED, AUTH_ANON, AUTH_LOGIN or AUTH_TCONNECT, authentication is required
                return true;
            default:
                // for AUTH_NONE or other values authentication depends on dynamic content
                return MobileShopSession.isDynamicContentRequired(getContext());
        }
    }

    /**
     * the cart price request requires post as call method.
     *
     * @param httpURLConnection connection to set the request method respectively.
     */
    @Override
    protected void setRequestMethod(HttpURLConnection httpURLConnection) {
        try {
            httpURLConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected CartPriceResponse createResponseObject(BaseHttpResponse baseHttpResponse) {
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), CartPriceResponse.class);
    }
}
