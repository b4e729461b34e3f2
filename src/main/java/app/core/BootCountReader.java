/*
 * Function that reads the global "boot_count" setting through the context's content resolver;
 * invoke returns it boxed as an Integer, or null when the setting does not exist.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class BootCountReader extends Lambda implements Function0 {

    public final Context context;

    public BootCountReader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            return Settings.Global.getInt(context.getContentResolver(), "boot_count");
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
