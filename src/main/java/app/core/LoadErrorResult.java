/*
 * Value object for a failed image load. It holds the error drawable, the Coil request and the
 * failure, and its equality is based on all three.
 */
package app.core;

import android.graphics.drawable.Drawable;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorResult extends TileDescriptor {

    public final Drawable drawable;
    public final ImageRequest request;
    public final Throwable throwable;

    public LoadErrorResult(
        Drawable drawable,
        ImageRequest request,
        Throwable throwable
    ) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public ImageRequest getRenderer() {
        return request;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadErrorResult)) {
            return false;
        }
        LoadErrorResult loadErrorResult = (LoadErrorResult) o;
        // areEqual is null-safe, so two results with null drawables are equal when their request
        // and throwable match.
        return Intrinsics.areEqual(this.drawable, loadErrorResult.drawable) &&
               Intrinsics.areEqual(this.request, loadErrorResult.request) &&
               Intrinsics.areEqual(this.throwable, loadErrorResult.throwable);
    }

    @Override
    public int hashCode() {
        // Only drawable may be null; a null request or throwable makes hashCode throw
        // NullPointerException. Fields are folded with multiplier 31, so hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        Drawable drawable = this.drawable;
        int hash = drawable != null ? drawable.hashCode() : 0;
        hash = (hash * 31) + request.hashCode();
        hash = (hash * 31) + throwable.hashCode();
        return hash;
    }
}
