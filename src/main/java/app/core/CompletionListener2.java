/*
 * Callback contract invoked with a Play services Task once it completes.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public interface CompletionListener2<TResult> {

    void onComplete(Task<TResult> task);
}
