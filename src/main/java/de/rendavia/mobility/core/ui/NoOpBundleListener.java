/*
 * Default result callback for handleErrorFlow: it accepts a result bundle, checks that it is
 * non-null and ignores it. It keeps no state, so one shared INSTANCE serves all callers.
 */
package de.rendavia.mobility.core.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class NoOpBundleListener extends Lambda implements Function1 {
    public static final NoOpBundleListener INSTANCE = new NoOpBundleListener();

    public NoOpBundleListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Bundle) obj, "it");
        return Unit.INSTANCE;
    }
}
