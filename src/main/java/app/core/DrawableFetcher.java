/*
 * Coil fetcher that turns an in-memory Drawable into a DrawableResult tagged DataSource.MEMORY.
 * Vector drawables, platform or compat, are rasterized into a BitmapDrawable using the request's
 * config, size resolver, memory policy and hardware flag; any other drawable is returned as is.
 * isVector becomes the result's isSampled flag. The nested factory builds one fetcher for each
 * Drawable and its request.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import coil.fetch.DrawableResult;
import coil.fetch.FetchResult;
import kotlin.coroutines.Continuation;

public final class DrawableFetcher implements Fetcher {
    public final Drawable drawable;
    public final ImageOptions request;

    public DrawableFetcher(Drawable drawable, ImageOptions request) {
        this.drawable = drawable;
        this.request = request;
    }

    @Override
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        Bitmap.Config[] supportedConfigs = ImageUtils.SUPPORTED_CONFIGS;
        Drawable drawable = this.drawable;
        boolean isVector = drawable instanceof VectorDrawable
                || drawable instanceof VectorDrawableCompat;
        if (isVector) {
            drawable = new BitmapDrawable(request.context.getResources(),
                    DrawableUtils.toBitmap(drawable, request.config, request.sizeResolver,
                            request.memoryPolicy, request.allowHardware));
        }

        return new DrawableResult(drawable, isVector, DataSource.MEMORY);
    }

    public static final class DrawableFetcherFactory implements Fetcher.Factory<Drawable> {
        @Override
        public final Fetcher create(Object data, ImageOptions request) {
            // Data that is not a Drawable throws ClassCastException here.
            Drawable drawable = (Drawable) data;
            return new DrawableFetcher(drawable, request);
        }
    }
}
