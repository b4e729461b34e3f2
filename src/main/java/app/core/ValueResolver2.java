/*
 * Maps a ResolveTarget to an int through resolve. getValue returns null unless an implementation
 * overrides it.
 */
package app.core;

public interface ValueResolver2 {

    default Object getValue() {
        return null;
    }

    int resolve(ResolveTarget activity);
}
