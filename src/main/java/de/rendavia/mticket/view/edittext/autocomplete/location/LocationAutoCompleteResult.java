/*
 * Binds the generic auto-complete result to location models by passing the HTTP response and the
 * found locations to AutoCompleteResult.
 */
package de.rendavia.mticket.view.edittext.autocomplete.location;

import app.core.LocationModel;
import de.rendavia.mticket.autocomplete.AutoCompleteResult;
import de.rendavia.mticket.request.BaseHttpResponse;

import java.util.List;

public class LocationAutoCompleteResult extends AutoCompleteResult<LocationModel> {

    public LocationAutoCompleteResult(BaseHttpResponse response, List<LocationModel> points) {
        super(response, points);
    }
}
