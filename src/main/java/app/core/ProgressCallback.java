/*
 * Receives int progress and error codes and a final ContainerNode result.
 */
package app.core;

public interface ProgressCallback {
    void onError(int i);

    void onProgress(int i);

    void onResult(ContainerNode containerNode);
}
