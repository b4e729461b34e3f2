package app.core;

/**
 * "changeableif": {"type": "always"}, and the default for fields without the key.
 */
public class AlwaysChangeable implements Changeable {
    @Override
    public boolean evaluate() {
        return true;
    }
}
