/*
 * Builds a GET request that looks up locations near a device position and parses the JSON reply
 * into a list of LocationModel. create() formats latitude and longitude as decimal strings,
 * appends them with format=json as query parameters to the given base URL and wraps the result in
 * a new request. createResponseObject falls back to an empty list when parsing throws.
 */
package de.rendavia.mticket.request.location;

import android.content.Context;
import android.location.Location;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import app.core.LocationModel;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.GetRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A search location request.
 */
public class GeoLocationRequest extends GetRequest<List<LocationModel>> {

    public GeoLocationRequest(final Context context, final URL url) {
        super(context, url);
    }

    /**
     * Creates a search location request.
     * 
     * @param context
     *            The application context.
     * @param geoLocationUrl
     *            The base search url.
     * @param location
     *            The current location.
     * @return A instance of the {@link GeoLocationRequest}
     * @throws MalformedURLException
     */
    public static GeoLocationRequest create(final Context context, final String geoLocationUrl,
            final Location location) throws MalformedURLException {
        // Locale.US forces a dot as the decimal separator, so a German default locale cannot turn
        // 52.52 into "52,52".
        final NumberFormat format = DecimalFormat.getInstance(Locale.US);
        format.setMinimumFractionDigits(0);
        // Up to ten fraction digits keep the precision of the coordinate, and with no minimum,
        // trailing zeros are dropped: 13.4050 is written as 13.405.
        format.setMaximumFractionDigits(10);
        // At least one integer digit means 0.5 is written as "0.5", not ".5".
        format.setMinimumIntegerDigits(1);

        final StringBuilder sb = new StringBuilder(geoLocationUrl);
        // A "?" is appended directly, so the base URL must not carry a query of its own; for
        // latitude 52.52 and longitude 13.405 the result ends in
        // "?format=json&lat=52.52&lon=13.405".
        sb.append("?format=json");
        try {
            sb.append("&lat=").append(URLEncoder.encode(format.format(location.getLatitude()), "UTF-8"));
            sb.append("&lon=").append(URLEncoder.encode(format.format(location.getLongitude()), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
          // UTF-8 is a charset every Java platform must support, so this branch is not reached in
          // practice.
          e.printStackTrace();
        }
        // An invalid base URL makes this throw MalformedURLException, which create passes on to
        // its caller.
        final URL url = new URL(sb.toString());
        
        final GeoLocationRequest request = new GeoLocationRequest(context, url);
        return request;
    }

    @Override
    protected List<LocationModel> createResponseObject(BaseHttpResponse baseHttpResponse) {
        try {
            final Type type = new TypeToken<List<LocationModel>>() {
            }.getType();

            // A null or empty body makes Gson return null here, not the empty list.
            final List<LocationModel> baseLocation = GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), type);

            return baseLocation;
        } catch (Exception e) {
            // Any exception during parsing, such as malformed JSON, is logged and turned into an
            // empty list.
            LogCat.e("BaseHttpRequest", "createResponseObject failed: " + e.getMessage());
        }
        return new ArrayList<LocationModel>();
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }
}
