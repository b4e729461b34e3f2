/*
 * Contract for Parcelable text that can render itself with a Context, with or without extra format
 * arguments. SpannableDefaults supplies shared bodies that route every variant through formatText
 * or applyFormatted.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import java.util.Arrays;

public interface Spannable2 extends Parcelable {
    void applyTo(SpannableStringBuilder spannableStringBuilder, Context context);

    CharSequence getDisplayText(Context context);

    CharSequence formatText(Context context, Object... addFormatArgs);

    void applyFormatted(SpannableStringBuilder spannableStringBuilder, Context context, Object... addFormatArgs);

    final class SpannableDefaults {
        public static void applyDefault(Spannable2 spannableVar, SpannableStringBuilder spannableStringBuilder, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Passes an empty argument array, so applyFormatted runs with no extra format
            // arguments.
            spannableVar.applyFormatted(spannableStringBuilder, context, Arrays.copyOf(StringArgs.EMPTY_ARGS, 0));
        }

        public static void appendFormatted(Spannable2 spannableVar, SpannableStringBuilder spannableStringBuilder, Context context, Object... addFormatArgs) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(addFormatArgs, "addFormatArgs");
            // Copies the arguments into a fresh array, formats them and appends the resulting text
            // to the end of the builder.
            spannableStringBuilder.append(spannableVar.formatText(context, Arrays.copyOf(addFormatArgs, addFormatArgs.length)));
        }

        public static CharSequence getDefaultText(Spannable2 spannableVar, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return spannableVar.formatText(context, Arrays.copyOf(StringArgs.EMPTY_ARGS, 0));
        }
    }
}
