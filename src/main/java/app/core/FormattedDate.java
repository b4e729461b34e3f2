/*
 * Builds a string from a BitArray using the superclass u's helpers and, unless do3.c(68, 16, b.a)
 * returns 38400, appends '(' suffix ')' followed by a packed date as two-digit year, month and
 * day.
 */
package app.core;

public final class FormattedDate extends u {
    public final String prefix;
    public final String suffix;


    public FormattedDate(com.google.zxing.common.BitArray bits, String prefix, String suffix) {
        super(bits);
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final String a() throws bb6 {
        if (a.b != 84) {
            throw bb6.c;
        }
        StringBuilder sb = new StringBuilder();
        b(8, sb);
        f(sb, 48, 20);
        int encoded = do3.c(68, 16, b.a);
        if (encoded != 38400) {
            sb.append('(');
            sb.append(this.suffix);
            sb.append(')');
            // The value keeps the day in its low 5 bits and month with year above: 4010 gives day
            // 10, rest 125, month 125 % 12 + 1 = 6, year 10, appended as 100610.
            int day = encoded % 32;
            int rest = encoded / 32;
            int month = rest % 12 + 1;
            int year = rest / 12;
            // Values below 10 get a leading zero so each part has two digits; a year of 100 or
            // more prints three.
            if (year / 10 == 0) {
                sb.append('0');
            }
            sb.append(year);
            if (month / 10 == 0) {
                sb.append('0');
            }
            sb.append(month);
            if (day / 10 == 0) {
                sb.append('0');
            }
            sb.append(day);
        }
        return sb.toString();
    }

    @Override
    public final int e(int v) {
        return v % 100000;
    }

    @Override
    public final void d(int digit, StringBuilder sb) {
        sb.append('(');
        sb.append(prefix);
        // For 312345, e keeps 12345 and this appends '(' then prefix then 3 then ')'.
        sb.append(digit / 100000);
        sb.append(')');
    }
}
