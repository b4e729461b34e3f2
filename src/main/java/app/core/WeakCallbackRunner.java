/*
 * A Runnable that, when run, takes the owner's callback through its stored reference. It calls
 * onCallback only when both the reference and its referent are present, so a missing or cleared
 * callback is skipped without error.
 */
package app.core;

import java.lang.ref.Reference;

public final class WeakCallbackRunner implements Runnable {
  public final MapRepository owner;

  public WeakCallbackRunner(MapRepository owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    MapRepository.Callback callback;

    Reference<MapRepository.Callback> reference = owner.callbackReference;
    if (reference != null) {
      callback = reference.get();
    } else {
      callback = null;
    }

    if (callback != null) {
      callback.onCallback();
    }
  }

}
