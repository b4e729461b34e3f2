/*
 * Builds an Intent from a source key and ticket id, with two Integer colours that may be null.
 */
package app.core;

import android.content.Intent;

public interface IntentFactory {
    Intent createIntent(String sourceKey, String ticketId, Integer primaryColor, Integer onPrimaryColor);
}
