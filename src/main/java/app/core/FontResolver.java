/*
 * Turns a FontResource into a Typeface by loading its resource id from the context's resources;
 * one shared INSTANCE serves every caller.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import kotlin.jvm.internal.Intrinsics;

public final class FontResolver
{
	public static final FontResolver INSTANCE = new FontResolver();

	public final Typeface loadFont(Context context, FontResource font)
	{
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(font, "font");

		Typeface typeface = context.getResources().getFont(font.resId);
		// Throws at once if the resources return no typeface, so callers never receive null.
		Intrinsics.checkNotNullExpressionValue(typeface, "context.resources.getFont(font.resId)");
		return typeface;
	}
}
