/*
 * Merges ScreenLifecycle and DualSource into one interface and adds no members.
 */
package app.core;

public interface ScreenCallbacks extends ScreenLifecycle, DualSource
{
}
