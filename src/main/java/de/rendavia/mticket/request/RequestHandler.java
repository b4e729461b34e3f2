package de.rendavia.mticket.request;

import android.os.AsyncTask;

import app.core.HttpResponseStatus;

import androidx.annotation.MainThread;

import de.rendavia.mticket.Cancelable;

import eos.RequestResult;
import eos.RequestTask;

import java.net.HttpURLConnection;

/**
 * The abstract class {@code RequestHandler<T>} is for easy handling of request results.
 *
 */

public abstract class RequestHandler<T> implements RequestTask.RequestCallback<T>, Cancelable {
    /**
     * The handler runs at most one task at a time. Once cancelled, it ignores every later callback
     * and cannot be executed again.
     */
    private static final String TAG = "RequestHandler";
    private RequestTask<T> mTask;
    private RequestResultCallback<T> mRequestResultCallback;
    private boolean mCancelled;

    protected RequestHandler(RequestResultCallback<T> requestResultCallback) {
        mRequestResultCallback = null;
        mCancelled = false;

        mRequestResultCallback = requestResultCallback;
    }

    @MainThread
    private boolean handleResponseStatus(BaseHttpResponse response) {
        // Only 200 counts as usable. 204 returns false without an error callback so handleResult
        // can report it as success with no body. Every other code goes to handleHttpError first.
        switch (response.getHttpResponseStatus().getStatusCode()) {
            case HttpURLConnection.HTTP_OK:
                return true; // default behaviour

            case HttpURLConnection.HTTP_NO_CONTENT:
                return false; // should be handled by subclass

            default:
                // all other errors -> will be handled by handleHttpError()
                handleHttpError(response);
                return false;
        }
    }

    @Override
    public void cancel() {
        // This is set even when no task is running, so a handler cancelled before execution
        // rejects executeWithName and ignores late callbacks.
        mCancelled = true;
        if (mTask != null) {
            // cancel the task
            mTask.cancel(true);
            mTask = null;

            // perform cleanup, since onPostExecute() isn't called anymore
            doCleanup();
        }
    }

    public RequestHandler<T> executeWithName(BaseHttpRequest<T> request, String taskName) {
        // A running or cancelled handler cannot start another request. A new one is allowed only
        // after a result or auth callback has cleared mTask.
        if (mTask != null) {
            throw new IllegalStateException("A request is already running");
        } else if (mCancelled) {
            throw new IllegalStateException("Task is cancelled");
        } else {
            RequestTask<T> task = new RequestTask<T>(this);
            task.executeRequest(request, taskName);
            mTask = task;
            return this;
        }
    }

    public RequestTask<T> getTask() {
        return mTask;
    }

    /**
     * This method gets called when the response has a http error code else than HTTP_OK or HTTP_NO_CONTENT.
     */
    @MainThread
    protected void handleHttpError(BaseHttpResponse response) {
        if (mRequestResultCallback != null) {
            mRequestResultCallback.onError(response.getHttpResponseStatus());
        }
    }

    /**
     * This method gets called when the request did not deliver a usable result.
     */
    @MainThread
    protected void onRequestFailed(RequestResult<T> result) {

    }

    /**
     * Handles the result of a finished request.
     */
    @MainThread
    protected void handleResult(RequestResult<T> requestResult) {
        // 200 with a null result goes to onRequestFailed. 204 reports success with null. Any other
        // code has already reached handleHttpError and then also goes to onRequestFailed.
        if (handleResponseStatus(requestResult.getResponse())) {
            if (requestResult.getResult() != null) {
                if (mRequestResultCallback != null) {
                    mRequestResultCallback.onSuccess(requestResult.getResult());
                }
            } else {
                onRequestFailed(requestResult);
            }
        } else {
            if (requestResult.getResponse().getHttpResponseStatus().getStatusCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                if (mRequestResultCallback != null) {
                    mRequestResultCallback.onSuccess(null);
                }
            } else {
                onRequestFailed(requestResult);
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return mCancelled;
    }

    public boolean isRunning() {
        if (mTask == null) {
            return false;
        }

        // A task that has finished but whose callback has not yet cleared mTask is not counted as
        // running.
        if (mTask.getStatus() == AsyncTask.Status.FINISHED) {
            return false;
        }

        return true;
    }

    @Override
    @MainThread
    public final void onAuthRequired() {
        // mTask is cleared before doAuth so a subclass can call executeWithName again from doAuth
        // without hitting the "already running" check.
        if (!mCancelled) {
            // handler is done, will be recreated if necessary
            mTask = null;

            // perform cleanup
            doCleanup();

            // re-auth
            doAuth();
        }
    }

    @Override
    @MainThread
    public final void onRequestResult(RequestResult<T> requestResult) {
        // mTask is cleared before handleResult so callbacks can start a follow-up request on this
        // same handler.
        if (!mCancelled) {
            // handler is done, recreated if necessary
            mTask = null;

            // perform cleanup
            doCleanup();

            // start handling result
            handleResult(requestResult);
        }
    }

    @MainThread
    protected void doCleanup() {

    }

    @MainThread
    protected void doAuth() {

    }
}
