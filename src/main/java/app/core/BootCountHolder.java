/*
 * Defers reading the boot count until bootCount is first accessed; PUBLICATION mode lets racing
 * threads each run the reader while only the first result is published.
 */
package app.core;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class BootCountHolder {
    public final Lazy bootCount;

    public BootCountHolder(Context context) {
        bootCount = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new BootCountReader(context));
    }
}
