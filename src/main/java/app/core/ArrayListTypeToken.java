/*
 * Gson type token for ArrayList of Authorization, keeping the generic type past erasure.
 */
package app.core;

import java.util.ArrayList;
import com.braintreepayments.api.Authorization;
import com.google.gson.reflect.TypeToken;

public final class ArrayListTypeToken extends TypeToken<ArrayList<Authorization>> {
}
