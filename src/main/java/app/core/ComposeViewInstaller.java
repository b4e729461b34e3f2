package app.core;

import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

public final class ComposeViewInstaller {
    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity componentActivity, fb composableLambda) {
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ee1 composeHostView = childAt instanceof ee1 ? (ee1) childAt : null;
        // If an ee1 is already the first content child, it is reused and only its content is
        // replaced.
        if (composeHostView != null) {
            composeHostView.setParentCompositionContext(null);
            composeHostView.setContent(composableLambda);
        } else {
            ee1 newHostView = new ee1(componentActivity);
            newHostView.setParentCompositionContext(null);
            newHostView.setContent(composableLambda);
            View decorView = componentActivity.getWindow().getDecorView();
            // Each owner is attached to the decor view only when absent, and before
            // setContentView, so the new view finds them when it attaches.
            if (gma.a(decorView) == null) {
                gma.b(decorView, componentActivity);
            }
            if (((ela) ke8.U0(ke8.W0(ee8.S0(decorView, kma.a), lma.a))) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, componentActivity);
            }
            if (jma.a(decorView) == null) {
                jma.b(decorView, componentActivity);
            }
            componentActivity.setContentView(newHostView, WRAP_CONTENT);
        }
    }
}
