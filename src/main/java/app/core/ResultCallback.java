/*
 * Receives the outcome of an operation: either a failure Throwable or the list of NamedItem
 * results on success.
 */
package app.core;

import java.util.List;

public interface ResultCallback {
    void onError(Throwable error);

    void onSuccess(List<NamedItem> items);
}
