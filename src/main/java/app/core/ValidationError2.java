/*
 * Validation errors, each exposing through getKey the key of the field it belongs to. Required and
 * InvalidFormat always use the key "email" and carry nothing else. Text takes any key together
 * with a Spannable2 message. Each kind defines value equality over its own fields, and the class
 * check in equals keeps different kinds from matching even when their keys agree.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValidationError2 {

    public abstract String getKey();

    public static final class Required extends ValidationError2 {

        public final String key;

        public Required() {
            // The key is fixed, so every Required instance equals every other one and they all
            // share one hash.
            this.key = "email";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof Required) && Intrinsics.areEqual(this.key, ((Required) other).key);
        }

        @Override
        public final String getKey() {
            return this.key;
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Required(key=").append(this.key).append(")").toString();
        }
    }

    public static final class InvalidFormat extends ValidationError2 {

        public final String key;

        public InvalidFormat() {
            // Same fixed key as Required, but the instanceof test keeps a Required from equaling
            // an InvalidFormat.
            this.key = "email";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof InvalidFormat) && Intrinsics.areEqual(this.key, ((InvalidFormat) other).key);
        }

        @Override
        public final String getKey() {
            return this.key;
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("InvalidFormat(key=").append(this.key).append(")").toString();
        }
    }

    public static final class Text extends ValidationError2 {

        public final String key;
        public final Spannable2 text;

        /**
         * Key and text are taken as given; both take part in equals, hashCode and toString.
         */
        public Text(String key, Spannable2 spannable2) {
            this.key = key;
            this.text = spannable2;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Text)) {
                return false;
            }
            Text text = (Text) other;
            return Intrinsics.areEqual(this.key, text.key) && Intrinsics.areEqual(this.text, text.text);
        }

        @Override
        public final String getKey() {
            return this.key;
        }

        @Override
        public final int hashCode() {
            // key.hashCode() * 31 plus text.hashCode(), over the same two fields that equals
            // compares.
            int hash = this.key.hashCode() * 31;
            return this.text.hashCode() + hash;
        }

        @Override
        public final String toString() {
            return "Text(key=" + this.key + ", text=" + this.text + ")";
        }
    }
}
