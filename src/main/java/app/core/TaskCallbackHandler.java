/*
 * Completion listener that, for each finished task, wraps the task and this handler in a
 * TaskCompleteRunnable and hands it to the executor. The constructor always sets the executor to
 * DirectExecutor.INSTANCE and the continuation to LazyUtils.DEFAULT.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCallbackHandler implements OnTaskCompleteListener{

   public final Executor executor;
   public final ResultContinuation resultContinuation;
   public final TaskHandler handler;

   public TaskCallbackHandler(TaskHandler handler) {
      DirectExecutor directExecutor = DirectExecutor.INSTANCE;
      LazyUtils lazyUtils = LazyUtils.DEFAULT;
      this.executor = directExecutor;
      this.resultContinuation = lazyUtils;
      this.handler = handler;
   }

   @Override
   public final void onComplete(Task task) {
      TaskCompleteRunnable runnable = new TaskCompleteRunnable(2, this, task);
      this.executor.execute(runnable);
   }
}
