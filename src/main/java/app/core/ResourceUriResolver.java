/*
 * Maps an integer resource id to an android.resource URI in the request context's package. It
 * returns null when the id does not resolve.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceUriResolver implements Mapper {

    @Override
    public final Object apply(Object data, ImageRequestConfig2 options) {
        Context context = options.context;
        int resId = ((Number) data).intValue();
        try {
            // getResourceEntryName throws NotFoundException for an unknown id, which the catch
            // below turns into null.
            if (context.getResources().getResourceEntryName(resId) == null) {
                return null;
            } else {
                Uri parse = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
                Intrinsics.checkExpression(parse, "parse(this)");
                return parse;
            }
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
