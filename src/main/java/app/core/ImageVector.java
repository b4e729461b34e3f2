/*
 * Holds an immutable vector image description: name, default size, viewport size, a root
 * VectorGroup, a tint color and blend mode, and an auto-mirror flag, with value equality and
 * hashing over all of them. The nested Builder keeps the image settings and a list of groups that
 * starts with a root GroupParams, and its consumed flag is enforced by checkNotConsumed.
 * GroupParams holds one group's name, transform, clip path and child list, and a bit mask in its
 * constructor chooses which arguments fall back to defaults.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorNode;
import kotlin.jvm.internal.Intrinsics;

public final class ImageVector {

    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final VectorGroup root;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;

    /**
     * Only the name is null-checked; root and the size values are stored as given, without range
     * checks.
     */
    public ImageVector(String str, float f, float f2, float f3, float f4, VectorGroup vectorGroup, long j, int i, boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.defaultWidth = f;
        this.defaultHeight = f2;
        this.viewportWidth = f3;
        this.viewportHeight = f4;
        this.root = vectorGroup;
        this.tintColor = j;
        this.tintBlendMode = i;
        this.autoMirror = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVector)) {
            return false;
        }
        ImageVector vector = (ImageVector) obj;
        String str = vector.name;
        // Default sizes, tint color and blend mode are compared through their helper types, while
        // viewport sizes use plain float ==, under which NaN never matches and 0.0 equals -0.0.
        return Intrinsics.areEqual(this.name, str) && Dp2.areEqual(this.defaultWidth, vector.defaultWidth) && Dp2.areEqual(this.defaultHeight, vector.defaultHeight) && this.viewportWidth == vector.viewportWidth && this.viewportHeight == vector.viewportHeight && Intrinsics.areEqual(this.root, vector.root) && Color2.areEqual(this.tintColor, vector.tintColor) && BlendModeHelper.areEqual(this.tintBlendMode, vector.tintBlendMode) && this.autoMirror == vector.autoMirror;
    }

    @Override
    public final int hashCode() {
        // Folds name, defaultWidth, defaultHeight, viewportWidth and viewportHeight in that order,
        // each hashFloat call taking the previous result as its seed, so swapping two sizes
        // changes the hash.
        int optimize2 = TextInputHelper.hashFloat(this.viewportHeight, TextInputHelper.hashFloat(this.viewportWidth, TextInputHelper.hashFloat(this.defaultHeight, TextInputHelper.hashFloat(this.defaultWidth, this.name.hashCode() * 31, 31), 31), 31), 31);
        int hashCode = this.root.hashCode() + optimize2;
        long j = this.tintColor;
        int i = Color2.Unset;
        // The root hash is added before tintColor, blend mode and the auto-mirror flag are folded
        // in, so every field compared by equals also feeds the hash.
        return Boolean.hashCode(this.autoMirror) + TextInputHelper.hashInt(this.tintBlendMode, CommonUtils.combineHash(j, hashCode * 31, 31), 31);
    }

    /**
     * Holds the settings for one ImageVector plus a list of groups whose first entry is the root
     * group.
     */
    public static final class Builder {

        public final float defaultWidth;
        public final float defaultHeight;
        public final float viewportWidth;
        public final float viewportHeight;
        public final String name;
        public final long tintColor;
        public final int tintBlendMode;
        public final boolean autoMirror;
        public final ArrayList<GroupParams> groups;
        public final GroupParams root;
        public boolean consumed;

        public Builder(float f, float f2, float f3, float f4, long j, int i, boolean z) {
            // The builder takes no name argument, so the name is always the empty string.
            this.name = "";
            this.defaultWidth = f;
            this.defaultHeight = f2;
            this.viewportWidth = f3;
            this.viewportHeight = f4;
            this.tintColor = j;
            this.tintBlendMode = i;
            this.autoMirror = z;
            this.groups = new ArrayList<>();
            // Mask 1023 has all ten low bits set, so every argument takes its default: empty name,
            // no rotation or pivot, scale 1, no translation, the empty clip list and a new empty
            // child list.
            GroupParams group = new GroupParams((String) null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, (List) null, 1023);
            this.root = group;
            // After construction the root is the first and only entry in groups.
            this.groups.add(group);
        }

        public final void checkNotConsumed() {
            // Throws once consumed has been set, so a fresh builder is needed for each further
            // image.
            if (!(!this.consumed)) {
                throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector".toString());
            }
        }

        public static final class GroupParams {

            public final String name;
            public final float rotation;
            public final float pivotX;
            public final float pivotY;
            public final float scaleX;
            public final float scaleY;
            public final float translateX;
            public final float translateY;
            public final List<? extends PathNode> clipPathData;
            public final List<VectorNode> children;

            public GroupParams() {
                this(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
            }

            // The last argument is a bit mask; each set bit replaces the matching argument by its default.
            public GroupParams(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, int i) {
                // Bits 1 to 256 cover the nine value parameters in order, name first, and bit 512
                // creates the child list; for example mask 17 replaces only the name and scaleX,
                // giving the empty string and 1.
                if ((i & 1) != 0) {
                    str = "";
                }
                if ((i & 2) != 0) {
                    f = 0.0f;
                }
                if ((i & 4) != 0) {
                    f2 = 0.0f;
                }
                if ((i & 8) != 0) {
                    f3 = 0.0f;
                }
                if ((i & 16) != 0) {
                    // Scale defaults to 1 rather than 0, so a group built only from defaults
                    // applies no transform.
                    f4 = 1.0f;
                }
                if ((i & 32) != 0) {
                    f5 = 1.0f;
                }
                if ((i & 64) != 0) {
                    f6 = 0.0f;
                }
                if ((i & 128) != 0) {
                    f7 = 0.0f;
                }
                if ((i & 256) != 0) {
                    int defaultValue = VectorDefaults.VALUE;
                    // The default clip path is the shared EmptyListHolder instance.
                    list = EmptyListHolder.INSTANCE;
                }
                ArrayList<VectorNode> invoke;
                if ((i & 512) != 0) {
                    // Each group built with bit 512 gets its own new child list, so two such
                    // groups never share children.
                    invoke = new ArrayList<>();
                } else {
                    invoke = null;
                }
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(list, "clipPathData");
                Intrinsics.checkNotNullParameter(invoke, "children");
                this.name = str;
                this.rotation = f;
                this.pivotX = f2;
                this.pivotY = f3;
                this.scaleX = f4;
                this.scaleY = f5;
                this.translateX = f6;
                this.translateY = f7;
                this.clipPathData = list;
                this.children = invoke;
            }
        }
    }
}
