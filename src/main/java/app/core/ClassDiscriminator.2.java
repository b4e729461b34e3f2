/*
 * An object that implements the TypeDiscriminator annotation interface and carries the fixed
 * discriminator "paymentMethod". It lets code pass the annotation as a plain instance, as
 * PaymentItem3 does for its sealed-class serializer. Equality looks only at the discriminator
 * string of any other TypeDiscriminator.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Intrinsics;

public final class ClassDiscriminator implements TypeDiscriminator {

    public final String discriminator = "paymentMethod";

    @Override
    public Class<? extends Annotation> annotationType() {
        return TypeDiscriminator.class;
    }

    @Override
    public String discriminator() {
        return this.discriminator;
    }

    @Override
    public boolean equals(Object obj) {
        // Any TypeDiscriminator with the same discriminator string counts as equal, whatever its
        // class.
        if (!(obj instanceof TypeDiscriminator)) {
            return false;
        }
        String strDiscriminator = ((TypeDiscriminator) obj).discriminator();
        if (Intrinsics.areEqual(this.discriminator, strDiscriminator)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the discriminator, so two instances that are equal by the
        // method above also hash alike.
        return this.discriminator.hashCode() ^ 0x2a300764;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text is shaped like the annotation's source form, for example ending in
        // discriminator=paymentMethod).
        sb.append("@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=");
        return StringBuilders.appendWithSuffix(sb, this.discriminator, ")");
    }
}
