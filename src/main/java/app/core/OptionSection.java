/*
 * A value object that pairs a possibly null headline with a list of form elements. equals compares
 * the headline and then the list by value, and hashCode combines the same two fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OptionSection {
    public final String headline;
    public final List<FormElement> options;

    /**
     * Keeps the passed list itself, so later changes to that list affect equality and hashing.
     */
    public OptionSection(ArrayList options, String headline) {
        this.headline = headline;
        this.options = options;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OptionSection)) {
            return false;
        } else if (!Intrinsics.areEqual(this.headline, ((OptionSection) other).headline)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.options, ((OptionSection) other).options);
        }
    }

    @Override
    public final int hashCode() {
        // The headline contributes 31 times its hash, or 0 when null. options must be non-null,
        // because its hashCode is called directly.
        return this.options.hashCode() + ((this.headline == null ? 0 : this.headline.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "OptionSection(headline=" + this.headline + ", options=" + this.options + ")";
    }
}
