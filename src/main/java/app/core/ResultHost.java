/*
 * Receives a ResultData; the static helper simply forwards it to the host's onResult.
 */
package app.core;

public interface ResultHost {
    void onResult(ResultData data);

    static void onResult(ResultHost host, ResultData data) {
        host.onResult(data);
    }
}
