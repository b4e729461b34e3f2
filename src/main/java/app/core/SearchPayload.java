package app.core;

/**
 * Body of the surrounding points service, sent and received: the request, its parameters and the
 * service's error.
 */
public final class SearchPayload {
    private SearchRequest request;
    private SearchParams params;
    private ApiError error;

    public final SearchRequest getRequest() {
        return request;
    }

    public final void setRequest(SearchRequest request) {
        this.request = request;
    }

    public final void setParams(SearchParams params) {
        this.params = params;
    }

    public final ApiError getError() {
        return error;
    }
}
