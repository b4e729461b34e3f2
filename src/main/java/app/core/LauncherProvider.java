/*
 * Source of an ActivityResultRegistry for registering activity result callbacks.
 */
package app.core;

public interface LauncherProvider {
    androidx.activity.result.ActivityResultRegistry getResultRegistry();
}
