package app.core;

/**
 * Something that provides a label.
 *
 */
public interface Labeled extends DelayedDispatcher
{
    /**
     * Returns the label.
     *
     * @return the label
     */
    String getLabel();
}
