package app.core;

import java.util.ArrayList;
import com.braintreepayments.api.Authorization;

/**
 * Subclass that fixes the type argument to ArrayList<Authorization>.
 */
public final class ArrayListTypeToken extends q8a<ArrayList<Authorization>> {
}
