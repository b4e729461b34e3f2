/*
 * Host for a LifecycleCallback that also exposes its Activity and can start activities for a
 * result with a request code.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    LifecycleCallback getLifecycleCallback();

    void addLifecycleCallback(LifecycleCallback callback);

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
