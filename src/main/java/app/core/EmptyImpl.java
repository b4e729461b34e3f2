/*
 * Implements ConfigMarker with only an empty public constructor and no state.
 */
package app.core;

public class EmptyImpl implements ConfigMarker {
    public EmptyImpl() {
    }
}
