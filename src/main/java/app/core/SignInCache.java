/*
 * Process-wide cache for reading strings from a private sign-in preferences file. getInstance
 * creates the single instance lazily under a static lock, using the application context. getString
 * reads under a per-instance lock and returns null for absent keys.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

public final class SignInCache {
  public static final ReentrantLock instanceLock = new ReentrantLock();

  @GuardedBy("sLk")
  public static SignInCache instance;

  public final ReentrantLock lock = new ReentrantLock();

  @GuardedBy("mLk") public final SharedPreferences prefs;

  public SignInCache(Context context) {
    prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  public static SignInCache getInstance(Context paramContext) {
    // A null context fails here, before the lock is taken.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(paramContext);
    ReentrantLock reentrantLock = instanceLock;
    reentrantLock.lock();
    try {
      if (instance == null) {
        // The application context is kept rather than the caller's, so the shared instance does
        // not hold onto a shorter-lived context such as an activity.
        SignInCache cache = new SignInCache(paramContext.getApplicationContext());
        instance = cache;
      }
      return instance;
    } finally {
      reentrantLock.unlock();
    }
  }

  public final String getString(String key) {
    ReentrantLock reentrantLock = lock;
    reentrantLock.lock();
    try {
      return prefs.getString(key, null);
    } finally {
      reentrantLock.unlock();
    }
  }
}
