package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Single shared instance. It sets field a of the action builder to the contact list fragment id.
 */
final class ContactListAction extends i05 implements pm3 {
    public static final ContactListAction INSTANCE = new ContactListAction();

    public ContactListAction() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 actionBuilder = (d46) obj;
        vi4.f(actionBuilder, "$this$action");
        actionBuilder.a = R.id.eos_mob_journeyoptions__nav_fragment_contact_list;
        return rba.a;
    }
}
