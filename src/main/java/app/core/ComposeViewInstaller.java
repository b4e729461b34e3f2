/*
 * Installs a Compose content lambda as an activity's content view, reusing an existing ComposeView
 * when one is already the first child of android.R.id.content. A newly created host is attached
 * only after the activity has been registered as the decor view's lifecycle, view-model-store and
 * saved-state owner wherever none is set.
 */
package app.core;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

public final class ComposeViewInstaller {
    /**
     * Shared layout params used when attaching a new host, sized to wrap its content in both
     * directions.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static void setComposeContent(ComponentActivity componentActivity, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> composableLambda) {
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeHostView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        // If a ComposeView is already the first content child, it is reused and only its content is
        // replaced.
        if (composeHostView != null) {
            composeHostView.setParentCompositionContext(null);
            composeHostView.setContent(composableLambda);
        } else {
            ComposeView newHostView = new ComposeView(componentActivity);
            newHostView.setParentCompositionContext(null);
            newHostView.setContent(composableLambda);
            View decorView = componentActivity.getWindow().getDecorView();
            // ComposeView looks these owners up through the view tree when it attaches, so they
            // must be set before setContentView; existing owners are kept, not replaced.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, componentActivity);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, componentActivity);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, componentActivity);
            }
            componentActivity.setContentView(newHostView, WRAP_CONTENT);
        }
    }
}
