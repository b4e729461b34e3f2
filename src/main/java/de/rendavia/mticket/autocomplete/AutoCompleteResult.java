package de.rendavia.mticket.autocomplete;

import de.rendavia.mticket.request.BaseHttpResponse;

import java.util.List;

/**
 * Result of an autocomplete request: the raw response and the candidates read from it (null if
 * the response held none).
 *
 * @param <T>
 *            Content.
 */
public class AutoCompleteResult<T> {

    private final BaseHttpResponse mResponse;
    private final List<T> mAutocompleteResult;

    public AutoCompleteResult(BaseHttpResponse response, List<T> autocompleteResult) {
        mResponse = response;
        mAutocompleteResult = autocompleteResult;
    }

    public BaseHttpResponse getResponse() {
        return mResponse;
    }

    public List<T> getAutocompleteResult() {
        return mAutocompleteResult;
    }
}
