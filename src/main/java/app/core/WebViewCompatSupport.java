/*
 * Declares access to a list of supported feature names and to the webkit-to-compat converter
 * boundary object.
 */
package app.core;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewCompatSupport {
    String[] getFeatures();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
