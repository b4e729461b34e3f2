/*
 * Keeps one lazily loaded CartContext for the whole app and persists it as JSON in SharedPrefs. On
 * first use, getCartContext reads the stored JSON. It falls back to an empty CartContext when
 * nothing is stored, when the JSON cannot be parsed or when it yields null, and it drops a stored
 * payment that is no longer available. onPause writes the in-memory context back.
 * clearCartContext, which the registered login listener also runs on logout, empties both memory
 * and the stored keys.
 */
package de.rendavia.mticket.fragment.context;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.buyticket.payment.PaymentMethodHandler;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import app.core.Payment;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.lang.ref.WeakReference;

/**
 * Stores the current CartContext for the installed MobileShop instance.
 */
public final class CartContextStorage implements CartContextProvider, TickeosLibraryLoginEventListener {

    private static final String TAG = "CartContextStorage";
    private static CartContextStorage sInstance;
    private CartContext mCartContext;
    /**
     * Holds the application context, weakly, rather than the caller's context, so the singleton
     * does not keep an Activity alive.
     */
    private final WeakReference<Context> mWeakContext;

    private CartContextStorage(final Context context) {
        mWeakContext = new WeakReference<>(context.getApplicationContext());
        // Registration happens once, on the first getInstance call, and the listener is never
        // removed in this class.
        TickeosLibraryInternal.addLoginEventListener(this);
    }

    private void deleteCartContextInSharedPrefs(final Context context) {
        SharedPrefs.removeValue(context, MobileShopPrefKey.CART_CONTEXT);
        // Also removes the last-change timestamp, which CartContext saves whenever a cart price
        // response still has products or a voucher.
        SharedPrefs.removeValue(context, MobileShopPrefKey.CART_LAST_CHANGE_DATE);
    }

    private Context getContext() {
        return mWeakContext.get();
    }

    public static CartContextStorage getInstance(final Context context) {
        if (sInstance == null) {
            // Created on the first call; later calls ignore their context argument and return the
            // same instance.
            sInstance = new CartContextStorage(context);
        }
        return sInstance;
    }

    private CartContext loadCartContextFromSharedPrefs(final Context context) {
        if (!SharedPrefs.contains(context, MobileShopPrefKey.CART_CONTEXT)) {
            return new CartContext();
        }

        final String contextString = SharedPrefs.readString(context, MobileShopPrefKey.CART_CONTEXT, null);

        final CartContext cartContext;
        CartContext fallbackCartContext;
        try {
            // Reading uses the shared Gson from GsonUtils, while saving builds its own Gson with
            // complex map key serialization.
            cartContext = GsonUtils.getGson().fromJson(contextString, CartContext.class);
            if (cartContext == null) {
                return new CartContext();
            }
            validateLoadedCart(context, cartContext);
        } catch (JsonSyntaxException e) {
            LogCat.e(TAG, "loadCartContextFromSharedPrefs: read CartContext from Prefs failed after update. Exception: " + e);
            fallbackCartContext = new CartContext();
            return fallbackCartContext;
        }
        return cartContext;
    }

    private void saveCartContextToSharedPrefs(final Context context, final CartContext cartContext) {
        final String contextString = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(cartContext);
        SharedPrefs.saveString(context, MobileShopPrefKey.CART_CONTEXT, contextString);
    }

    private void validateLoadedCart(final Context context, final CartContext cartContext) {
        final Payment payment = cartContext.getPayment();
        // When PaymentMethodHandler reports the saved payment as unavailable for this context, it
        // is reset to null instead of being restored.
        if (payment != null && !PaymentMethodHandler.isPaymentAvailable(context, payment)) {
            cartContext.setPayment(null);
        }
    }

    @Override
    public void clearCartContext() {
        // the CartContext is loaded lazily and may not exist yet
        if (mCartContext != null) {
            mCartContext.clearData();
        }
        deleteCartContextInSharedPrefs(getContext());
    }

    @Override
    public CartContext getCartContext() {
        if (mCartContext == null) {
            mCartContext = loadCartContextFromSharedPrefs(getContext());
        }
        return mCartContext;
    }

    public void onPause() {
        // Nothing is written until getCartContext has loaded the context at least once, so an
        // unloaded context leaves the stored JSON untouched.
        if (mCartContext != null) {
            saveCartContextToSharedPrefs(getContext(), mCartContext);
        }
    }

    @Override
    public boolean isGlobal() {
        return true;
    }

    @Override
    public void onUserLoggedIn() {
        // do nothing
    }

    @Override
    public void onUserLoggedOut() {
        clearCartContext();
    }

}
