package de.rendavia.mobility.core.ui;

import android.os.Bundle;

import app.core.Function1;
import app.core.Intrinsics;
import app.core.Lambda;
import app.core.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default result callback: it checks that the bundle is non-null and otherwise ignores it.
 */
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
