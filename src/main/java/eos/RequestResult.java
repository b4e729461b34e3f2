package eos;

import de.rendavia.mticket.request.BaseHttpResponse;

/**
 * What a finished request hands back: the response (with its status) and the parsed result, which
 * is null when the request failed.
 */
public class RequestResult<T> {

    private final BaseHttpResponse mResponse;
    private final T mResult;

    public RequestResult(BaseHttpResponse response, T result) {
        mResponse = response;
        mResult = result;
    }

    public BaseHttpResponse getResponse() {
        return mResponse;
    }

    public T getResult() {
        return mResult;
    }

    @Override
    public String toString() {
        return "RequestResult{response=" + (mResponse == null ? null : mResponse.getHttpResponseStatus()) + ", result=" + mResult + "}";
    }
}
