package app.core;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Every method ignores its input, and a always returns null.
 */
public final class NoOpImageCallback implements jqa {
    @Override
    public final up5.c a(up5.b cacheKey) {
        return null;
    }

    @Override
    public final void c(up5.b cacheKey, Bitmap bitmap, Map<String, ? extends Object> map, int i) {
    }

    @Override
    public final void b(int i) {
    }
}
