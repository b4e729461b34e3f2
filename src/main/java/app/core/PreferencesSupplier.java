/*
 * A function that opens the same app-private SharedPreferences file each time it is invoked. The
 * file name is set in an instance initializer, which runs before the constructor body.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferencesSupplier extends Lambda implements Function0 {
    public final Context context;
    public final String preferencesName;

    {
        this.preferencesName = "com.siemens.justgo.sdk";
    }

    public PreferencesSupplier(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // MODE_PRIVATE limits the file to this app, or to apps that share its user id.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
}
