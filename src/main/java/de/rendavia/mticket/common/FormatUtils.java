package de.rendavia.mticket.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;

public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * The amount in the device's number format with the symbol of the ISO currency code.
     */
    public static String formatPrice(BigDecimal price, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(price);
    }

    /**
     * The amount rounded half up to the given number of fraction digits, without grouping, e.g.
     * 12.5 with '.' and 2 gives "12.50".
     */
    public static String formatPrice(BigDecimal price, char decimalSeparator, int fractionDigits) {
        return price.setScale(fractionDigits, RoundingMode.HALF_UP).toPlainString().replace('.', decimalSeparator);
    }
}
