/*
 * A one-argument function that returns the MobileShopInitializer stored in a shared ErrorHandler
 * holder; the Context argument is only checked for null. The holder's element must be assigned
 * before the first call.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LibraryInitializer extends Lambda implements Function1<Context, MobileShopInitializer> {
    /**
     * The holder is read on every call rather than at construction, so an element assigned later
     * is still seen.
     */
    public final ErrorHandler<MobileShopInitializer> $mobileShopLibrary;

    public LibraryInitializer(ErrorHandler<MobileShopInitializer> errorHandler) {
        super(1);
        this.$mobileShopLibrary = errorHandler;
    }

    @Override
    public final MobileShopInitializer invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, "$this$create");
        MobileShopInitializer mobileShopInitializer = this.$mobileShopLibrary.element;
        if (mobileShopInitializer != null) {
            return mobileShopInitializer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mobileShopLibrary");
        // Unreachable, because the call before it always throws.
        throw null;
    }
}
