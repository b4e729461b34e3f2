/*
 * Sets the destination of a navigation action to the subscription detail fragment.
 * SubscriptionModule passes the shared INSTANCE as the builder block of its list-to-detail action.
 */
package app.core;

import androidx.navigation.NavActionBuilder;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubscriptionDetailAction extends Lambda implements Function1 {
	public static final SubscriptionDetailAction INSTANCE = new SubscriptionDetailAction();

	public SubscriptionDetailAction() {
		// An arity of 1 matches invoke's single NavActionBuilder argument.
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		NavActionBuilder builder = (NavActionBuilder) o;
		builder.setDestinationId(R.id.eos_mob_subscription__nav_fragment_subscription_detail);
		return Unit.INSTANCE;
	}
}
