package eos;

import app.core.HttpResponseStatus;

public final class WebErrorListeners {

    private WebErrorListeners() {
    }

    /**
     * Told when a web view or a request behind it fails.
     */
    public interface WebErrorListener {
        void onErrorOccurred(HttpResponseStatus status);
    }
}
