/*
 * A ViewModel that holds a map which keeps entries in insertion order.
 */
package app.core;

import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModel;

public final class OrderedRegistry2 extends ViewModel {

    public final LinkedHashMap entries = new LinkedHashMap();
}
