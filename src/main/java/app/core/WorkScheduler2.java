package app.core;

/**
 * A periodic update job of the SDK that can be scheduled and cancelled.
 */
public interface WorkScheduler2 {
    void schedule();

    void cancel();
}
