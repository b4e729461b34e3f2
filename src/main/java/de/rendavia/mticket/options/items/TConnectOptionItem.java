package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.tconnect.TConnectClientListFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

/**
 * This OptionItem can be used to add the possibility to show the TickeosConnect App Management to the OptionScreen.
 * It will not appear when the TickeosConnect and native login features are not active
 * in the current Backendconfig (license detection).
 * <p>
 * It is only visible for the user/password and authorization auth types.
 */

public class TConnectOptionItem extends BaseOptionItem {

    /**
     * Both features must be active; if either is missing, the item is hidden.
     */
    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return backend.hasFeatureTickeosConnect() && backend.hasFeatureNativeLogin();
    }

    /**
     * Any other auth type, including null, hides the item.
     */
    @Override
    public boolean isVisible(MobileShopAuthType mobileShopAuthType) {
        return mobileShopAuthType == MobileShopAuthType.USER_PASSWORD ||
                mobileShopAuthType == MobileShopAuthType.AUTHORIZATION;
    }

    /**
     * Pushes the client list with a null tag through the TickeosActivity fragment manager. Any
     * other host throws IllegalStateException.
     */
    @Override
    public void onAction(@NonNull BaseOptionFragment fragment) {
        if (fragment.getActivity() instanceof TickeosActivity) {
            ((TickeosActivity) fragment.getActivity()).getEosFragmentManager().performFragmentTransaction(new TConnectClientListFragment(), null);
        } else {
            throw new IllegalStateException("couldn't perform action without TickeosActivity");
        }
    }
}
