package de.allavan.uptrade.android.fahrinfo.activity.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry point of the app (launcher, the START action and links). It hands the intent on to
 * {@link MainTabActivity} and finishes, so it never stays on the back stack.
 */
public class LinkStartActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Action, data and extras go on unchanged: MainTabActivity.handleIntent reads the START
        // action with START_TAB and TAB_ARGS, and a VIEW action with its URI. The launcher's MAIN
        // action carries neither, so the main screen opens on the last saved tab.
        Intent intent = getIntent();
        Intent forward = new Intent(this, MainTabActivity.class);
        if (intent != null) {
            forward.setAction(intent.getAction());
            forward.setData(intent.getData());
            Bundle extras = intent.getExtras();
            if (extras != null)
                forward.putExtras(extras);
        }
        // CLEAR_TOP, as in MainTabActivity.createStartIntent(..., true): a main screen already
        // running is brought back instead of being stacked a second time.
        forward.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(forward);
        finish();
    }
}
