/*
 * Interface for types that expose an AndroidX Lifecycle through getLifecycle.
 */
package app.core;

public interface HasLifecycle {
    androidx.lifecycle.Lifecycle getLifecycle();
}
