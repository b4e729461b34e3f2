/*
 * Icon provider that returns the drawable given at construction whatever context is passed; a null
 * context throws NullPointerException.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableProvider implements IconProvider {
    public final Drawable drawable;

    public DrawableProvider(Drawable drawable2) {
        this.drawable = drawable2;
    }

    @Override
    public final Drawable getIcon(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.drawable;
    }
}
