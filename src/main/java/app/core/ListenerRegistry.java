package app.core;

import androidx.collection.LruCache;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.platform.SynchronizedObject;

/**
 * Pairs a cache of typeface results keyed by their request with a lock object.
 */
public final class ListenerRegistry {
    public final SynchronizedObject lock = new SynchronizedObject();
    public final LruCache<TypefaceRequest, TypefaceResult> cache = new LruCache<>(16);
}
