/*
 * Called with each view lifecycle owner observed by startErrorHandling, it starts the shared
 * ErrorFlowCollector in that owner's lifecycle scope and returns Unit.
 */
package de.rendavia.mobility.core.ui;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LifecycleCollectorCallback extends Lambda implements Function1 {
    public final ErrorFlowCollector collector;

    public LifecycleCollectorCallback(ErrorFlowCollector errorFlowCollector) {
        super(1);
        this.collector = errorFlowCollector;
    }

    @Override
    public final Object invoke(Object obj) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
        Intrinsics.checkNotNull(lifecycleOwner);
        String tag = ErrorFlowCollector.ERROR_DIALOG_TAG;
        ErrorFlowCollector collector = this.collector;
        // getClass here only forces a null check on the collector before startInLifecycleScope is
        // called.
        collector.getClass();
        collector.startInLifecycleScope(lifecycleOwner);
        return Unit.INSTANCE;
    }
}
