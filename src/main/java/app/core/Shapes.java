/*
 * Holds five corner-based shapes, from extraSmall to extraLarge, with value equality. Both
 * constructors fill every slot from ShapeDefaults and the int argument is never read, so all
 * instances built here compare equal.
 */
package app.core;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.internal.Intrinsics;

public final class Shapes {
    public final CornerBasedShape extraSmall;
    public final CornerBasedShape small;
    public final CornerBasedShape medium;
    public final CornerBasedShape large;
    public final CornerBasedShape extraLarge;

    public Shapes() {
        // Delegates to the int constructor; the 0 has no effect on the result.
        this(0);
    }

    public Shapes(int i) {
        RoundedCornerShape roundedCornerShape = ShapeDefaults.extraSmall;
        RoundedCornerShape roundedCornerShape2 = ShapeDefaults.small;
        RoundedCornerShape roundedCornerShape3 = ShapeDefaults.medium;
        RoundedCornerShape roundedCornerShape4 = ShapeDefaults.large;
        RoundedCornerShape roundedCornerShape5 = ShapeDefaults.extraLarge;
        // Fails fast if any default shape is null.
        Intrinsics.checkNotNullParameter(roundedCornerShape, "extraSmall");
        Intrinsics.checkNotNullParameter(roundedCornerShape2, "small");
        Intrinsics.checkNotNullParameter(roundedCornerShape3, "medium");
        Intrinsics.checkNotNullParameter(roundedCornerShape4, "large");
        Intrinsics.checkNotNullParameter(roundedCornerShape5, "extraLarge");
        this.extraSmall = roundedCornerShape;
        this.small = roundedCornerShape2;
        this.medium = roundedCornerShape3;
        this.large = roundedCornerShape4;
        this.extraLarge = roundedCornerShape5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shapes)) {
            return false;
        }
        // Fields are compared from smallest to largest, stopping at the first difference.
        Shapes shapes = (Shapes) other;
        if (!Intrinsics.areEqual(this.extraSmall, shapes.extraSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.small, shapes.small)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medium, shapes.medium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.large, shapes.large)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraLarge, shapes.extraLarge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-based fold in field order, from extraSmall to extraLarge: hashes 1, 2, 3, 4 and 5
        // give 1*31+2=33, 33*31+3=1026, 1026*31+4=31810, then 31810*31+5=986115.
        return this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ")";
    }
}
