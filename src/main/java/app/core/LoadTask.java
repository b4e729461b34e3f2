/*
 * Runs a BaseRequest on AsyncTask's thread pool and reports to a LoadOnDone callback. onStarted is
 * called on the main thread first, and onResult afterwards with an ApiResponse2. Exceptions never
 * reach the callback. An AuthRequiredException gives a response with both parts null, and any
 * other exception gives an ErrorPayload and no body.
 */
package app.core;

import android.os.AsyncTask;

import de.rendavia.mticket.exception.AuthRequiredException;

public class LoadTask<T> extends AsyncTask<Object, Void, ApiResponse2<T>> {

    public interface LoadOnDone<T> {
        void onStarted();

        void onResult(ApiResponse2<T> response);
    }

    public final LoadOnDone<T> callback;

    public LoadTask(LoadOnDone<T> callback) {
        this.callback = callback;
    }

    public final LoadTask<T> load(BaseRequest<T> request, String name) {
        // Request and name travel as an Object array, so doInBackground expects the request at
        // index 0 and the name at index 1.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request, name);
        return this;
    }

    @Override
    protected void onPreExecute() {
        callback.onStarted();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ApiResponse2<T> doInBackground(Object... params) {
        BaseRequest<T> request = (BaseRequest<T>) params[0];
        String name = (String) params[1];
        try {
            T body = request.executeWithName(name);
            // On success the response pairs the request's response field, read after execution,
            // with the returned body.
            return new ApiResponse2<>(request.response, body);
        } catch (AuthRequiredException e) {
            Logger2.log(name, e.getMessage());
            // An auth failure is only logged, not reported as an error payload.
            return new ApiResponse2<>(null, null);
        } catch (Exception e) {
            Logger2.error(name, e);
            return new ApiResponse2<>(new ErrorPayload(e), null);
        }
    }

    @Override
    protected void onPostExecute(ApiResponse2<T> result) {
        callback.onResult(result);
    }
}
