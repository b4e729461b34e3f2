/*
 * Two-phase activity: on its first resume it launches the intent stored in its startIntent extra,
 * and on a later resume it returns the current intent as its result. The didStartIntent flag
 * separates the two phases and is saved across recreation.
 */
package de.rendavia.mobility.common.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts the intent passed in its extras and returns the callback URI it receives
 * afterwards as its result.
 */
public final class BrowserRedirectActivity extends Activity {

    public static final class Companion {
    }

    public static final Companion COMPANION = new Companion();

    private static final String KEY_DID_START_INTENT = "didStartIntent";

    public boolean didStartIntent;

    public Intent startIntent;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restoring the flag stops a recreated activity from launching the browser a second time.
        didStartIntent = savedInstanceState != null
                && savedInstanceState.getBoolean(KEY_DID_START_INTENT, false);

        startIntent = getIntent() != null
                ? (Intent) getIntent().getParcelableExtra("startIntent")
                : null;
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Replacing the intent lets onResume read the callback URI delivered here.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!didStartIntent) {
            if (startIntent != null) {
                startActivity(startIntent);
                didStartIntent = true;
            } else {
                // With no start intent there is nothing to open, so the caller gets a cancelled
                // result.
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            final Intent callbackIntent = getIntent();
            final Uri callbackUri = callbackIntent != null ? callbackIntent.getData() : null;

            // If the user comes back without a callback, the original intent has no data, so the
            // result is cancelled.
            setResult(callbackUri != null ? RESULT_OK : RESULT_CANCELED, getIntent());
            finish();
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_DID_START_INTENT, didStartIntent);
    }
}
