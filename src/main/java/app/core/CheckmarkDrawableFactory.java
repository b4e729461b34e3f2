/*
 * Kotlin Function0 that builds a checkmark drawable on each call, tints it with the theme's
 * success color attribute and bounds it to a square of sizeDp scaled by the font density.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CheckmarkDrawableFactory extends Lambda<Drawable> implements Function0<Drawable> {

    public final Context context;
    public final int sizeDp;

    public CheckmarkDrawableFactory(Context context) {
        super(0);
        this.context = context;
        this.sizeDp = 16;
    }

    @Override
    public Drawable invoke() {
        // sizeDp is multiplied by scaledDensity and truncated, so 16 at a scaledDensity of 2.625
        // gives a 42-pixel square.
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().scaledDensity);
        Object lock = ContextCompat.class;
        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.eos_ui_ic_checkmark_border);
        Intrinsics.checkNotNull(drawable);
        drawable.setTint(ContextAttrExtensionsKt.resolveColorAttr(this.context, R.attr.eosUiColorSuccess));
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
