package app.core;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;

public final class PriceFormatter {

    /**
     * Two decimals after a point, e.g. "12.50", as payment requests and tracking take a price.
     */
    public static String format(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The amount in the device's number format with the symbol of the ISO currency code.
     */
    public static String formatPrice(BigDecimal amount, String currency) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        return format.format(amount);
    }

    public static SpannableString format(Price price, TextStyle style) {
        SpannableString text = new SpannableString(formatPrice(price.amount, price.currency));
        if (style == TextStyle.BOLD) {
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
