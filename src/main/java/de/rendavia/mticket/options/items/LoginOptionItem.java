/*
 * Option entry that toggles between login and logout, and it takes its text and info from the
 * current session rather than from the configured fields. Its text is the logout string while the
 * session is registered and authenticated, and the login string otherwise. Its info is the
 * username that fits the session's auth type. Taps go to loginUser or logoutUser on the option
 * fragment set through setOptionFragment, not to the fragment argument.
 */
package de.rendavia.mticket.options.items;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;

import eos.StringIds;

/**
 * An object representing an option item used for
 * triggering the process of logging in.
 */
public class LoginOptionItem extends BaseOptionItem {

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        // Either native login or TConnect support is enough to license this entry.
        return backend.hasFeatureNativeLogin() || backend.hasFeatureTickeosConnect();
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        // Nothing happens until setOptionFragment has supplied a fragment.
        if (getOptionFragment() != null) {
            // The same registered-and-authenticated check drives getText, so the label and the
            // action stay in step.
            if (MobileShopSession.isRegisteredAndAuthenticated(getContext())) {
                getOptionFragment().logoutUser();
            } else {
                getOptionFragment().loginUser();
            }
        }
    }

    /**
     * Built fresh on each call and never null. It returns an empty string when the session is not
     * authenticated or the auth type has no username source.
     */
    @Override
    public String getInfo() {
        final SpannableStringBuilder sb = new SpannableStringBuilder();

        final MobileShopAuthType authType = MobileShopSession.getAuthType(getContext());
        String username = null;

        if (MobileShopSession.isAuthenticated(getContext())) {
            // User/password and authorization share the stored username, TCONNECT uses its own
            // username, and any other type leaves username null.
            if (authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION) {
                username = MobileShopSession.getUsernameOrNull(getContext());
            } else {
                if (authType == MobileShopAuthType.TCONNECT) {
                    username = MobileShopSession.getTconnectUsername(getContext());
                }
            }
        }

        if (username != null) {
            sb.append(username);
        }

        return sb.toString();
    }

    @Override
    public String getText() {
        // Ignores both the configured text and any value from resolveTextAndInfo.
        final boolean isLoggedIn = MobileShopSession.isRegisteredAndAuthenticated(getContext());
        return isLoggedIn ? getContext().getString(StringIds.eos_ms_logout) : getContext().getString(StringIds.eos_ms_login);
    }

    /**
     * Declares the login and logout actions that onAction triggers.
     */
    public interface LoginOptionItemListener {
        void loginUser();

        void logoutUser();
    }
}
