/*
 * Defines a bitmap cache contract: values are looked up and stored by CacheKey, and trimMemory
 * takes an integer level. CacheKey pairs a string key with string extras and can be written to and
 * read from a Parcel. CacheValue pairs a Bitmap with extras of any type. CacheSizePolicy picks a
 * fraction at construction: 0.2 by default, or 0.15 when the ActivityManager reports a low-RAM
 * device.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public interface BitmapCache2 {

    /**
     * The fraction is fixed when the policy is built; enabled and allowPreload are always true.
     */
    final class CacheSizePolicy {
        public final double fraction;
        public final boolean enabled = true;
        public final boolean allowPreload = true;

        public CacheSizePolicy(Context context) {
            Bitmap.Config[] supportedConfigs = Bitmap.Config.values();
            double fraction = 0.2d;
            // Any exception from the service lookup is swallowed and the 0.2 default stays. This
            // includes the NullPointerException that checkNotNull raises when no ActivityManager
            // comes back.
            try {
                Object lock = ContextCompat.class;
                Object service = ContextCompat.getSystemService(context, ActivityManager.class);
                Intrinsics.checkNotNull(service);
                if (((ActivityManager) service).isLowRamDevice()) {
                    fraction = 0.15d;
                }
            } catch (Exception ignored) {
            }
            this.fraction = fraction;
        }
    }

    /**
     * Equality and hashing use both the key and the extras by content, so two instances with the
     * same key and equal maps match.
     */
    final class CacheKey implements Parcelable {
        @Deprecated
        public static final Parcelable.Creator<CacheKey> CREATOR = new Parcelable.Creator<CacheKey>() {
            @Override
            public CacheKey createFromParcel(Parcel parcel) {
                String key = parcel.readString();
                Intrinsics.checkNotNull(key);
                int size = parcel.readInt();
                LinkedHashMap<String, String> extras = new LinkedHashMap<>(size);
                for (int i = 0; i < size; i++) {
                    String extraKey = parcel.readString();
                    Intrinsics.checkNotNull(extraKey);
                    String extraValue = parcel.readString();
                    Intrinsics.checkNotNull(extraValue);
                    extras.put(extraKey, extraValue);
                }
                return new CacheKey(key, extras);
            }

            @Override
            public CacheKey[] newArray(int size) {
                return new CacheKey[size];
            }
        };
        public final Map<String, String> extras;
        public final String key;

        public CacheKey(String key, Map<String, String> extras) {
            this.key = key;
            this.extras = extras;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheKey)) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) other;
            return Intrinsics.areEqual(this.key, cacheKey.key) && Intrinsics.areEqual(this.extras, cacheKey.extras);
        }

        @Override
        public int hashCode() {
            // Computes 31 times the key hash plus the extras hash. Equal keys therefore hash
            // equally, which keeps it consistent with equals.
            return this.extras.hashCode() + (this.key.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "Key(key=" + this.key + ", extras=" + this.extras + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.key);
            parcel.writeInt(this.extras.size());
            for (Map.Entry<String, String> entry : this.extras.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                parcel.writeString(key);
                parcel.writeString(value);
            }
        }
    }

    /**
     * Compared by bitmap and extras, and hashed as 31 times the bitmap hash plus the extras hash,
     * the same pattern as CacheKey.
     */
    final class CacheValue {
        public final Bitmap bitmap;
        public final Map<String, Object> extras;

        public CacheValue(Bitmap bitmap, Map<String, ? extends Object> extras) {
            this.bitmap = bitmap;
            // Unchecked cast: the given map is stored as is, not copied.
            this.extras = (Map<String, Object>) extras;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheValue)) {
                return false;
            }
            CacheValue cacheValue = (CacheValue) other;
            return Intrinsics.areEqual(this.bitmap, cacheValue.bitmap) && Intrinsics.areEqual(this.extras, cacheValue.extras);
        }

        @Override
        public int hashCode() {
            return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ')';
        }
    }

    CacheValue get(CacheKey key);

    void put(CacheKey key, CacheValue cacheValue);

    void trimMemory(int level);
}
