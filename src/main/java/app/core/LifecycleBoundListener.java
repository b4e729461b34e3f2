/*
 * Ties a MenuCallbacks entry in an OnBackPressedDispatcher2 registry to a lifecycle. The entry is
 * added on one event derived from the stored state, removed on another, and passed to
 * registry.removeCallback on ON_DESTROY. After each add or plain removal, the registry's
 * fallbackOnBackPressed runnable runs.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleBoundListener implements androidx.lifecycle.LifecycleEventObserver {
    public final OnBackPressedDispatcher2 registry;
    public final androidx.lifecycle.Lifecycle.State event;
    public final MenuCallbacks listener;

    public LifecycleBoundListener(OnBackPressedDispatcher2 registry, androidx.lifecycle.Lifecycle.State event, MenuCallbacks cb) {
        this.registry = registry;
        this.event = event;
        this.listener = cb;
    }

    @Override
    public final void onStateChanged(HasLifecycle hasLifecycle, androidx.lifecycle.Lifecycle.Event lifecycleEvent) {
        OnBackPressedDispatcher2 registry = this.registry;
        registry.getClass();
        androidx.lifecycle.Lifecycle.Event.Companion companion = androidx.lifecycle.Lifecycle.Event.Companion;
        androidx.lifecycle.Lifecycle.State event = this.event;
        companion.getClass();
        // The add event comes from Event.Companion.c applied to the stored state, and the remove
        // event from Event.Companion.a. ON_DESTROY is checked between the two.
        androidx.lifecycle.Lifecycle.Event addEvent = androidx.lifecycle.Lifecycle.Event.Companion.c(event);
        Runnable runnable = registry.fallbackOnBackPressed;
        CopyOnWriteArrayList<MenuCallbacks> onBackPressedCallbacks = registry.callbacks;
        MenuCallbacks onBackPressedCallback = this.listener;
        if (lifecycleEvent == addEvent) {
            // CopyOnWriteArrayList.add does not reject duplicates, so a repeated add event adds
            // the listener again.
            onBackPressedCallbacks.add(onBackPressedCallback);
            runnable.run();
            return;
        }
        if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            registry.removeCallback(onBackPressedCallback);
        } else if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.Companion.a(event)) {
            onBackPressedCallbacks.remove(onBackPressedCallback);
            runnable.run();
        }
    }
}
