/*
 * Job contract adding cancellation with a cause and access to the parent Job.
 */
package app.core;

public interface ParentJob extends DisposableHandleHolder {
    boolean cancel(Throwable th);

    Job getParent();
}
