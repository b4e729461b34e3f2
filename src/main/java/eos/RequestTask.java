package eos;

import android.os.AsyncTask;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.exception.HttpResponseStatusException;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.BaseHttpResponse;

/**
 * Runs one {@link BaseHttpRequest} off the main thread. The parameters are the request and a task
 * name; the callback gets the result on the main thread, or onAuthRequired if the request could
 * not be authenticated.
 */
public class RequestTask<T> extends AsyncTask<Object, Void, RequestResult<T>> {
    private static final String TAG = "RequestTask";

    public interface RequestCallback<T> {
        void onAuthRequired();

        void onRequestResult(RequestResult<T> requestResult);
    }

    private final RequestCallback<T> mCallback;
    private boolean mAuthRequired;

    public RequestTask(RequestCallback<T> callback) {
        mCallback = callback;
    }

    /**
     * Runs the request on the thread pool, in parallel to other tasks.
     */
    public RequestTask<T> executeRequest(BaseHttpRequest<T> request, String taskName) {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request, taskName);
        return this;
    }

    public RequestTask<T> start(BaseHttpRequest<T> request, String taskName) {
        return executeRequest(request, taskName);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected RequestResult<T> doInBackground(Object... params) {
        final BaseHttpRequest<T> request = (BaseHttpRequest<T>) params[0];
        final String taskName = (String) params[1];
        try {
            final T result = request.executeWithName(taskName);
            return new RequestResult<>(request.getResponse(), result);
        } catch (AuthRequiredException e) {
            LogCat.v(TAG, taskName + ": " + e.getMessage());
            mAuthRequired = true;
            return null;
        } catch (HttpResponseStatusException e) {
            // the response holds the status that was not accepted
            return new RequestResult<>(request.getResponse(), null);
        } catch (Exception e) {
            LogCat.stackTrace(TAG, e);
            return new RequestResult<>(new BaseHttpResponse(e), null);
        }
    }

    @Override
    protected void onPostExecute(RequestResult<T> result) {
        if (mAuthRequired) {
            mCallback.onAuthRequired();
        } else {
            mCallback.onRequestResult(result);
        }
    }
}
