package app.core;

public interface TimetableSource extends IntrinsicSource {
    /**
     * Looks up a Placeable by the given long argument.
     */
    Placeable fetchAt(long mLineActive);
}
