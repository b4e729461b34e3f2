/*
 * Builds two-letter user initials from session data and checks text for visible characters.
 */
package de.rendavia.mticket.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import de.rendavia.mticket.model.login.Authorization;
import de.rendavia.mticket.model.login.AuthorizationHeader;
import de.rendavia.mticket.session.MobileShopSession;

public class StringUtils {

    private StringUtils() {

    }

    /**
     * Uses the first letter of the stored first and last name when both are non-empty. Otherwise
     * it scans the name claim of every authorization token. A value of exactly two space-separated
     * words, such as "Jane Doe", gives "JD", and later tokens overwrite earlier matches. With no
     * usable source the result is an empty string.
     */
    public static String getInitials(Context context) {
        String initials = "";
        if (TextUtils.isEmpty(MobileShopSession.getTconnectFirstname(context))
                || TextUtils.isEmpty(MobileShopSession.getTconnectLastname(context))) {
            if(!MobileShopSession.getAuthorization(context).isEmpty()) {
                for (Authorization auth : MobileShopSession.getAuthorization(context)) {
                    final AuthorizationHeader header = auth.getHeader();
                    // if invalid jwt, don't set name.
                    String username = JWTHelper.getDecodedValue(header.getValue(), "name");
                    if (username != null) {
                        // A single space is the separator, so three words or a doubled space
                        // produce more than two parts and are skipped.
                        String[] splitted = username.split(" ");
                        if (splitted.length == 2) {
                            initials = splitted[0].substring(0, 1) + splitted[1].substring(0, 1);
                        }
                    }
                }
            }
        } else {
            initials = MobileShopSession.getTconnectFirstname(context).substring(0, 1) + MobileShopSession.getTconnectLastname(context).substring(0, 1);
        }
        return initials;
    }

    /**
     * Null counts as not graphic; otherwise the result is true only if some character is visible.
     */
    public static boolean isGraphic(@Nullable CharSequence text) {
        return (text != null) && TextUtils.isGraphic(text);
    }
}
