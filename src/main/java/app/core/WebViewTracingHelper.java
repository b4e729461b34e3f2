/*
 * Static helpers that forward to platform WebView and TracingController methods.
 */
package app.core;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class WebViewTracingHelper {

    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }

    public static void setDataSuffix(String suffix) {
        // The platform accepts this only before the first WebView is created in the process.
        WebView.setDataDirectorySuffix(suffix);
    }
    
    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }
    
    public static boolean isTracing(TracingController controller) {
        return controller.isTracing();
    }
    
    public static void startTracing(TracingController controller, androidx.webkit.TracingConfig config) {
        TracingUtils.createTracingBuilder();
        throw null;
    }

    public static boolean stopTracing(TracingController controller, OutputStream stream, Executor executor) {
        // stop writes the collected trace to the stream through the executor and returns false if
        // tracing was not running.
        return controller.stop(stream, executor);
    }

    public static Looper getWebViewLooper(WebView view) {
        // Returns the looper of the thread on which the WebView was created.
        return view.getWebViewLooper();
    }
}
