/*
 * Immutable ticket screen state for a web-view page: a header, the page content strings, an
 * optional background image, an overlay flag and an optional top bar, with needsJavaScript fixed
 * at false. equals, hashCode and toString all cover the same six fields, so two states with equal
 * values compare equal and hash alike.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTicketUi implements TicketUiState {
    public final ImageData backgroundImage;
    public final LoadingIndicator header;
    public final boolean headerAsOverlay;
    public final List<String> pageContent;
    /**
     * False in every instance, yet it still takes part in equals, hashCode and toString.
     */
    public final boolean needsJavaScript = false;
    public final TopBarConfig topBar;

    public WebViewTicketUi(LoadingIndicator loadingIndicator, List<String> list, ImageData imageData, boolean z, TopBarConfig topBarConfig) {
        // Only the header and the page content are checked for null; the image and the top bar may
        // be null.
        Intrinsics.checkNotNullParameter(loadingIndicator, "header");
        Intrinsics.checkNotNullParameter(list, "pageContent");
        this.header = loadingIndicator;
        this.pageContent = list;
        this.backgroundImage = imageData;
        this.headerAsOverlay = z;
        this.topBar = topBarConfig;
    }

    public WebViewTicketUi() {
        // The no-argument constructor always throws a NullPointerException, so instances come only
        // from the five-argument constructor.
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewTicketUi)) {
            return false;
        }
        WebViewTicketUi webViewTicketUi = (WebViewTicketUi) obj;
        // Objects are compared with null-tolerant equality and the booleans with ==, over exactly
        // the fields that hashCode uses.
        if (!Intrinsics.areEqual(this.header, webViewTicketUi.header) || !Intrinsics.areEqual(this.pageContent, webViewTicketUi.pageContent) || !Intrinsics.areEqual(this.backgroundImage, webViewTicketUi.backgroundImage) || this.headerAsOverlay != webViewTicketUi.headerAsOverlay || !Intrinsics.areEqual(this.topBar, webViewTicketUi.topBar) || this.needsJavaScript != webViewTicketUi.needsJavaScript) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the header hash times 31 and folds in the page content through
        // HashCombiner.combine. The header needs no null check because the constructor rejects
        // null.
        int d = HashCombiner.combine(this.pageContent, this.header.hashCode() * 31, 31);
        ImageData imageData = this.backgroundImage;
        // A null image or null top bar counts as 0 and each boolean as 1 or 0, with a multiply by
        // 31 after each field; for example, overlay true adds 1 before the next multiply.
        int hashCode = (d + (imageData == null ? 0 : imageData.hashCode())) * 31;
        int i = (hashCode + (this.headerAsOverlay ? 1 : 0)) * 31;
        TopBarConfig topBarConfig = this.topBar;
        int hashCode2 = (i + (topBarConfig == null ? 0 : topBarConfig.hashCode())) * 31;
        return hashCode2 + (this.needsJavaScript ? 1 : 0);
    }

    @Override
    public final String toString() {
        LoadingIndicator loadingIndicator = this.header;
        List<String> list = this.pageContent;
        ImageData imageData = this.backgroundImage;
        boolean z = this.headerAsOverlay;
        TopBarConfig topBarConfig = this.topBar;
        boolean z2 = this.needsJavaScript;
        // The result looks like WebViewTicketUi(header=..., pageContent=[...], ...,
        // needsJavaScript=false).
        StringBuilder sb = new StringBuilder("WebViewTicketUi(header=");
        sb.append(loadingIndicator);
        sb.append(", pageContent=");
        sb.append(list);
        sb.append(", backgroundImage=");
        sb.append(imageData);
        sb.append(", headerAsOverlay=");
        sb.append(z);
        sb.append(", topBar=");
        sb.append(topBarConfig);
        sb.append(", needsJavaScript=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }
}
