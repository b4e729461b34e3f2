/*
 * Persists the cart state as JSON under the CART_CONTEXT preference key and reads it back, either
 * once through getSettings or as a flow through observeCartContext. Reads never fail outward: a
 * missing key, a null parse result or a JsonParseException all yield a fresh CartState.
 */
package app.core;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CartContextStorage implements ExpandableState {
	public final Context context;
	public final SharedPrefsWrapper sharedPrefs;
	public static final int CART_VERSION;

	static {
		CART_VERSION = 0;
		new Defaults();
	}

	public CartContextStorage(Context context, SharedPrefsWrapper sharedPrefs) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
		this.context = context;
		this.sharedPrefs = sharedPrefs;
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	public final Flow<CartState> observeCartContext() {
		PreferenceKey key = PreferenceKey.CART_CONTEXT;
		Flow<String> prefFlow = sharedPrefs.stringPreferenceAsFlow(key, (String) null);
		// transformLatest cancels the work started for a previous preference value when a newer
		// one arrives, so only the latest stored string is turned into state.
		return FlowKt.transformLatest(prefFlow, new CartContextObserver(this, null));
	}

	@Override
	public final CartState getSettings() {
		CartState state;
		SharedPrefsWrapper prefs = sharedPrefs;
		if (prefs.hasKey(PreferenceKey.CART_CONTEXT)) {
			String jsonData = prefs.getString(PreferenceKey.CART_CONTEXT, "");
			try {
				state = JsonSupport.gson.fromJson(jsonData, CartState.class);
				if (state != null) {
					Payment payment = state.getPayment();
					if (payment != null) {
						// A stored payment that the matcher reports as unusable in this context is
						// dropped, so a loaded cart never carries it forward.
						TicketFinder.helper.getClass();
						if (!TicketFinder.Matcher2.isUsable(context, payment)) {
							state.setPayment(null);
						}
					}
				} else {
					state = new CartState();
				}
			} catch (JsonParseException e) {
				Logger2.log("CartContextStorage", "loadCartContextFromSharedPrefs: read CartContext from Prefs failed after update. Exception: " + e);
				state = new CartState();
			}
		} else {
			state = new CartState();
		}
		return state;
	}

	public final void saveCartContext(CartState cartState) {
		GsonBuilder gson = new GsonBuilder();
		// Complex map key serialization writes maps whose keys are not strings as arrays of
		// key-value pairs instead of using the keys' toString.
		gson.enableComplexMapKeySerialization();
		String jsonCartContext = gson.create().toJson(cartState);
		SharedPrefsWrapper prefs = sharedPrefs;
		PreferenceKey key = PreferenceKey.CART_CONTEXT;
		Intrinsics.checkNotNull(jsonCartContext);
		prefs.putString2(key, jsonCartContext);
	}

	public static final class Defaults {
	}
}
