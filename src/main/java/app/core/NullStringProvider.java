/*
 * NamedItem built with all four values null, whose name is always null.
 */
package app.core;

public class NullStringProvider extends NamedItem {
    public NullStringProvider() {
        super(null, null, null, null);
    }

    @Override
    public final String getName() {
        return null;
    }
}
