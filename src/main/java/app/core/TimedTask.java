package app.core;

/**
 * Subclasses supply the thread, and scheduling always goes through the shared executor.
 */
public abstract class TimedTask extends rz2 {
  /**
   * Return the thread this implementation runs on.
   */
  public abstract Thread getThread();

  /**
   * Hands the delayed task over to the shared default executor.
   */
  public void scheduleAt(long targetTime, sz2.c runnable) {
    // targetTime is passed on unchanged, with no conversion or validation here.
    a72.j.Z0(targetTime, runnable);
  }
}
