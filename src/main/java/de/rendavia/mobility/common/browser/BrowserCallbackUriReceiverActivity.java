/*
 * Trampoline activity that receives the callback URI, relays its data to BrowserRedirectActivity
 * and finishes at once without showing anything.
 */
package de.rendavia.mobility.common.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Forwards the received callback URI to the {@link BrowserRedirectActivity}.
 */
public final class BrowserCallbackUriReceiverActivity extends Activity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // CLEAR_TOP with SINGLE_TOP brings the waiting BrowserRedirectActivity to the front and
        // delivers the URI through its onNewIntent; a missing intent relays null data, which it
        // turns into a cancelled result.
        Intent startIntentForDat = new Intent(
                this,
                BrowserRedirectActivity.class
        )
                .setData(getIntent() != null ? getIntent().getData() : null)
                .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                );

        startActivity(startIntentForDat);

        finish();
    }
}
