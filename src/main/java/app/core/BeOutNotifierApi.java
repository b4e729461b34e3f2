/*
 * Callback told of a be-out, together with its time.
 */
package app.core;

import java.time.Instant;

public interface BeOutNotifierApi {
    void notifyBeOut(Instant beOutTime);
}
