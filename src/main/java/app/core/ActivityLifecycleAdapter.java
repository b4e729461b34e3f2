package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Each callback only null-checks its required arguments, so subclasses override just the events
 * they need. savedInstanceState is left unchecked because it is null on a first creation.
 */
public class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityDestroyed(Activity activity) {
    vi4.f(activity, "activity");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    vi4.f(activity, "activity");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    vi4.f(activity, "activity");
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    vi4.f(activity, "activity");
    vi4.f(outState, "outState");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    vi4.f(activity, "activity");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    vi4.f(activity, "activity");
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    vi4.f(activity, "activity");
  }
}
