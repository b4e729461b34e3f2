/*
 * Builds the platform big-text notification style from this compat style. apply wraps the builder
 * from the accessor in a Notification.BigTextStyle, then sets the big content title and the big
 * text. It adds summary text only when the inherited summaryTextSet flag is true. Api16Impl holds
 * thin static wrappers that each return the style, so the calls can be chained.
 */
package app.core;

import android.app.Notification;
import android.os.Bundle;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;

/**
 * Notification style that shows a long block of text in the expanded form.
 */
public final class BigTextStyle extends BigTextStyleBase {
    /**
     * Long text passed unchanged to the platform style's bigText in apply.
     */
    public CharSequence bigText;

    @Override
    public final void restoreFromCompatExtras(Bundle extras) {
        // Only delegates to the base class; bigText is not read back from the extras here.
        super.restoreFromCompatExtras(extras);
    }

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builder) {
        // The platform style constructor attaches the style to the builder, so the chained result
        // only needs keeping for the optional summary step.
        Notification.BigTextStyle style = Api16Impl.bigText(Api16Impl.setBigContentTitle(Api16Impl.create(builder.getBuilder()), bigContentTitle), bigText);
        if (summaryTextSet) {
            Api16Impl.setSummaryText(style, summaryText);
        }
    }

    @Override
    public final String getClassName() {
        // Returns the fully qualified name of NotificationCompat's nested BigTextStyle, not the
        // name of this class.
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    public static final class Api16Impl {
        public static Notification.BigTextStyle bigText(Notification.BigTextStyle style, CharSequence cs) {
            return style.bigText(cs);
        }

        public static Notification.BigTextStyle create(Notification.Builder builder) {
            return new Notification.BigTextStyle(builder);
        }

        public static Notification.BigTextStyle setBigContentTitle(Notification.BigTextStyle style, CharSequence title) {
            return style.setBigContentTitle(title);
        }

        public static Notification.BigTextStyle setSummaryText(Notification.BigTextStyle style, CharSequence cs) {
            return style.setSummaryText(cs);
        }
    }
}
