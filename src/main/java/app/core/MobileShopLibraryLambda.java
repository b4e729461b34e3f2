/*
 * Kotlin function from Context to the MobileShopLibrary singleton; the context is only checked for
 * null, never used, and the library is read from LibraryInternal.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MobileShopLibraryLambda extends Lambda implements Function1 {

    static {
        new MobileShopLibraryLambda();
    }

    public MobileShopLibraryLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null context throws here before the library is read, and a null library field throws
        // just below.
        Intrinsics.checkNotNullParameter((Context) obj, "");
        MobileShopLibrary mobileShopLibrary = LibraryInternal.mobileShopLibrary;
        Intrinsics.checkNotNullExpressionValue(mobileShopLibrary, "mobileShopLibrary");
        return mobileShopLibrary;
    }
}
