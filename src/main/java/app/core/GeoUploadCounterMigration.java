/*
 * Migration step that moves the geo_upload_package_count integer from the default shared
 * preferences into the injected SharedPreferences; count() always returns 4.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GeoUploadCounterMigration implements SuspendingTripSource {

    public final Context ctx;
    public final SharedPreferences sharedPreferences;

    public GeoUploadCounterMigration(Context context, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.ctx = context;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public Object fetchNext(Continuation<? super Unit> cont) {
        SharedPreferences oldPackages = PreferenceManager.getDefaultSharedPreferences(this.ctx);
        // A missing key reads as 0, and that 0 is still written to the target.
        int count = oldPackages.getInt("geo_upload_package_count", 0);
        // apply changes the in-memory preferences at once and writes them to disk asynchronously;
        // the old key is removed before the new one is stored.
        oldPackages.edit().remove("geo_upload_package_count").apply();

        this.sharedPreferences.edit().putInt("geo_upload_package_count", count).apply();
        return Unit.INSTANCE;
    }
}
