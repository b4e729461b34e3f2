/*
 * Immutable value holding an alignment, a size function, an animation spec and a clip flag.
 * Equality, hashing and the text form are all built from these four fields. The constructor's null
 * checks reject a missing alignment, size or spec.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeSizeParams {
    public final Alignment2 alignment;
    public final Function1<Millis, Millis> size;
    public final MotionSpec<Millis> animationSpec;
    public final boolean clip;

    public ChangeSizeParams(MotionSpec animationSpec, Alignment2 alignment, Function1 size, boolean clip) {
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeSizeParams)) return false;
        ChangeSizeParams changeSizeParams = (ChangeSizeParams) other;
        // Equality of the size function rests on that function object's own equals.
        if (!Intrinsics.areEqual(this.alignment, changeSizeParams.alignment) || !Intrinsics.areEqual(this.size, changeSizeParams.size) || !Intrinsics.areEqual(this.animationSpec, changeSizeParams.animationSpec) || this.clip != changeSizeParams.clip) {
            return false;
        }
        return true;
    }

    
    public final int hashCode() {
        // Combines the fields as ((alignment*31 + size)*31 + spec)*31 + clip, with clip counted as
        // 1 or 0, so equal objects hash equally. For example, hashes 1, 2 and 3 with clip true
        // give ((31+2)*31+3)*31+1 = 31807.
        return (this.clip ? 1 : 0) + ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31);
    }

    
    public final String toString() {
        // The text label is "ChangeSize", not the class name.
        StringBuilder sb = new StringBuilder("ChangeSize(alignment=");
        sb.append(this.alignment);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", animationSpec=");
        sb.append(this.animationSpec);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(')');
        return sb.toString();
    }
}
