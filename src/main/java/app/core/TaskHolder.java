package app.core;

/**
 * Receives the result of one LoadTask and keeps that task, so a second start on the same holder
 * is refused.
 */
public abstract class TaskHolder<T> implements LoadTask.LoadOnDone<T> {
    public LoadTask<T> task;
}
