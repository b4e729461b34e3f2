/*
 * Wraps an Android Context for manifest syncing; the constructor rejects a null context through
 * Kotlin's parameter null check.
 */
package de.rendavia.mticket.services.sync.manifest;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ManifestSyncContext {
    public final Context context;

    public ManifestSyncContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
