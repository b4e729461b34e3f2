package app.core;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AndroidResourceUriResolver implements Mapper {
    @Override
    public final Object map(Object uri, ImageRequestConfig2 options) {
        try {
            String schemeSpecificPart;
            Uri uri2 = (Uri) uri;
            // Only the two-segment type/name form qualifies, so a URI already holding an id has
            // one path segment and yields null.
            if (Intrinsics.areEqual(uri2.getScheme(), "android.resource") &&
                    (schemeSpecificPart = uri2.getAuthority()) != null &&
                    !StringsKt.isBlank(schemeSpecificPart) &&
                    uri2.getPathSegments().size() == 2) {
                String authority = uri2.getAuthority();
                if (authority == null) {
                    authority = "";
                }
                String str = authority;
                PackageManager packageManager = options.context.getPackageManager();
                Resources resources = packageManager.getResourcesForApplication(str);
                List pathSegments2 = uri2.getPathSegments();
                String str2 = (String) pathSegments2.get(0);
                int idFromName = resources.getIdentifier(
                        (String) pathSegments2.get(1),
                        str2,
                        str);
                // getIdentifier returns 0 when the package has no resource of that type and name.
                if (idFromName != 0) {
                    String string = "android.resource://" + str + "/" + idFromName;
                    Uri parse = Uri.parse(string);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                    return parse;
                }
                throw new IllegalStateException(("Invalid android.resource URI: " + uri2).toString());
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
