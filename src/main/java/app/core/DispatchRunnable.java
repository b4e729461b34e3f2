/*
 * Runs one of many small UI, worker and scanner actions, chosen by an opcode, against the object
 * it holds. Each opcode casts that object to the type it expects, so the opcode and object must be
 * paired correctly when the runnable is built. A mismatched pair fails with ClassCastException
 * only when run is called.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.Toolbar;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.work.CoroutineWorker;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import androidx.work.impl.constraints.ConstraintsState;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.RotationCallback;

import java.lang.reflect.Method;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final Object obj;
    public final int opcode;

    public DispatchRunnable(int opcode, Object obj) {
        this.opcode = opcode;
        this.obj = obj;
    }

    public void run() {
        Intent intent;
        switch(this.opcode) {
            case 1:
                ((Toolbar) this.obj).showOverflowMenu();
                return;
            case 2:
                ((ViewInteractionListener) obj).onInteraction();
                throw null;
            case 3:
                ((DeferredAction) obj).run();
                return;
            case 4:
                // Invokes the wrapped Kotlin function after checking that it is not null.
                Function0 tmp0 = (Function0) this.obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke();
                return;
            // Fragment.getViewLifecycleOwner throws IllegalStateException while the fragment has
            // no view, so this opcode needs a live fragment view.
            case 5:
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.obj;
                SavedStateRegistryOwner fragmentOwner = (SavedStateRegistryOwner) fragment.getViewLifecycleOwner();
                fragmentOwner.getSavedStateRegistry();
                return;
            case 6:
                MultiInstanceInvalidationClient holder = (MultiInstanceInvalidationClient) this.obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.throwUninitializedPropertyAccessException("observer");
                throw null;
            case 7:
                Intrinsics.checkNotNullParameter(obj, "this$0");
                throw null;
            case 8:
                // Calls onStopped only when the worker already reports itself stopped; otherwise
                // it does nothing.
                CoroutineWorker worker = (CoroutineWorker) this.obj;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                if (worker.isStopped()) {
                    worker.onStopped();
                    return;
                }
                return;
            // Reports the constraints as met, passing null as the first argument.
            case 9:
                ((DelayMetCommandHandler) this.obj).onConstraintsStateChanged(null, ConstraintsState.ConstraintsMet.INSTANCE);
                return;
            case 11:
                ((View) this.obj).setEnabled(true);
                return;
            case 12:
                ((RotationCallback) this.obj).onRotationChanged(0);
                return;
            case 13:
                CaptureManager scanner = (CaptureManager) this.obj;
                scanner.getClass();
                // returnResultTimeout is private, so it is looked up and made accessible through
                // reflection. A missing method, denied access, or an exception thrown inside the
                // method all surface as IllegalStateException, because InvocationTargetException
                // is also a ReflectiveOperationException.
                try {
                    Method returnResultTimeout = CaptureManager.class.getDeclaredMethod("returnResultTimeout");
                    returnResultTimeout.setAccessible(true);
                    returnResultTimeout.invoke(scanner);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;

            case 14:
                DashboardFragment2 dashboard = (DashboardFragment2) this.obj;
                int defaultId = DashboardFragment2.DEFAULT_CODE;
                // Starts the best-price screen only when XiXoAccessor reports XiXo as active and
                // the intent it builds is non-null; otherwise nothing happens.
                if (XiXoAccessor.INSTANCE.isXiXoActive()) {
                    intent = XiXoAccessor.createBestPriceIntent(dashboard.requireContext(), null);
                } else {
                    intent = null;
                }
                if (intent != null) {
                    dashboard.startActivity(intent);
                    return;
                }
                return;
            case 15:
                LocationFragment locationFragment = (LocationFragment) this.obj;
                String tag = LocationFragment.TAG;
                locationFragment.startLocationSearch();
                return;
            case 16:
                View view = (View) this.obj;
                // Simulates a tap by dispatching an ACTION_DOWN (0) event and then an ACTION_UP
                // (1) event at (0, 0), both stamped with the current uptime. Both events are
                // recycled afterwards because obtain draws them from a shared pool.
                MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0f, 0.0f, 0);
                MotionEvent eventUp = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0f, 0.0f, 0);
                view.dispatchTouchEvent(event);
                view.dispatchTouchEvent(eventUp);
                event.recycle();
                eventUp.recycle();
                return;
            case 17:
                ((AnalogClockView) obj).invalidate();
                return;
            case 18:
                NightRiderView riderView = (NightRiderView) this.obj;
                int defaultValue = NightRiderView.DEFAULT_VALUE;
                riderView.getClass();
                int level = Logger2.level;
                // Makes the image visible and clears any running animation so that the view's
                // animation restarts from its beginning.
                riderView.getImageView().setVisibility(View.VISIBLE);
                riderView.getImageView().clearAnimation();
                Animation animation = riderView.getViewAnimation();
                riderView.getImageView().startAnimation(animation);
                return;
            case 19:
                final ConfigurationRepositoryImpl repository = (ConfigurationRepositoryImpl) this.obj;
                final List list = ConfigurationRepositoryImpl.Companion.getAllConfigParameters();
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Notifies each listener returned by getListeners, in that order, that the
                // configuration changed.
                for (ConfigurationListener listener : repository.getListeners()) {
                    listener.onConfigurationChanged();
                }
                return;
            // Opcode 10 has no case of its own, so it and any opcode outside 1 to 19 land here and
            // must carry a Drawable to invalidate.
            default:
                android.graphics.drawable.Drawable drawableHolder = (android.graphics.drawable.Drawable) this.obj;
                Intrinsics.checkNotNullParameter(drawableHolder, "this$0");

                drawableHolder.invalidateSelf();
                return;
        }
    }
}
