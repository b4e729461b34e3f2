package app.core;

/**
 * Only fixes the type arguments; the class goes to the superclass.
 */
public final class ClassKeyedAdapter extends SerializationHolder2<SerializationKey, ReservedMarker> {
    public ClassKeyedAdapter(Class type) {
        super(type);
    }
}
