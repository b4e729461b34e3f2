package app.core;

import android.content.Context;

/**
 * A signed request that sends searchRequest and params as a JSON POST body through EnumLookup,
 * then runs the base class's send. It reads the response back into a SearchPayload and takes the
 * request and the error from it. If reading fails, the failure is logged and both the request and
 * the error are set to null.
 */
public final class ProductFetchTask extends SignedRequestTask {
    public static final String TAG = StationMonitorRequest.class.getSimpleName();

    public SearchRequest searchRequest;
    public SearchParams params;

    public ProductFetchTask(Context context, String str) {
        super(context, str);
    }

    @Override
    public final void send() {

        SearchRequest searchRequest = this.searchRequest;
        if (searchRequest != null) {
            searchRequest.getClass();
        }

        SearchPayload searchPayload = new SearchPayload();

        searchPayload.setRequest(this.searchRequest);
        searchPayload.setParams(this.params);

        EnumLookup jsonConverter = EnumLookup.INSTANCE;
        setPostData(jsonConverter.toJson(searchPayload));
        // The request is cleared before sending, so afterwards it holds only what the response
        // supplied, or null.
        this.searchRequest = null;
        super.send();
        try {
            SearchPayload s2 = (SearchPayload) jsonConverter.fromJson(SearchPayload.class, readResponse());
            this.searchRequest = s2.getRequest();
            this.mResponseException = s2.getError();

        } catch (Exception e) {
            ErrorLogger.logException(TAG, e);
            this.searchRequest = null;
            this.mResponseException = null;
        }
    }
}
