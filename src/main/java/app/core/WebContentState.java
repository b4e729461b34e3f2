/*
 * Compose state holder for a web content screen; each field is a snapshot state, so composables
 * that read it see its writes. The constructor starts every state empty except two: the content
 * source given by the caller, and the state named theme, which starts at UiState.Finished. events
 * starts as an empty list, and savedState starts as null.
 */
package app.core;

import android.os.Bundle;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;

public final class WebContentState {

    public Bundle savedState;
    public final MutableState title;
    public final MutableState webContent;
    public final MutableState theme;
    public final MutableState url;
    public final MutableState progress;
    public final StateList<WebViewError> events;
    public final MutableState loading;

    public WebContentState(ContentSource webContent) {
        // A null source is rejected before any state is created.
        Intrinsics.checkNotNullParameter(webContent, "webContent");
        MutableState title;
        MutableState webContent2;
        MutableState theme;
        MutableState url;
        MutableState progress;
        MutableState loading;

        NullPolicy policy = NullPolicy.INSTANCE;
        title = SnapshotStateKt.mutableStateOf(null, policy);
        this.title = title;
        webContent2 = SnapshotStateKt.mutableStateOf((ContentSource)webContent, (NullPolicy)policy);
        this.webContent = webContent2;
        theme = SnapshotStateKt.mutableStateOf(UiState.Finished.INSTANCE, (NullPolicy)policy);
        this.theme = theme;
        String s2 = null;
        url = SnapshotStateKt.mutableStateOf(s2, (NullPolicy)policy);
        this.url = url;
        progress = SnapshotStateKt.mutableStateOf(s2, (NullPolicy)policy);
        this.progress = progress;
        this.events = new StateList<>();
        loading = SnapshotStateKt.mutableStateOf(null, (NullPolicy)policy);
        this.loading = loading;
    }
}
