package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class InitialsUtil {
    /**
     * Two-letter initials come from the stored first and last names, or else from a TICKeos
     * token's "name" claim. An empty string is returned when neither gives a result.
     */
    public static String getInitials(Context context) {
        MobileShopSession session = ServiceLocator.get(context).getMobileShopSession();
        SessionKey firstNameKey = SessionKey.TCONNECT_FIRST_NAME;
        PreferenceStore preferences = session.preferences;
        boolean hasFirstName = preferences.contains(firstNameKey);
        String str = "";
        String missing = null;
        if ((hasFirstName ? preferences.getString(firstNameKey, "") : null) != null) {
            SessionKey lastNameKey = SessionKey.TCONNECT_LAST_NAME;
            PreferenceStore store = session.preferences;
            if ((store.contains(lastNameKey) ? store.getString(lastNameKey, "") : null) != null) {
                // Both stored names must be non-empty here. charAt(0) on an empty one throws
                // StringIndexOutOfBoundsException.
                return new StringBuilder().append(String.valueOf((store.contains(firstNameKey) ? store.getString(firstNameKey, "") : null).charAt(0)))
                        .append((store.contains(lastNameKey) ? store.getString(lastNameKey, "") : missing).charAt(0)).toString();
            }
        }
        // fall back to the name claim in the payload of a TICKeos token
        if (!session.getStoredAuthorizations().isEmpty()) {
            // Every TICKeos authorization is checked, and a later match overwrites an earlier one.
            // Only a name of exactly two space-separated parts counts: "Jane Doe" gives "JD",
            // while a three-part name gives nothing.
            for (Authorization authorization : session.getStoredAuthorizations()) {
                if (authorization.getCredential().getProvider().equals("TICKeos")) {
                    // Segment 1 of the split token is the payload, decoded with Base64 default
                    // flags.
                    byte[] decoded = Base64.decode(JwtTicketUtil.splitJwt(authorization.getCredential().getToken())[1], 0);
                    String payload = decoded == null ? null : new String(decoded, StandardCharsets.UTF_8);
                    TConnectClient claims = (TConnectClient) new JsonConverter().fromJson(TConnectClient.class, payload);
                    JsonValue nameValue;
                    String fullName;
                    if (claims.members.containsKey("name") && (nameValue = claims.get("name").getAsJsonValue()).value instanceof String) {
                        fullName = nameValue.getAsString();
                    } else {
                        fullName = null;
                    }
                    if (fullName != null) {
                        String[] split = fullName.split(" ");
                        if (split.length == 2) {
                            str = String.valueOf(split[0].charAt(0)) + split[1].charAt(0);
                        }
                    }
                }
            }
        }
        return str;
    }

    public static boolean isGraphicText(CharSequence charSequence) {
        return charSequence != null && TextUtils.isGraphic(charSequence);
    }
}
