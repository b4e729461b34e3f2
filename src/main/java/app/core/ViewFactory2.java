/*
 * Factory contract that builds a ViewResult from an AndroidComposeView and a Marker50.
 */
package app.core;

import androidx.compose.ui.platform.AndroidComposeView;

public interface ViewFactory2<T extends ViewSpec> {
    ViewResult createView(AndroidComposeView view, Marker50 marker);
}
