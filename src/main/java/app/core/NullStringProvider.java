package app.core;

/**
 * A provider whose name is always null.
 */
public class NullStringProvider implements NamedItem {
    @Override
    public final String getName() {
        return null;
    }
}
