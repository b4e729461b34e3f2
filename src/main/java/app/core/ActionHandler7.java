/*
 * Abstract handler with two hooks, taking a PermissionFailureFragment and a PermissionFragment
 * respectively.
 */
package app.core;

@RuntimeMarker
public abstract class ActionHandler7 {

    public abstract void onMessage(PermissionFailureFragment messageBox);

    public abstract void onClose(PermissionFragment messageBox);

    public interface Callback {
    }
}
