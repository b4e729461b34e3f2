/*
 * Fixes the inherited holder's types to Tink Parameters and ReservedMarker and passes the given
 * class straight to the superclass.
 */
package app.core;

import com.google.crypto.tink.Parameters;

public final class ClassKeyedAdapter extends SerializationHolder2<Parameters, ReservedMarker> {
    public ClassKeyedAdapter(Class type) {
        super(type);
    }
}
