/*
 * Accepts a ListWithFlags and returns a Google Play services Task yielding ResultHolder3.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public interface TaskSubmitter {
    Task<ResultHolder3> submit(ListWithFlags listWithFlags);
}
