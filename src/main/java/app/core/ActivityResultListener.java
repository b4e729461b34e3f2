/*
 * Callback that receives a request code together with the Intent returned for it.
 */
package app.core;

import android.content.Intent;

public interface ActivityResultListener {
    void onResult(int requestCode, Intent data);
}
