/*
 * Holds the result of an image load: the drawable, the request that produced it, its data source,
 * an optional cache key, an optional tag and two flags. Value equality and hashing cover all seven
 * fields.
 */
package app.core;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadState extends TileDescriptor {
    public final Drawable drawable;
    public final boolean isCached;
    public final boolean isSampled;
    public final ImageRequest request;
    public final DataSource filter;
    public final BitmapCache2.CacheKey transition;
    public final String tag;

    /**
     * Mind the flag order: the first boolean becomes isSampled and the second isCached.
     */
    public ImageLoadState(Drawable drawable, ImageRequest imageRequest, DataSource imageFilter, BitmapCache2.CacheKey cacheKey, String str, boolean z, boolean z2) {
        this.drawable = drawable;
        this.request = imageRequest;
        this.filter = imageFilter;
        this.transition = cacheKey;
        this.tag = str;
        this.isSampled = z;
        this.isCached = z2;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final ImageRequest getRenderer() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageLoadState) {
            ImageLoadState imageLoadState = (ImageLoadState) obj;
            // The data source is compared with ==, which matches equality because DataSource is an
            // enum.
            return Intrinsics.areEqual(this.drawable, imageLoadState.drawable) && Intrinsics.areEqual(this.request, imageLoadState.request) && this.filter == imageLoadState.filter && Intrinsics.areEqual(this.transition, imageLoadState.transition) && Intrinsics.areEqual(this.tag, imageLoadState.tag) && this.isSampled == imageLoadState.isSampled && this.isCached == imageLoadState.isCached;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // drawable, request and filter are dereferenced directly, so hashCode needs them non-null.
        // transition and tag may be null, and then they add 0.
        int iHashCode = (this.filter.hashCode() + ((this.request.hashCode() + (this.drawable.hashCode() * 31)) * 31)) * 31;
        BitmapCache2.CacheKey cacheKey = this.transition;
        int iHashCode2 = (iHashCode + (cacheKey == null ? 0 : cacheKey.hashCode())) * 31;
        String str = this.tag;
        // isSampled is folded in through HashUtils.combineHash, and isCached is added last.
        return Boolean.hashCode(this.isCached) + HashUtils.combineHash(this.isSampled, (iHashCode2 + (str != null ? str.hashCode() : 0)) * 31, 31);
    }
}
