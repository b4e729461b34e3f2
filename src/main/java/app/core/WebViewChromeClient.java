/*
 * WebChromeClient that mirrors page progress, icon and title into a WebContentState. The webState
 * field must be assigned before the WebView calls back; each callback that finds it unset throws
 * UninitializedPropertyAccessException.
 */
package app.core;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewChromeClient extends WebChromeClient {
    public WebContentState webState;

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        // In each callback the superclass handler runs first, and only then is the state updated.
        super.onProgressChanged(view, newProgress);
        WebContentState webContentState = this.webState;
        if (webContentState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Progress is ignored while the loading state is Idle. Otherwise it becomes Loading with a
        // fraction: 45 gives 0.45 and 100 gives 1.0.
        if (((UiState) webContentState.loadingState.getValue()) instanceof UiState.Idle) {
            return;
        }
        WebContentState webContentState2 = this.webState;
        if (webContentState2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        webContentState2.loadingState.setValue(new UiState.Loading(newProgress / 100.0f));
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onReceivedIcon(view, icon);
        WebContentState webContentState = this.webState;
        if (webContentState != null) {
            // The icon, like the title in onReceivedTitle, is stored as given, with no null check.
            webContentState.pageIcon.setValue(icon);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onReceivedTitle(view, title);
        WebContentState webContentState = this.webState;
        if (webContentState != null) {
            webContentState.pageTitle.setValue(title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
    }
}
