/*
 * Declares one callback that links an implementing object with another Attachable.
 */
package app.core;

public interface Attachable
{
    void attach(final Attachable other);
}
