package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Profile's action to address edit; NavigateFromAddressListToEdit sets the same target, so an id
 * change applies to both.
 */
final class NavigateFromProfileToAddressEdit extends i05 implements pm3 {
    public static final NavigateFromProfileToAddressEdit INSTANCE = new NavigateFromProfileToAddressEdit();

    public NavigateFromProfileToAddressEdit() {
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
