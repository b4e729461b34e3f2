/*
 * Click listener that opens the system dialer with a stored phone number already filled in,
 * starting it from the host TaxiProviderView's context. If no activity can handle the dial intent,
 * it shows a short toast instead of letting the exception escape.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class DialClickListener implements View.OnClickListener {

    public final TaxiProviderView host;
    public final String phoneNumber;

    public DialClickListener(TaxiProviderView taxiProviderView, String phoneNumber) {

        this.host = taxiProviderView;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(View view) {

        TaxiProviderView taxiProviderView = this.host;

        // Uri.fromParts encodes the number as the scheme-specific part of a tel: URI, and
        // ACTION_DIAL only fills in the number without placing the call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null));

        try {

            taxiProviderView.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {

            // ActivityNotFoundException is thrown when no dialer app is installed, for example on
            // some tablets.
            Toast.makeText(taxiProviderView.context, R.string.appstart_fail_toast, Toast.LENGTH_SHORT).show();
        }
    }
}
