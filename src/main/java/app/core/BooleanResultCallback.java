/*
 * WebView value callback that casts the received value to Boolean and reads the shared
 * WebCookieManager instance; a non-Boolean value throws ClassCastException.
 */
package app.core;

import android.webkit.ValueCallback;

public final class BooleanResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        Boolean bool = (Boolean) obj;
        WebCookieManager webCookieManager = WebCookieManager.instance;
    }
}
