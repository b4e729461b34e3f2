/*
 * Plain holder for two strings and a validity period, with package-private fields and a toString
 * that quotes the two string fields.
 */
package app.core;

import java.util.Date;

public class MoticsCertificate {

    String chr;
    Date validityBegin;
    Date validityEnd;
    String car;

    @Override
    public final String toString() {
        return "MoticsCertificate{" +
                "chr='" + chr + '\'' +
                ", validityBegin=" + validityBegin +
                ", validityEnd=" + validityEnd +
                ", car='" + car + '\'' +
                '}';
    }
}
