/*
 * Notification style base that refills its big title and summary from a notification's compat
 * extras.
 */
package app.core;

import android.os.Bundle;
import androidx.core.app.NotificationCompat;

public abstract class BigTextStyleBase extends NotificationCompat.Style {
    public CharSequence bigContentTitle;
    public CharSequence summaryText;
    public boolean summaryTextSet;

    @Override
    protected void restoreFromCompatExtras(Bundle extras) {
        super.restoreFromCompatExtras(extras);
        // The flag is set only when the key exists, so a stored null summary is told apart from no
        // summary. The big title is read regardless and is null when absent.
        if (extras.containsKey(NotificationCompat.EXTRA_SUMMARY_TEXT)) {
            summaryText = extras.getCharSequence(NotificationCompat.EXTRA_SUMMARY_TEXT);
            summaryTextSet = true;
        }
        bigContentTitle = extras.getCharSequence(NotificationCompat.EXTRA_TITLE_BIG);
    }
}
