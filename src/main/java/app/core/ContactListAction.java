/*
 * Shared lambda instance used as an action builder block: it sets the action's destination to the
 * contact list fragment id and returns Unit. The journey options graph attaches it to the action
 * from the options fragment to the contact list.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ContactListAction extends Lambda implements Function1 {
    public static final ContactListAction INSTANCE = new ContactListAction();

    public ContactListAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder actionBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(actionBuilder, "$this$action");
        actionBuilder.setDestinationId(R.id.eos_mob_journeyoptions__nav_fragment_contact_list);
        return Unit.INSTANCE;
    }
}
