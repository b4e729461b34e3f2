/*
 * Guest-checkout option backed by a boolean preference for prefilling personal data. It is offered
 * only when the backend supports both guest checkout and prefill, and it is clickable only while
 * no shop session is logged in. bindView flips the stored flag, which reads as false when it is
 * unset.
 */
package app.core;

public class PersonalDataPrefillOption
extends BaseOptionItem {
    @Override
    public final boolean isSelectable() {
        return PreferencesHelper.getBoolean2(this.context, PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false);
    }

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.hasGuestCheckout() && backendConfig.hasPrefillCustomerDataGuestCheckout();
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        return !ServiceLocator.get(this.context).getMobileShopSession().isLoggedIn();
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        boolean bl = this.isSelectable();
        PreferenceKey preferenceKey = PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA;
        if (bl) {
            // Switching the option off also removes the saved prefill fields, so no stale fields
            // are used if the option is switched on again.
            PreferencesHelper.putBoolean3(this.context, preferenceKey, false);
            PreferenceKey preferenceKey2 = PreferenceKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL;
            PreferencesHelper.remove3(this.context, preferenceKey2);
        } else {
            PreferencesHelper.putBoolean3(this.context, preferenceKey, true);
        }
    }
}
