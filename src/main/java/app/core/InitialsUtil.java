/*
 * Builds two-letter initials for the signed-in user. It first uses the stored first and last
 * names. Otherwise it uses the "name" claim in the payload of stored authorization tokens of one
 * fixed header type. It returns an empty string when neither source yields initials.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

public class InitialsUtil {
    public static String getInitials(Context context) {
        MobileShopSession session = ServiceLocator.get(context).getMobileShopSession();
        PreferenceKey firstNameKey = PreferenceKey.TCONNECT_FIRST_NAME;
        SharedPrefsWrapper preferences = session.getSharedPreferences();
        boolean hasFirstName = preferences.hasKey(firstNameKey);
        String str = "";
        String missing = null;
        // A missing key reads as null, and both null and empty count as absent; both names must be
        // non-empty. For example, "Jane" and "Doe" give "JD".
        if (!TextUtils.isEmpty(hasFirstName ? preferences.getString(firstNameKey, "") : null)) {
            PreferenceKey lastNameKey = PreferenceKey.TCONNECT_LAST_NAME;
            SharedPrefsWrapper store = session.getSharedPreferences();
            if (!TextUtils.isEmpty(store.hasKey(lastNameKey) ? store.getString(lastNameKey, "") : null)) {
                // Both names are read from preferences again to take their first characters.
                return new StringBuilder().append(String.valueOf((store.hasKey(firstNameKey) ? store.getString(firstNameKey, "") : null).charAt(0)))
                        .append((store.hasKey(lastNameKey) ? store.getString(lastNameKey, "") : missing).charAt(0)).toString();
            }
        }
        // fall back to the name claim in the payload of a TICKeos token
        if (!session.getStoredAuthorizations().isEmpty()) {
            // Every matching authorization is processed, so the last token with a two-word name
            // decides the result.
            for (Authorization authorization : session.getStoredAuthorizations()) {
                // Only authorizations whose header type equals this fixed string are decoded.
                if (authorization.toHeader().getType().equals("TICKeos")) {
                    // Segment 1 of the split token is the payload, decoded as URL-safe Base64
                    // without padding.
                    byte[] decoded = Base64.decode(JwtTicketUtil.splitJwt(authorization.toHeader().getValue())[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                    String payload = decoded == null ? null : new String(decoded, StandardCharsets.UTF_8);
                    JsonObject claims = new Gson().fromJson(payload, JsonObject.class);
                    JsonPrimitive nameValue;
                    String fullName;
                    // The name is used only when it is a JSON string; a number or an object under
                    // "name" counts as no name.
                    if (claims.has("name") && claims.get("name").isJsonPrimitive() && (nameValue = claims.get("name").getAsJsonPrimitive()).isString()) {
                        fullName = nameValue.getAsString();
                    } else {
                        fullName = null;
                    }
                    if (fullName != null) {
                        // The split is on single spaces and needs exactly two parts. "Jane Doe"
                        // gives "JD", while "Jane M Doe" or "Jane  Doe" (three parts) leave the
                        // result unchanged.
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

    /**
     * Null gives false; otherwise the result comes from TextUtils.isGraphic.
     */
    public static boolean isGraphicText(CharSequence charSequence) {
        return charSequence != null && TextUtils.isGraphic(charSequence);
    }
}
