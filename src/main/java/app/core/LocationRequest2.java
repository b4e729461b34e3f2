/*
 * Builds a signed request whose URL carries a location's latitude and longitude as query
 * parameters, and parses the JSON response into a list of LocationModel objects. The create method
 * formats both coordinates the same way, appends them to the base URL and wraps the URL in a new
 * instance. parseResponse later turns the payload message into the list and falls back to an empty
 * list when parsing fails.
 */
package app.core;

import android.content.Context;
import android.location.Location;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.reflect.TypeToken;

public class LocationRequest2 extends BasicAuthRequest {
    public static LocationRequest2 create(Context context, String baseUrl, Location location) throws MalformedURLException {
        // The US locale keeps a dot as the decimal separator. Allowing up to ten fraction digits
        // keeps precision, while zero minimum fraction digits drops trailing zeros: 48.7758
        // formats as "48.7758" and 9.0 as "9".
        NumberFormat decimalFormatter = NumberFormat.getInstance(Locale.US);
        decimalFormatter.setMinimumFractionDigits(0);
        decimalFormatter.setMaximumFractionDigits(10);
        decimalFormatter.setMinimumIntegerDigits(1);

        // Set URL parameters
        StringBuilder sb = new StringBuilder(baseUrl);
        // The base URL is expected to carry no query string yet, because this always opens one
        // with "?".
        sb.append("?format=json");

        try {
            sb.append("&lat=")
                    .append(URLEncoder.encode(decimalFormatter.format(location.getLatitude()), "UTF-8"));
            sb.append("&lon=")
                    .append(URLEncoder.encode(decimalFormatter.format(location.getLongitude()), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        URL url = new URL(sb.toString());
        return new LocationRequest2(context, url);
    }

    @Override
    public Object parseResponse(ErrorPayload payload) {
        List trips;
        try {
            Type listType = new TypeToken<List<LocationModel>>() {}.getType();
            // Any parse failure, such as malformed JSON, is logged and replaced by an empty list.
            // A body that is JSON null may still make Gson return null.
            trips = (List) JsonSupport.gson.fromJson(payload.message, listType);
        } catch (Exception e) {
            Logger2.log("BaseHttpRequest", "createResponseObject failed: " + e.getMessage());
            trips = new ArrayList<>();
        }
        return trips;
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    public LocationRequest2(Context context, URL url) {
        super(context, url);
    }
}
