/*
 * Collects results for a client held by weak reference and records their status under one lock.
 * The constructor binds a ResultDispatchHandler to the client's looper, or to the main looper when
 * the reference is already cleared. onResult checks the b field of each result's status: a
 * positive value makes it store that status through setStatus and then release the result through
 * releaseQuietly. syncToken guards status. Java monitors are reentrant, so onResult can call
 * setStatus, which calls notifyStatus, while holding the lock without blocking itself.
 */
package app.core;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

import javax.annotation.concurrent.GuardedBy;

public final class ApiResultFuture<R extends HasStatus> extends ResultTransform<R> implements ResultHandler<R>
{
  /**
   * Held weakly, so get() can return null once the client is collected; every read here goes
   * through get().
   */
  public final WeakReference clientRef;
  public final ResultDispatchHandler handler;

  public ApiResultFuture forwarding = null;

  public PendingCall resultListener = null;

  /**
   * Lock object shared by onResult, setStatus and notifyStatus.
   */
  public final Object syncToken = new Object();
  public Status status = null;
  public boolean released = false;

  public ApiResultFuture(WeakReference client)
  {
    // Fails fast with a clear message; client.get() below would otherwise throw without one.
    if (client == null)
    {
      throw new NullPointerException("GoogleApiClient reference must not be null");
    }
    this.clientRef = client;
    final ApiClient googleApiClient = (ApiClient) client.get();
    // If the client was already collected, get() returns null and the handler is built on the main
    // looper.
    this.handler = new ResultDispatchHandler(this, googleApiClient != null ? googleApiClient.getLooper() : Looper.getMainLooper());
  }

  /**
   * If possible, releases the given object.
   *
   * @param object possibly a {@link Releasable}.
   */
  public static final void releaseQuietly(HasStatus object)
  {
    // instanceof is false for null and for non-Releasable objects, so both are skipped without
    // error.
    if (object instanceof Releasable)
    {
      // A RuntimeException from release() is caught and not rethrown, so callers such as onResult
      // carry on after a failed release.
      try
      {
        ((Releasable) object).release();
      }
      catch (RuntimeException e)
      {
        "Unable to release ".concat(String.valueOf(object));
      }
    }
  }

  @Override
  public final void onResult(R result)
  {
    synchronized (syncToken)
    {
      if (result.getStatus().b <= 0)
      {
        final ApiClient googleApiClient = (ApiClient) clientRef.get();
      }
      else
      {
        // The status is read and stored before the result is released.
        setStatus(result.getStatus());
        releaseQuietly(result);
      }
    }
  }

  /** Stores the status and passes it on. */
  public final void setStatus(Status status)
  {
    synchronized (syncToken)
    {
      this.status = status;
      notifyStatus(status);
    }
  }

  @GuardedBy("mSyncToken")
  public final void checkLock()
  {
  }

  public final void notifyStatus(Status status)
  {
    synchronized (syncToken)
    {
      final ApiClient googleApiClient = (ApiClient) clientRef.get();
    }
  }
}
