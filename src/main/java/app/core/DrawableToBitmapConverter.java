/*
 * Cached value that turns the drawable produced by a PointIconLoader into a map BitmapDescriptor.
 * The cache key wraps the loader's request together with the PointIconLoader class. create unwraps
 * that inner key and asks the source for the drawable. It rasterizes the drawable if needed and
 * hands the bitmap to BitmapDescriptorFactory.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public abstract class DrawableToBitmapConverter<I, O, B extends CachedValue<I>> extends CachedValue<O> {
    public final B source;
    public final ClassKeyedCacheKey<I, O, B> cacheKey;

    public DrawableToBitmapConverter(PointIconLoader loader) {
        this.source = (B) loader;
        // Pairing the request with the class keeps these keys distinct from those of other cached
        // types that share an equal request.
        cacheKey = new ClassKeyedCacheKey(loader.request, PointIconLoader.class);
    }

    @Override
    public final O create(Copyable<O> cacheKey) {
        Copyable delegateCacheKey = ((ClassKeyedCacheKey) cacheKey).key;
        Drawable drawable = (Drawable) source.resolve(delegateCacheKey);
        // Dereferences the drawable so a null result fails here.
        drawable.getClass();
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's own bitmap is reused without redrawing.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Other drawables are drawn at the size of their bounds; empty bounds are first set
            // from the intrinsic size, at least 1 pixel each way, since createBitmap rejects 0.
            Rect drawableBounds = drawable.getBounds();
            if (drawableBounds.isEmpty()) {
                drawable.setBounds(0, 0, Math.max(1, drawable.getIntrinsicWidth()),
                        Math.max(1, drawable.getIntrinsicHeight()));
                drawableBounds = drawable.getBounds();
            }
            bitmap = Bitmap.createBitmap(drawableBounds.width(),
                    drawableBounds.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Shifts drawing so the top-left corner of the bounds lands at the bitmap origin:
            // bounds (10, 20, 60, 70) give a 50 by 50 bitmap and a translate of (-10, -20).
            canvas.translate(-drawableBounds.left, -drawableBounds.top);
            drawable.draw(canvas);
        }
        return (O) BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public final Copyable<O> newKey() {
        return cacheKey;
    }

    public static final class ClassKeyedCacheKey<I, O, B extends CachedValue<I>> extends Copyable<O> {
        public final Copyable<I> key;
        public final Class<B> resourceClass;

        public ClassKeyedCacheKey(Copyable<I> keyData, Class<B> resourceClass) {
            key = keyData;
            this.resourceClass = resourceClass;
        }

        @Override
        public final Copyable<O> copy() {
            // Copies the inner key too, while the class reference is shared.
            return new ClassKeyedCacheKey<>(key.copy(), resourceClass);
        }

        @Override
        public final boolean equals(Object cacheKey2) {
            if (!(cacheKey2 instanceof ClassKeyedCacheKey)) {
                return false;
            }
            ClassKeyedCacheKey other = (ClassKeyedCacheKey) cacheKey2;
            // Classes are compared by identity, then the inner keys by equals; hashCode combines
            // the same two parts.
            if (resourceClass != other.resourceClass) return false;
            return key.equals(other.key);
        }

        @Override
        public final int hashCode() {
            int hc = resourceClass.hashCode() * 31;
            return key.hashCode() + hc;
        }
    }
}
