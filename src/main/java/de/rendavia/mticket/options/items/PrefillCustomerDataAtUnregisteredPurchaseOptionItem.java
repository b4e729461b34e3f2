/*
 * Backs a checkbox option that records whether customer data should be prefilled during
 * unregistered purchases, using a boolean in SharedPrefs. The stored flag is the checkbox state,
 * and onAction flips it. Turning it off also writes null to the stored prefill customer fields, so
 * no previously saved data remains to be prefilled. The item is offered only when the backend has
 * both the anonymous purchase and the prefill features, and only while the session's auth type is
 * not a registered one.
 */
package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

/**
 * This OptionItem offers the user to enable prefilling customer data at unregistered purchase.<br>
 * <br>
 * Disabling it also clears the stored customer fields used for prefilling.
 */
public class PrefillCustomerDataAtUnregisteredPurchaseOptionItem extends BaseOptionItem {

    private static final String TAG = "PrefillCustomerDataAtUnregisteredPurchaseOptionItem";

    @Override
    public boolean getCheckboxState() {
        // Reads false when the flag was never stored, so the option starts unchecked.
        return SharedPrefs.readBoolean(this.getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false);
    }

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return backend.hasFeatureAnonymousPurchase() && backend.hasFeaturePrefillCustomerDataAtUnregisteredPurchase();
    }

    @Override
    public boolean isVisible(MobileShopAuthType mobileShopAuthType) {
        // Visibility comes from the session's stored auth type, looked up through the context.
        return !MobileShopSession.isCurrentAuthTypeRegistered(getContext());
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {

        // Toggles on the current stored state rather than on a value passed in, so each action
        // flips the flag once.
        if (this.getCheckboxState()) {
            SharedPrefs.saveBoolean(this.getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false);
            // Null is written for the fields so that re-enabling later starts without the old
            // customer data.
            SharedPrefs.saveString(this.getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL, null);
        } else {
            SharedPrefs.saveBoolean(this.getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, true);
        }
    }
}
