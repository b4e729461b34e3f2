/*
 * Keeps downloaded drawables in memory, keyed by URL, and tells registered listeners when a
 * download finishes. getDrawableOrLoad stores a LOADING marker, then starts an asynchronous
 * request; on success the drawable replaces the marker and listeners are called, and on request
 * failure the entry is removed so a later call tries again. A malformed URL is stored as INVALID
 * and is not requested again while that entry stays in the cache. The methods are marked for the
 * main thread, which is where the cache, the listener list and the callbacks are shared.
 */
package de.rendavia.mticket.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;
import androidx.collection.LruCache;

import de.rendavia.mticket.common.LogCat;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.StreamGetRequest;

import eos.RequestResult;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class UrlDrawableCache {

    private static final String TAG = "UrlDrawableCache";
    /**
     * Sentinel values compared by identity, so they can never be confused with a real drawable.
     */
    private static final Object LOADING = new Object();
    private static final Object INVALID = new Object();

    private static UrlDrawableCache sDefault;
    private final Context mContext;
    private final ArrayList<Listener> mListeners = new ArrayList<>();
    /**
     * LruCache without a sizeOf override counts entries, so it holds up to 128 URLs, markers
     * included, and evicts the least recently used.
     */
    final LruCache<String, Object> mCache = new LruCache<>(128);

    @MainThread
    public UrlDrawableCache(final Context context) {
        mContext = context;
    }

    @MainThread
    public static UrlDrawableCache getDefault() {
        return sDefault;
    }

    /**
     * Must run before getDefault is used, or getDefault returns null.
     */
    @MainThread
    @SuppressWarnings("unused")
    public static void initDefault(final Context context) {
        sDefault = new UrlDrawableCache(new WeakReference<>(context).get());
    }


    @MainThread
    private void load(final String url) {

        URL u;
        try {
            u = new URL(url);
        } catch (final MalformedURLException e) {
            LogCat.stackTrace(TAG, e);
            // Caching INVALID stops later getDrawableOrLoad calls from parsing and logging the
            // same bad URL again.
            mCache.put(url, INVALID);
            return;
        }

        final StreamGetRequest<Drawable> drawableStreamGetRequest = new StreamGetRequest<Drawable>(
                mContext, u) {
            @Override
            protected Drawable createResponseObject(InputStream inputStream) {
                // Runs when the response stream arrives; the stream is closed here once decoding
                // is done, whether decoding succeeded or not.
                Drawable drawable = Drawable.createFromStream(inputStream, url);
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogCat.e("BaseHttpRequest", "IOException: " + e.getMessage());
                }

                return drawable;
            }
        };

        final RequestResultCallback<Drawable> resultCallback = new RequestResultCallback<Drawable>() {
            @Override
            public void onError(HttpResponseStatus status) {
            }

            @Override
            public void onSuccess(final Drawable response) {
                // Overwrites the LOADING marker, so later get calls return this drawable.
                mCache.put(url, response);
                notifyListeners(url, response);
            }
        };

        final RequestHandler<Drawable> imageRequestHandler = new RequestHandler<Drawable>(resultCallback) {
            @Override
            protected void onRequestFailed(RequestResult<Drawable> requestResult) {
                // Removing the LOADING marker lets the next getDrawableOrLoad start a new request
                // instead of returning null forever.
                mCache.remove(url);
                super.onRequestFailed(requestResult);
            }
        };

        imageRequestHandler.executeWithName(drawableStreamGetRequest, TAG);
    }

    @MainThread
    private void notifyListeners(final String url, final Drawable drawable) {
        for (Listener listener : mListeners) {
            listener.onDrawableLoaded(url, drawable);
        }
    }

    @MainThread
    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @MainThread
    public Drawable get(String url) {
        // Never starts a load. Returns null while the URL is absent, loading or invalid.
        final Object cached = mCache.get(url);
        if (cached == LOADING || cached == INVALID)
            return null;
        return (Drawable) cached;
    }

    /**
     * Returns the cached drawable for the url, or starts loading it if it is
     * not cached yet. To be notified once it has been loaded, implement
     * {@link de.rendavia.mticket.cache.UrlDrawableCache.Listener} and add it
     * as a listener via
     * {@link UrlDrawableCache#addListener(Listener)}.
     *
     * @param url url to load
     * @return Drawable if it has been loaded already or null if it is loading
     * or invalid
     */
    @MainThread
    public Drawable getDrawableOrLoad(final String url) {
        final Object cached = mCache.get(url);
        if (cached == LOADING || cached == INVALID)
            return null;
        else if (cached == null) {
            // The marker is stored before load runs, so repeated calls for the same URL while the
            // request is pending start no second download.
            mCache.put(url, LOADING);
            load(url);
            return null;
        } else
            return (Drawable) cached;
    }

    @MainThread
    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    public interface Listener {

        void onDrawableLoaded(String url, Drawable drawable);

    }

}
