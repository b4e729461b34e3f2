/*
 * Value holder for a SEPA account's holder name, IBAN and BIC, with equals, hashCode and toString
 * over all three fields. The constructor takes only the name and the IBAN, so bic is always null
 * for instances built here.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SepaData {
    public final String bic;
    public final String iban;
    public final String name;

    public SepaData(String name, String iban) {
        this.name = name;
        this.iban = iban;
        this.bic = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SepaData)) {
            return false;
        }
        SepaData sepaData = (SepaData) other;
        if (!Intrinsics.areEqual(this.name, sepaData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iban, sepaData.iban)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bic, sepaData.bic)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        String str = this.name;
        int i3 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i4 = i * 31;
        String str2 = this.iban;
        if (str2 == null) {
            i2 = 0;
        } else {
            i2 = str2.hashCode();
        }
        int i5 = (i4 + i2) * 31;
        String str3 = this.bic;
        if (str3 != null) {
            i3 = str3.hashCode();
        }
        return i5 + i3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SepaData(name=");
        sb.append(this.name);
        sb.append(", iban=");
        sb.append(this.iban);
        sb.append(", bic=");
        return sb.append(this.bic).append(")").toString();
    }
}
