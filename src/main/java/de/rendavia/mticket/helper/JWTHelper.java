/*
 * Reads claims from the payload of a JWT. splitToken breaks the token on dots, and the second part
 * is Base64-decoded into UTF-8 JSON and parsed with Gson. getDecodedValue returns a string claim,
 * while isJWTLongerValidThanPeriod compares the numeric exp claim with a time window.
 * isJWTLongLasting applies the fourteen-day check to every stored session authorization of one
 * header type, using a single clock reading for all of them.
 */
package de.rendavia.mticket.helper;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.model.login.Authorization;
import de.rendavia.mticket.model.login.AuthorizationHeader;
import de.rendavia.mticket.session.MobileShopSession;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

public class JWTHelper {
    private static final String TAG = "JWTHelper";

    private static final String KEY_EXPIRATION_TIME = "exp";
    private static final long SECONDS_TO_MILLIS_MULTIPLIER = 1000;
    /**
     * Fourteen days in milliseconds is 14 × 86,400 s × 1000 = 1,209,600,000. The long multiplier
     * keeps the product in long arithmetic.
     */
    private static final long FOURTEEN_DAYS_IN_MILLIS = 14 * 24 * 60 * 60 * SECONDS_TO_MILLIS_MULTIPLIER;

    private JWTHelper() {

    }


    /**
     * Returns the claim named key only when it is a JSON string; missing keys, numbers, booleans,
     * objects and arrays yield null. The payload is decoded with the URL-safe Base64 alphabet, and
     * the token needs at least one dot so that a second part exists.
     */
    public static String getDecodedValue(String jwt, String key) {

        String payloadJSON;
        String[] parts = splitToken(jwt);
        payloadJSON = newStringUTF8(Base64.decode(parts[1], Base64.URL_SAFE));
        JsonObject json = new Gson().fromJson(payloadJSON, JsonObject.class);

        if (json.has(key) && json.get(key).isJsonPrimitive()) {
            JsonPrimitive value = json.get(key).getAsJsonPrimitive();
            if (value.isString()) {
                return value.getAsString();
            }
        }

        return null;
    }

    /**
     * Decodes the second token part with the default Base64 alphabet; a null byte array becomes a
     * null string.
     */
    private static String getPayloadJSON(String[] parts) {
        return newStringUTF8(Base64.decode(parts[1], Base64.DEFAULT));
    }

    /**
     * Checks if JWT is valid for the next 14 days or longer.
     *
     * @param jwt jwt one jwt token
     * @return true if token is valid 14 days or longer
     */
    public static boolean isJWT14DaysValid(String jwt, long nowMillis) {
        return jwt != null && isJWTLongerValidThanPeriod(nowMillis, FOURTEEN_DAYS_IN_MILLIS, jwt);
    }

    /**
     * Checks if all tokens are valid for the next 14 days or longer.
     * @param context application context
     * @return true if all tokens are valid 14 days or longer
     */
    public static boolean isJWTLongLasting(Context context) {
        List<Authorization> authorization = MobileShopSession.getAuthorization(context);

        // Having no stored authorizations counts as not long lasting, so a null or empty list
        // returns false rather than true.
        if (authorization == null || authorization.isEmpty()) {
            return false;
        }
        // The time is read once before the loop so that every token is compared against the same
        // instant.
        long currentTime = ServiceUtils.getRealTime();
        boolean isLongLasting = true;
        for (Authorization auth : authorization) {
            AuthorizationHeader header = auth.getHeader();
            // Only headers of this fixed type are checked and other types never change the result.
            // A null token value counts as not valid.
            if ("TICKeos".equals(header.getType()) && !isJWT14DaysValid(header.getValue(), currentTime)) {
                isLongLasting = false;
            }
        }
        return isLongLasting;
    }

    /**
     * Subtracts period from the expiry and requires the result to lie strictly after now. Example:
     * exp 2,000,000 s becomes 2,000,000,000 ms, and minus fourteen days (1,209,600,000) gives
     * 790,400,000, so the check passes only while now is below that value. A missing or
     * non-numeric exp claim returns false.
     */
    public static boolean isJWTLongerValidThanPeriod(long now, long period, @NonNull String jwt) {
        final String[] parts = splitToken(jwt);
        final String payloadJSON = getPayloadJSON(parts);
        if (payloadJSON == null) {
            return false;
        }
        final JsonObject json = new Gson().fromJson(payloadJSON, JsonObject.class);

        if (json.has(KEY_EXPIRATION_TIME)) {
            JsonElement expirationTime = json.get(KEY_EXPIRATION_TIME);
            if (expirationTime.isJsonPrimitive()) {
                JsonPrimitive exp = expirationTime.getAsJsonPrimitive();
                if (exp.isNumber()) {
                    long expTime = exp.getAsLong();
                    // exp is in seconds, while Date expects milliseconds.
                    Date expDate = new Date(expTime * SECONDS_TO_MILLIS_MULTIPLIER);

                    Date todayPlusPeriod = new Date(expDate.getTime() - period);

                    return todayPlusPeriod.after(new Date(now));
                }
            }
        }
        return false;
    }

    private static String newStringUTF8(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * String.split drops trailing empty strings, so "h.p." yields two parts. The padding restores
     * the empty third part when the token ends with a dot.
     */
    private static String[] splitToken(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length == 2 && jwt.endsWith(".")) {
            //Tokens with alg='none' have empty String as Signature.
            parts = new String[]{parts[0], parts[1], ""};
        }
        return parts;
    }
}
