/*
 * Operand type with two nested subclasses: Reference, which names something by a string id, and
 * Primitive, which holds an int. Companion.serializer returns ConstraintOperandSerializer.INSTANCE
 * for the base type. Both subclasses are value-like: equals, hashCode and toString use only their
 * single field, so two instances with the same field are interchangeable as map keys. A Reference
 * never equals a Primitive, even when the id reads as the same number.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

@WithSerializer(with = ConstraintOperandSerializer.class)
public abstract class Value {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final KSerializer<Value> serializer() {
            return ConstraintOperandSerializer.INSTANCE;
        }
    }

    public static final class Reference extends Value {

        public final String id;

        public Reference(String id) {
            // A null id is rejected with an exception at construction, so id is never null and
            // hashCode can call it directly.
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Reference)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, ((Reference) other).id)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.id.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Reference(id=").append(this.id).append(")").toString();
        }
    }

    public static final class Primitive extends Value {
        public final int value;

        public Primitive(int value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Primitive)) {
                return false;
            }
            // Compares the ints directly; Primitive(3) equals Primitive(3) but never
            // Reference("3"), since the instanceof check fails first.
            return this.value == ((Primitive) other).value;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself, so Primitive(7) hashes to 7.
            return Integer.hashCode(this.value);
        }

        @Override
        public final String toString() {
            return new StringBuilder("Primitive(value=").append(this.value).append(")").toString();
        }
    }
}
