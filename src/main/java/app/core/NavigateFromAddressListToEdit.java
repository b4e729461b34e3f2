package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Address list's action to address edit; it shares its target with
 * NavigateFromProfileToAddressEdit.
 */
final class NavigateFromAddressListToEdit extends i05 implements pm3 {
    public static final NavigateFromAddressListToEdit INSTANCE = new NavigateFromAddressListToEdit();

    public NavigateFromAddressListToEdit() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_address_edit;
        return rba.a;
    }
}
