/*
 * Zero-argument Kotlin function that looks up the Coil cache directory for the stored context only
 * when invoked, not at construction.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextSupplier extends Lambda implements Function0 {

    public final Context context;

    public ContextSupplier(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return CoilUtils.getCacheDirectory(this.context);
    }
}
