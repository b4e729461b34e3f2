/*
 * Callback pair that receives a ResultCallback either on error or together with a result.
 */
package app.core;

public interface ResultListener {
    void onError(ResultCallback resultCallback);

    void onResult(ResultCallback stationsCallback);
}
