/*
 * Callback interface taking a WorkGenerationalId and a boolean flag on each change.
 */
package app.core;

public interface ChangeListener {
    void onChanged(WorkGenerationalId workGenerationalId, boolean flag);
}
