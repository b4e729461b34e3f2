/*
 * Keeps a list of MenuCallbacks, a fallback Runnable, and a map from each callback to a
 * LifecycleOnBackPressedCancellable that ties a LifecycleBoundListener to a lifecycle. addCallback
 * replaces any earlier binding for the same callback with a new one. The new binding's constructor
 * hands the listener to the lifecycle's a method. removeCallback drops the callback from the list
 * and the map, passes the stored observer to the lifecycle's c method, and then runs the fallback.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OnBackPressedDispatcher2 {
    public final CopyOnWriteArrayList<MenuCallbacks> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Keyed by MenuCallbacks and holding at most one cancellable per callback, because addCallback
     * removes the old entry before putting a new one.
     */
    public final HashMap cancellables = new HashMap();
    public final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher2(Runnable runnable) {
        this.fallbackOnBackPressed = runnable;
    }

    @SuppressLint({"LambdaLast"})
    public final void addCallback(MenuCallbacks menuCallbacks, HasLifecycle hasLifecycle, androidx.lifecycle.Lifecycle.State bVar) {
        androidx.lifecycle.Lifecycle lifecycle = hasLifecycle.getLifecycle();
        HashMap hashMap = this.cancellables;
        // Removing first means that a callback added again has its old observer passed to the old
        // lifecycle's c method and cleared before the new binding is created.
        LifecycleOnBackPressedCancellable lifecycleOnBackPressedCancellable = (LifecycleOnBackPressedCancellable) hashMap.remove(menuCallbacks);
        if (lifecycleOnBackPressedCancellable != null) {
            androidx.lifecycle.Lifecycle gVar = lifecycleOnBackPressedCancellable.lifecycle;
            androidx.lifecycle.LifecycleEventObserver jVar = lifecycleOnBackPressedCancellable.observer;
            gVar.c(jVar);
            lifecycleOnBackPressedCancellable.observer = null;
        }
        LifecycleBoundListener lifecycleBoundListener = new LifecycleBoundListener(this, bVar, menuCallbacks);
        hashMap.put(menuCallbacks, new LifecycleOnBackPressedCancellable(lifecycle, lifecycleBoundListener));
    }

    public final void removeCallback(MenuCallbacks menuCallbacks) {
        this.callbacks.remove(menuCallbacks);
        LifecycleOnBackPressedCancellable lifecycleOnBackPressedCancellable = (LifecycleOnBackPressedCancellable) this.cancellables.remove(menuCallbacks);
        if (lifecycleOnBackPressedCancellable != null) {
            androidx.lifecycle.Lifecycle gVar = lifecycleOnBackPressedCancellable.lifecycle;
            androidx.lifecycle.LifecycleEventObserver jVar = lifecycleOnBackPressedCancellable.observer;
            gVar.c(jVar);
            lifecycleOnBackPressedCancellable.observer = null;
        }
        // The fallback runs on every removal, whether or not the callback was found in the list or
        // the map.
        this.fallbackOnBackPressed.run();
    }

    public static final class LifecycleOnBackPressedCancellable {
        public final androidx.lifecycle.Lifecycle lifecycle;
        public androidx.lifecycle.LifecycleEventObserver observer;

        /**
         * The listener is registered through a inside the constructor, so creating the cancellable
         * in addCallback already hooks the listener to the lifecycle.
         */
        public LifecycleOnBackPressedCancellable(androidx.lifecycle.Lifecycle gVar, LifecycleBoundListener lifecycleBoundListener) {
            this.lifecycle = gVar;
            this.observer = lifecycleBoundListener;
            gVar.a(lifecycleBoundListener);
        }
    }
}
