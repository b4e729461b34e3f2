/*
 * Immutable value holding four slider flags, with field-wise equality, a matching hash and a
 * readable toString; EMPTY has every flag false.
 */
package app.core;

public final class SliderState {
    public static final Companion COMPANION = new Companion();
    public static final SliderState EMPTY = new SliderState(false, false, false, false);

    public final boolean isEnabled;

    public final boolean isLoading;

    public final boolean isReverse;

    public final boolean isVisible;

    public static final class Companion {
    }

    /**
     * Arguments come in the order visible, reverse, enabled, loading, which differs from the order
     * the fields are declared in; callers must follow this order.
     */
    public SliderState(boolean isVisible2, boolean isReverse2, boolean isEnabled2, boolean isLoading2) {
        this.isVisible = isVisible2;
        this.isReverse = isReverse2;
        this.isEnabled = isEnabled2;
        this.isLoading = isLoading2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SliderState)) {
            return false;
        }
        SliderState sliderState = (SliderState) obj;
        if (this.isVisible != sliderState.isVisible) {
            return false;
        }
        if (this.isReverse != sliderState.isReverse) {
            return false;
        }
        if (this.isEnabled != sliderState.isEnabled) {
            return false;
        }
        return this.isLoading == sliderState.isLoading;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0 in a base-31 polynomial: all false gives 0, so EMPTY hashes
        // to 0, and all true gives ((1*31+1)*31+1)*31+1 = 30784.
        int i = this.isVisible ? 1 : 0;
        int i2 = i * 31;
        boolean z = this.isReverse;
        int i3 = z ? 1 : 0;
        if (z) {
            i3 = 1;
        }
        int i4 = (i2 + i3) * 31;
        boolean z2 = this.isEnabled;
        int i5 = z2 ? 1 : 0;
        if (z2) {
            i5 = 1;
        }
        int i6 = (i4 + i5) * 31;
        boolean z3 = this.isLoading;
        return i6 + (z3 ? 1 : z3 ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SliderState(isVisible=" + this.isVisible + ", isReverse=" + this.isReverse + ", isEnabled=" + this.isEnabled + ", isLoading=" + this.isLoading + ')';
    }
}
