/*
 * Two immutable result variants, each holding five layout values under the labels global, valid,
 * warn, future and invalid. OneState holds LoadingIndicator.BoxLayout values and TwoState holds
 * LoadingIndicator.RowsLayout values. Both compare by value over all five fields and print as
 * One(...) or Two(...).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no methods; all state sits in the nested classes.
 */
public interface StateResult {
    final class OneState implements StateResult {

        /**
         * Must be non-null, because hashCode dereferences it directly. The other four fields may
         * be null.
         */
        public final LoadingIndicator.BoxLayout $global;
        public final LoadingIndicator.BoxLayout valid;
        public final LoadingIndicator.BoxLayout warn;
        public final LoadingIndicator.BoxLayout future;
        public final LoadingIndicator.BoxLayout invalid;

        public OneState(LoadingIndicator.BoxLayout global, LoadingIndicator.BoxLayout valid, LoadingIndicator.BoxLayout warn,
                        LoadingIndicator.BoxLayout future, LoadingIndicator.BoxLayout invalid) {
            this.$global = global;
            this.valid = valid;
            this.warn = warn;
            this.future = future;
            this.invalid = invalid;
        }

        /**
         * Compares the fields in declaration order with the null-safe Intrinsics.areEqual and
         * returns at the first mismatch.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof OneState)) return false;
            OneState state = (OneState) obj;
            if (!Intrinsics.areEqual(this.$global, state.$global)) return false;
            if (!Intrinsics.areEqual(this.valid, state.valid)) return false;
            if (!Intrinsics.areEqual(this.warn, state.warn)) return false;
            if (!Intrinsics.areEqual(this.future, state.future)) return false;
            return Intrinsics.areEqual(this.invalid, state.invalid);
        }

        /**
         * A polynomial hash with multiplier 31 over the five fields, with null counting as 0.
         * Example: with only $global set to hash h, the result is h * 31^4 = h * 923521, wrapping
         * on int overflow.
         */
        @Override
        public final int hashCode() {
            int result = this.$global.hashCode() * 31;
            LoadingIndicator.BoxLayout pageContent = this.valid;
            int result2 = (result + (pageContent == null ? 0 : pageContent.hashCode())) * 31;
            LoadingIndicator.BoxLayout pageContent2 = this.warn;
            int result3 = (result2 + (pageContent2 == null ? 0 : pageContent2.hashCode())) * 31;
            LoadingIndicator.BoxLayout pageContent3 = this.future;
            int result4 = (result3 + (pageContent3 == null ? 0 : pageContent3.hashCode())) * 31;
            LoadingIndicator.BoxLayout pageContent4 = this.invalid;
            return result4 + (pageContent4 != null ? pageContent4.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // The label is "One" rather than the class name, so output reads One(global=...,
            // valid=..., ...).
            return "One(global=" + this.$global + ", valid=" + this.valid + ", warn=" + this.warn + ", future=" + this.future + ", invalid=" + this.invalid + ")";
        }
    }

    /**
     * Same shape and rules as OneState, but with RowsLayout fields. A TwoState never equals a
     * OneState, because each equals checks its own class.
     */
    final class TwoState implements StateResult {

        /**
         * As in OneState, this field must be non-null for hashCode; the rest may be null.
         */
        public final LoadingIndicator.RowsLayout $global;
        public final LoadingIndicator.RowsLayout valid;
        public final LoadingIndicator.RowsLayout warn;
        public final LoadingIndicator.RowsLayout future;
        public final LoadingIndicator.RowsLayout invalid;

        public TwoState(LoadingIndicator.RowsLayout global, LoadingIndicator.RowsLayout valid, LoadingIndicator.RowsLayout warn,
                        LoadingIndicator.RowsLayout future, LoadingIndicator.RowsLayout invalid) {
            this.$global = global;
            this.valid = valid;
            this.warn = warn;
            this.future = future;
            this.invalid = invalid;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TwoState)) return false;
            TwoState state = (TwoState) obj;
            if (!Intrinsics.areEqual(this.$global, state.$global)) return false;
            if (!Intrinsics.areEqual(this.valid, state.valid)) return false;
            if (!Intrinsics.areEqual(this.warn, state.warn)) return false;
            if (!Intrinsics.areEqual(this.future, state.future)) return false;
            return Intrinsics.areEqual(this.invalid, state.invalid);
        }

        /**
         * The same fold as OneState.hashCode: a null in valid, warn, future or invalid adds 0 at
         * its position.
         */
        @Override
        public final int hashCode() {
            int result = this.$global.hashCode() * 31;
            LoadingIndicator.RowsLayout rowGroup = this.valid;
            int result2 = (result + (rowGroup == null ? 0 : rowGroup.hashCode())) * 31;
            LoadingIndicator.RowsLayout rowGroup2 = this.warn;
            int result3 = (result2 + (rowGroup2 == null ? 0 : rowGroup2.hashCode())) * 31;
            LoadingIndicator.RowsLayout rowGroup3 = this.future;
            int result4 = (result3 + (rowGroup3 == null ? 0 : rowGroup3.hashCode())) * 31;
            LoadingIndicator.RowsLayout rowGroup4 = this.invalid;
            return result4 + (rowGroup4 != null ? rowGroup4.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Printed with the label "Two".
            return "Two(global=" + this.$global + ", valid=" + this.valid + ", warn=" + this.warn + ", future=" + this.future + ", invalid=" + this.invalid + ")";
        }
    }
}
