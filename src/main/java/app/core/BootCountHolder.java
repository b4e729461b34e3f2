package app.core;

import android.content.Context;

public final class BootCountHolder {
    public final e25 bootCount;

    public BootCountHolder(Context context) {
        // The setting is not read here; the reader is handed to if4.C with PUBLICATION mode.
        bootCount = if4.C(b65.PUBLICATION, new BootCountReader(context));
    }
}
