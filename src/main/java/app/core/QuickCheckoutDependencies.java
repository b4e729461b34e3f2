/*
 * Carries the Android context, the shop session and the quick-checkout payment repository together
 * as one value. The constructor rejects null for each of the three, so holders can use the fields
 * without null checks.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class QuickCheckoutDependencies {
    public final Context context;
    public final MobileShopSession session;
    public final QuickCheckoutPaymentRepository quickCheckoutPaymentRepository;

    public QuickCheckoutDependencies(Context context, MobileShopSession session, QuickCheckoutPaymentRepository quickCheckoutPaymentRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(quickCheckoutPaymentRepository, "quickCheckoutPaymentRepository");
        this.context = context;
        this.session = session;
        this.quickCheckoutPaymentRepository = quickCheckoutPaymentRepository;
    }
}
