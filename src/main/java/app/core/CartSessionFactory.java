package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CartSessionFactory {
    /**
     * Only mobileShopSession, guid and cart are checked for null. None of the arguments are
     * stored.
     */
    public CartSessionFactory(MobileShopSession mobileShopSession, boolean flag, String guid, Cart cart, String extra, boolean extraFlag) {
        Intrinsics.checkNotNullParameter(mobileShopSession, "mobileShopSession");
        Intrinsics.checkNotNullParameter(guid, "guid");
        Intrinsics.checkNotNullParameter(cart, "cart");
    }

    public static final class WhenMappings {
        static {
            // Maps AuthType ordinals to branch numbers: 2 to 1, 0 to 2, 3 to 3 and 1 to 4. Any
            // other ordinal stays 0, and each NoSuchFieldError is caught so the remaining entries
            // are still filled.
            int[] mapping = new int[AuthType.values().length];
            try {
                mapping[2] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[0] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[3] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[1] = 4;
            } catch (NoSuchFieldError e) {
            }
        }
    }
}
