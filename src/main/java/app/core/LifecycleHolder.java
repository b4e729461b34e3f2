/*
 * Deprecated interface that re-declares getLifecycle on top of HasLifecycle.
 */
package app.core;

@Deprecated
public interface LifecycleHolder extends HasLifecycle {

    androidx.lifecycle.Lifecycle getLifecycle();

}
