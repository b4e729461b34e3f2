/*
 * Implements the JsonClassDiscriminator annotation interface as a plain object, so a serial
 * descriptor can carry it at runtime. It always names "paymentMethod" as the discriminator key.
 * Its equals, hashCode and toString follow the annotation contract, so it compares equal to any
 * other JsonClassDiscriminator instance with the same key.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonClassDiscriminator;

public final class ClassDiscriminator implements JsonClassDiscriminator {
    public final String discriminatorValue;

    public ClassDiscriminator() {
        this.discriminatorValue = "paymentMethod";
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return this.discriminatorValue;
    }

    @Override
    public final boolean equals(Object obj) {
        // Accepts any JsonClassDiscriminator implementation, not just this class, and compares
        // only the discriminator string.
        if (!(obj instanceof JsonClassDiscriminator)) {
            return false;
        }
        JsonClassDiscriminator classDiscriminator = (JsonClassDiscriminator) obj;
        return Intrinsics.areEqual(this.discriminatorValue, classDiscriminator.discriminator());
    }

    @Override
    public final int hashCode() {
        // XORs the key's hash with a fixed constant, so equal discriminator strings always give
        // equal hashes, as equals requires.
        return this.discriminatorValue.hashCode() ^ 0x2a300764;
    }

    @Override
    public final String toString() {
        String str = this.discriminatorValue;
        // Mirrors the textual form of an annotation instance, with the key inserted before the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder("@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=");
        return sb.append(str).append(")").toString();
    }
}
