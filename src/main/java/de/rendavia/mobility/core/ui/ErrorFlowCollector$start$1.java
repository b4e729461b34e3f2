package de.rendavia.mobility.core.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the fragment that started error handling: once it is destroyed, its result listener for
 * the collector's request key is cleared and the observer removes itself.
 */
final class ErrorFlowCollector$start$1 implements DefaultLifecycleObserver {
    public final ErrorFlowCollector collector;
    public final Fragment fragment;

    public ErrorFlowCollector$start$1(ErrorFlowCollector errorFlowCollector, Fragment fragment) {
        this.collector = errorFlowCollector;
        this.fragment = fragment;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.fragment.getChildFragmentManager().clearFragmentResultListener(this.collector.getRequestKey());
        owner.getLifecycle().removeObserver(this);
    }
}
