package app.core;

/**
 * Adds no behaviour to ClassMapper and only fixes its two type arguments.
 */
public final class ReflectiveMapper extends ClassMapper<j0, ReservedMarker> {
    public ReflectiveMapper(Class cls) {
        super(cls);
    }
}
