/*
 * Immutable value holding five optional style strings (global, valid, warn, future, invalid) and a
 * placeHolder string, with field-by-field equals, hashCode and toString. The six-argument
 * constructor takes a bit mask in which each set bit marks one argument as omitted, and equality
 * and hashing cover all six fields in declaration order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CascadingStyleSheetInjection {
    public final String global;
    public final String valid;
    public final String warn;
    public final String future;
    public final String invalid;
    /**
     * Never null once constructed, because the constructor's not-null check stops any other
     * outcome.
     */
    public final String placeHolder;

    public CascadingStyleSheetInjection() {
        // Mask 63 is 0b111111, so all five strings become null and placeHolder becomes "css".
        this(null, null, null, null, null, 63);
    }

    public CascadingStyleSheetInjection(String global, String valid, String warn, String future, String invalid, int i) {
        // Bits 0 to 4 each force the matching string to null. For example, mask 0x21 nulls global
        // but keeps valid, warn, future and invalid from the arguments.
        global = (i & 1) != 0 ? null : global;
        valid = (i & 2) != 0 ? null : valid;
        warn = (i & 4) != 0 ? null : warn;
        future = (i & 8) != 0 ? null : future;
        invalid = (i & 0x10) != 0 ? null : invalid;
        // placeHolder has no argument of its own: bit 0x20 gives "css", and without that bit the
        // value is null and the next line throws. Callers must therefore always set 0x20.
        String placeHolder = (i & 0x20) != 0 ? "css" : null;
        Intrinsics.checkNotNullParameter(placeHolder, "placeHolder");
        this.global = global;
        this.valid = valid;
        this.warn = warn;
        this.future = future;
        this.invalid = invalid;
        this.placeHolder = placeHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CascadingStyleSheetInjection)) {
            return false;
        }
        CascadingStyleSheetInjection cascadingStyleSheetInjection = (CascadingStyleSheetInjection) obj;
        // Intrinsics.areEqual is null-safe, so two null strings count as equal.
        if (!Intrinsics.areEqual(this.global, cascadingStyleSheetInjection.global)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valid, cascadingStyleSheetInjection.valid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.warn, cascadingStyleSheetInjection.warn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.future, cascadingStyleSheetInjection.future)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invalid, cascadingStyleSheetInjection.invalid)) {
            return false;
        }
        return Intrinsics.areEqual(this.placeHolder, cascadingStyleSheetInjection.placeHolder);
    }

    @Override
    public final int hashCode() {
        String str = this.global;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.valid;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.warn;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.future;
        int hashCode4 = str4 == null ? 0 : str4.hashCode();
        String str5 = this.invalid;
        // Uses the usual 31-multiplier chain, with a null string contributing 0. placeHolder is
        // hashed directly because it can never be null.
        return this.placeHolder.hashCode() + ((((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 31)) * 31)) * 31)) * 31) + (str5 != null ? str5.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CascadingStyleSheetInjection(global=");
        sb.append(this.global);
        sb.append(", valid=");
        sb.append(this.valid);
        sb.append(", warn=");
        sb.append(this.warn);
        sb.append(", future=");
        sb.append(this.future);
        sb.append(", invalid=");
        sb.append(this.invalid);
        sb.append(", placeHolder=");
        return sb.append(this.placeHolder).append(")").toString();
    }
}
