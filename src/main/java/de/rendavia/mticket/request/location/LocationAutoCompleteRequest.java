package de.rendavia.mticket.request.location;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import app.core.LocationModel;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.GetRequest;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A request to autocomplete locations.
 */
public class LocationAutoCompleteRequest extends GetRequest<List<LocationModel>> {

    public LocationAutoCompleteRequest(final Context context, final URL url) {
        super(context, url);
    }

    /**
     * Creates a location auto complete request.
     * 
     * @param context
     *            The application context.
     * @param autoCompleteUrl
     *            The base auto complete url.
     * @param query
     *            Part of the location name.
     * @return A instance of the {@link LocationAutoCompleteRequest}
     * @throws MalformedURLException 
     * @throws UnsupportedEncodingException 
     */
    public static LocationAutoCompleteRequest create(final Context context, final String autoCompleteUrl,
            final String query) throws UnsupportedEncodingException, MalformedURLException {
        // The parameters follow a '?', so autoCompleteUrl must come without a query string.
        StringBuilder sb = new StringBuilder(autoCompleteUrl).append("?format=json");
        // URLEncoder turns spaces into '+' and non-ASCII letters into UTF-8 escapes. For example
        // "Köln Hbf" becomes "K%C3%B6ln+Hbf". A null query throws NullPointerException.
        final URL url = new URL(sb.append("&q=").append(URLEncoder.encode(query, "UTF-8")).toString());
        final LocationAutoCompleteRequest request = new LocationAutoCompleteRequest(context, url);
        return request;
    }

    @Override
    protected List<LocationModel> createResponseObject(BaseHttpResponse baseHttpResponse) {
        try {
            // An anonymous subclass keeps the generic element type, so Gson builds LocationModel
            // items rather than untyped maps.
            final TypeToken<List<LocationModel>> type =
                    new TypeToken<List<LocationModel>>() {
                    };

            final List<LocationModel> baseLocation = GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), type.getType()); 

            return baseLocation;
        } catch (Exception e) {
            // On a parse failure the error is logged and an empty list is returned instead of
            // throwing.
            LogCat.e("BaseHttpRequest", "createResponseObject failed: " + e.getMessage());
            return new ArrayList<LocationModel>();
        }
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }
}
