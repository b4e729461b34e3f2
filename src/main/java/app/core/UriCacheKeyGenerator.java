/*
 * Builds cache keys for Uri values. android.resource URIs get a suffix with the night-mode bits of
 * the current configuration, and all other URIs use their plain string.
 */
package app.core;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class UriCacheKeyGenerator implements Formatter2 {
    @Override
    public final String key(Object obj, ImageRequestConfig2 options) {
        Uri uri = (Uri) obj;
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            String uri2 = uri.toString();
            Configuration configuration = options.context.getResources().getConfiguration();
            Bitmap.Config[] configArr = CoilUtils.supportedConfigs;
            // uiMode & 48 is the UI_MODE_NIGHT_MASK bits, so the same resource URI yields separate
            // keys in light and dark mode, e.g. suffix -32 for night-yes and -16 for night-no.
            return uri2 + '-' + (configuration.uiMode & 48);
        }
        return uri.toString();
    }
}
