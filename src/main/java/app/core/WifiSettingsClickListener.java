/*
 * Dialog button handler that opens the platform Wi-Fi network picker from the stored context. If
 * no activity handles that intent, it logs the ActivityNotFoundException and carries on, and it
 * dismisses the dialog in either case.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public WifiSettingsClickListener(Context appContext2) {
        this.context = appContext2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context2 = this.context;
        Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
        try {
            context2.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.logError("go1", e);
        }
        dialogInterface.dismiss();
    }
}
