package eos;

import androidx.annotation.NonNull;

/**
 * One state of the check-in/be-out state machine.
 */
public interface CiBoState {
    @NonNull
    CiBoStatus getStatus();
}
