/*
 * Stops an activity through a method looked up by reflection, using the stored thread object as
 * receiver and the stored token as argument. Every failure is absorbed except the one case the
 * catch block rethrows.
 */
package app.core;

public final class ActivityStopRunnable implements Runnable {

  public final Object activityThread;
  public final Object activityToken;

  public ActivityStopRunnable(Object activityThread, Object activityToken) {
    this.activityThread = activityThread;
    this.activityToken = activityToken;
  }

  @Override
  public final void run() {
    try {
      // A null stopMethod selects the fallback, which takes no reason string.
      if (ReflectionCache.stopMethod != null) {
        ReflectionCache.stopMethod.invoke(activityThread, activityToken, Boolean.FALSE, "AppCompat recreation");
      } else {
        ReflectionCache.stopMethodFallback.invoke(activityThread, activityToken, Boolean.FALSE);
      }
    } catch (RuntimeException e) {
      // only a plain "Unable to stop" failure is passed on, anything else is ignored
      if (e.getClass() == RuntimeException.class && e.getMessage() != null
              && e.getMessage().startsWith("Unable to stop")) {
        throw e;
      }
    } catch (Throwable ignored) {
    }
  }
}
