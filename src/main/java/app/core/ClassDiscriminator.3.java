/*
 * Supplies a runtime instance of the TypeDiscriminator annotation whose discriminator is always
 * paymentMethod, following the java.lang.annotation.Annotation contract for annotationType,
 * equals, hashCode and toString.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Intrinsics;

public final class ClassDiscriminator implements TypeDiscriminator {
    public final String discriminatorValue;

    public ClassDiscriminator() {
        this.discriminatorValue = "paymentMethod";
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return TypeDiscriminator.class;
    }

    @Override
    public String discriminator() {
        return this.discriminatorValue;
    }

    @Override
    public boolean equals(Object obj) {
        // Any TypeDiscriminator with the same discriminator value counts as equal, including other
        // implementations, as the Annotation contract expects.
        if (!(obj instanceof TypeDiscriminator)) {
            return false;
        }
        String strDiscriminator = ((TypeDiscriminator) obj).discriminator();
        if (!Intrinsics.areEqual(this.discriminatorValue, strDiscriminator)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Depends only on the discriminator value XORed with a fixed constant, so instances that
        // are equal also hash alike.
        return this.discriminatorValue.hashCode() ^ 0x2a300764;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=");
        return StringBuilders.appendAll(sb, this.discriminatorValue, ")");
    }
}
