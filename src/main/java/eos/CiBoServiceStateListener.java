/*
 * Receives both the previous and the new service state on each change.
 */
package eos;

import androidx.annotation.NonNull;

public interface CiBoServiceStateListener {
    void onServiceStateChanged(@NonNull CiBoServiceState oldState, @NonNull CiBoServiceState newState);
}
