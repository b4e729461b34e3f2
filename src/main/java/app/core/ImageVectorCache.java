/*
 * Cache that maps a theme and resource id to an ImageVector entry held through a WeakReference.
 * Key and ImageVectorEntry use value-based equals and hashCode, so two Keys with an equal theme
 * and id land on the same HashMap entry. Because values are weakly referenced, the garbage
 * collector can clear an entry that nothing else holds. The map slot then stays, but get on its
 * reference returns null.
 */
package app.core;

import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ImageVectorCache {
    /**
     * Not synchronized. Reads and writes go straight to this HashMap.
     */
    public final HashMap<Key, WeakReference<ImageVectorEntry>> cache = new HashMap<>();

    public static final class ImageVectorEntry {
        public final ImageVector imageVector;
        public final int configFlags;

        public ImageVectorEntry(ImageVector imageVector, int configFlags) {
            this.imageVector = imageVector;
            this.configFlags = configFlags;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageVectorEntry)) {
                return false;
            }
            ImageVectorEntry other = (ImageVectorEntry) obj;
            if (!Intrinsics.areEqual(this.imageVector, other.imageVector)) {
                return false;
            }
            int i = this.configFlags;
            int i2 = other.configFlags;
            // Equal only when the vectors are equal and the flags match exactly.
            return i == i2;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.imageVector.hashCode();
            int i = this.configFlags;
            // For example, a vector hash of 10 with flags 3 gives 10*31 + 3 = 313.
            return ((hashCode * 31) + Integer.hashCode(i));
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ImageVectorEntry(imageVector=");
            sb.append(this.imageVector);
            sb.append(", configFlags=");
            return ComposeHelpers.appendLast(sb, this.configFlags, ')');
        }
    }

    public static final class Key {
        public final Resources.Theme theme;
        public final int id;

        public Key(Resources.Theme theme, int id) {
            this.theme = theme;
            this.id = id;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Key)) {
                return false;
            }
            Key other = (Key) obj;
            Resources.Theme other2 = other.theme;
            Resources.Theme theme = this.theme;
            // Themes are compared with their own equals, and a null on both sides counts as equal.
            if (!Intrinsics.areEqual(theme, other2)) {
                return false;
            }
            int i = this.id;
            int i2 = other.id;
            return i == i2;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.theme.hashCode();
            int hashcode2 = Integer.hashCode(this.id);
            // For example, a theme hash of 7 with id 2 gives 7*31 + 2 = 219.
            return ((hashCode * 31) + hashcode2);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Key(theme=");
            sb.append(this.theme);
            sb.append(", id=");
            return ComposeHelpers.appendLast(sb, this.id, ')');
        }
    }
}
