/*
 * Decides whether stored authorizations are fresh enough by reading the exp claim from each
 * TICKeos token's JWT payload. allTicketsValid takes the stored authorizations and the current
 * time from ServiceLocator, splits each TICKeos token with splitJwt, Base64-decodes the middle
 * part and parses it with Gson. A token passes only if its expiry lies more than fourteen days
 * after the current time; any other TICKeos outcome makes the whole result false.
 */
package app.core;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class JwtTicketUtil {
    /**
     * Returns false for an empty list. Otherwise it returns true only if every TICKeos
     * authorization passes; other types are skipped, so a list with no TICKeos entries yields
     * true.
     */
    public static boolean allTicketsValid(Context context) {
        List<Authorization> authorizationList = ServiceLocator.get(context).getMobileShopSession().getStoredAuthorizations();
        if (authorizationList.isEmpty()) {
            return false;
        }

        // Used as milliseconds since the epoch, because it goes straight into new Date.
        long clientTime = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();

        boolean allValid = true;
        for (Authorization authorization : authorizationList) {
            AuthorizationHeader authorizationHeader = authorization.toHeader();
            if ("TICKeos".equals(authorizationHeader.getType())) {
                String accessToken = authorizationHeader.getValue();
                if (accessToken != null) {
                    // Expects at least one dot in the token, because chunks[1] is read as the
                    // payload part.
                    String[] chunks = splitJwt(accessToken);

                    byte[] payloadBytes = Base64.decode(chunks[1], Base64.DEFAULT);
                    String payloadString;
                    if (payloadBytes == null) {
                        payloadString = null;
                    } else {
                        payloadString = new String(payloadBytes, StandardCharsets.UTF_8);
                    }

                    if (payloadString != null) {
                        JsonObject jsonObject = new Gson().fromJson(payloadString, JsonObject.class);
                        if (jsonObject.has("exp")) {
                            JsonElement expValue = jsonObject.get("exp");
                            if (expValue instanceof JsonPrimitive) {
                                JsonPrimitive expPrimitive = expValue.getAsJsonPrimitive();
                                if (expPrimitive.isNumber()) {
                                    long exp = expPrimitive.getAsLong();
                                    // exp is in seconds and Date takes milliseconds. For example,
                                    // exp 2,000,000 gives 2,000,000,000 ms, and the threshold is
                                    // 2,000,000,000 − 1,209,600,000 = 790,400,000 ms.
                                    Date expDate = new Date(exp * 1000L);
                                    // valid only if still at least two weeks before expiry
                                    Date expirationThreshold = new Date(expDate.getTime() - 14 * 24 * 60 * 60 * 1000L);
                                    // The comparison is strict, so a client time exactly at the
                                    // threshold fails; continue skips the line that sets allValid
                                    // to false.
                                    if (expirationThreshold.after(new Date(clientTime))) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached for a TICKeos token with no value, a null decoded payload, a missing or
                // non-numeric exp, or an expiry fourteen days or less away.
                allValid = false;
            }
        }

        return allValid;
    }

    /**
     * Splits on literal dots: "h.p.s" gives three parts, "h.p." gives ["h", "p", ""], and "h.p"
     * stays at two parts.
     */
    public static String[] splitJwt(String jwt) {
        String[] chunks = jwt.split("\\.");
        if (chunks.length == 2 && jwt.endsWith(".")) {
            // String.split() ignores a single trailing delimiter,
            // so add an empty string for the signature.
            return new String[]{chunks[0], chunks[1], ""};
        }
        return chunks;
    }
}
