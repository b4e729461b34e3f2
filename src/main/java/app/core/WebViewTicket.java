/*
 * Value held in final fields that describes a ticket shown in a web view: ids, validity instants,
 * content pages, styling, barcode settings and display flags. The constructor requires the id, the
 * three instants, the pages and the barcode configuration to be non-null and allows the other
 * references to be null. copy rebuilds a ticket from a bitmask of fields to keep. equals, hashCode
 * and toString each cover all thirteen fields in constructor order.
 */
package app.core;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTicket {
    /**
     * Checked non-null at construction; equality compares it through the List's own equals.
     */
    public final List<String> pages;
    public final String ticketId;
    public final CascadingStyleSheetInjection css;
    public final Instant validityStart;
    public final Instant validityEnd;
    public final StateResult header;
    public final BarcodeSource barcodeConfiguration;
    public final Instant timeOfPurchase;
    public final ImageData backgroundImage;
    /**
     * May be null when constructing, but copy rejects a null holdOffDuration.
     */
    public final Duration holdOffDuration;
    /**
     * Both flags fall back to false in copy when their mask bit is clear.
     */
    public final boolean headerAsOverlay;
    public final boolean needsJavaScript;
    public final TopBarConfig topBar;

    public WebViewTicket(
            String ticketId,
            Instant validityStart,
            Instant validityEnd,
            Instant timeOfPurchase,
            Duration holdOffDuration,
            StateResult header,
            List<String> pages,
            CascadingStyleSheetInjection css,
            ImageData backgroundImage,
            BarcodeSource barcodeConfiguration,
            boolean headerAsOverlay,
            boolean needsJavaScript,
            TopBarConfig topBar) {
        // Only these six are checked; holdOffDuration, header, css, backgroundImage and topBar may
        // be null here.
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(validityStart, "validityStart");
        Intrinsics.checkNotNullParameter(validityEnd, "validityEnd");
        Intrinsics.checkNotNullParameter(timeOfPurchase, "timeOfPurchase");
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(barcodeConfiguration, "barcodeConfiguration");
        this.ticketId = ticketId;
        this.validityStart = validityStart;
        this.validityEnd = validityEnd;
        this.timeOfPurchase = timeOfPurchase;
        this.holdOffDuration = holdOffDuration;
        this.header = header;
        this.pages = pages;
        this.css = css;
        this.backgroundImage = backgroundImage;
        this.barcodeConfiguration = barcodeConfiguration;
        this.headerAsOverlay = headerAsOverlay;
        this.needsJavaScript = needsJavaScript;
        this.topBar = topBar;
    }

    /**
     * Each mask bit keeps one field of webViewTicket, in constructor order: 1 ticketId, 2
     * validityStart, 4 validityEnd, 8 timeOfPurchase, 16 holdOffDuration, 32 header, 64 pages, 128
     * css, 256 backgroundImage, 512 barcodeConfiguration, 1024 headerAsOverlay, 2048
     * needsJavaScript, 4096 topBar. A clear bit takes the argument for pages and
     * barcodeConfiguration, and null or false for every other field.
     */
    public static WebViewTicket copy(
            WebViewTicket webViewTicket, ArrayList pages, BarcodeSource.DynamicBarcode barcodeConfiguration, int mask) {
        String ticketId = (mask & 1) != 0 ? webViewTicket.ticketId : null;
        Instant validityStart = (mask & 2) != 0 ? webViewTicket.validityStart : null;
        Instant validityEnd = (mask & 4) != 0 ? webViewTicket.validityEnd : null;
        Instant timeOfPurchase = (mask & 8) != 0 ? webViewTicket.timeOfPurchase : null;
        Duration holdOffDuration = (mask & 16) != 0 ? webViewTicket.holdOffDuration : null;
        StateResult header = (mask & 32) != 0 ? webViewTicket.header : null;
        // Example: mask 8191 with bit 64 cleared (8127) keeps everything but pages; clearing 64
        // and 512 (7615) also swaps in the given barcode configuration.
        List pages2 = (mask & 64) != 0 ? webViewTicket.pages : pages;
        CascadingStyleSheetInjection css = (mask & 128) != 0 ? webViewTicket.css : null;
        ImageData backgroundImage = (mask & 256) != 0 ? webViewTicket.backgroundImage : null;
        BarcodeSource barcodeConfiguration2 =
                (mask & 512) != 0 ? webViewTicket.barcodeConfiguration : barcodeConfiguration;
        boolean headerAsOverlay = (mask & 1024) != 0 ? webViewTicket.headerAsOverlay : false;
        boolean needsJavaScript = (mask & 2048) != 0 ? webViewTicket.needsJavaScript : false;
        TopBarConfig topBar = (mask & 4096) != 0 ? webViewTicket.topBar : null;
        // Nine values must be non-null here. Clearing the bit of ticketId, an instant,
        // holdOffDuration, header or css therefore always fails, and so does keeping one of them
        // that is null. Only backgroundImage, topBar and the two flags can be cleared freely.
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(validityStart, "validityStart");
        Intrinsics.checkNotNullParameter(validityEnd, "validityEnd");
        Intrinsics.checkNotNullParameter(timeOfPurchase, "timeOfPurchase");
        Intrinsics.checkNotNullParameter(holdOffDuration, "holdOffDuration");
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(pages2, "pages");
        Intrinsics.checkNotNullParameter(css, "css");
        Intrinsics.checkNotNullParameter(barcodeConfiguration2, "barcodeConfiguration");
        return new WebViewTicket(
                ticketId, validityStart, validityEnd, timeOfPurchase, holdOffDuration,
                header, pages2, css, backgroundImage, barcodeConfiguration2,
                headerAsOverlay, needsJavaScript, topBar);
    }

    /**
     * References are compared with null-tolerant areEqual and flags directly, returning false at
     * the first differing field.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebViewTicket)) {
            return false;
        }
        WebViewTicket webViewTicket = (WebViewTicket) o;
        if (!Intrinsics.areEqual(this.ticketId, webViewTicket.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityStart, webViewTicket.validityStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityEnd, webViewTicket.validityEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeOfPurchase, webViewTicket.timeOfPurchase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.holdOffDuration, webViewTicket.holdOffDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header, webViewTicket.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pages, webViewTicket.pages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.css, webViewTicket.css)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundImage, webViewTicket.backgroundImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcodeConfiguration, webViewTicket.barcodeConfiguration)) {
            return false;
        }
        if (this.headerAsOverlay != webViewTicket.headerAsOverlay) {
            return false;
        }
        if (this.needsJavaScript != webViewTicket.needsJavaScript) {
            return false;
        }
        return Intrinsics.areEqual(this.topBar, webViewTicket.topBar);
    }

    @Override
    public final int hashCode() {
        // Every step multiplies the running value by 31 before the next field is added.
        // hashWithTime folds each instant into the running value, so this line covers ticketId,
        // the three instants and holdOffDuration.
        int timeOfPurchaseHash = (TextUtils2.hashWithTime(this.timeOfPurchase, TextUtils2.hashWithTime(this.validityEnd, TextUtils2.hashWithTime(this.validityStart, this.ticketId.hashCode() * 31, 31), 31), 31) + this.holdOffDuration.hashCode()) * 31;
        int pageHashedTimeOfPurchase = ListHashUtils.hashList(this.pages, (this.header.hashCode() + timeOfPurchaseHash) * 31, 31);
        int imageHashTimeOfPurchase = (this.css.hashCode() + pageHashedTimeOfPurchase) * 31;
        ImageData imageData = this.backgroundImage;
        // backgroundImage and topBar add 0 when null.
        int backgroundImageHashTimeOfPurchase = (imageHashTimeOfPurchase + (imageData == null ? 0 : imageData.hashCode())) * 31;
        int barcodeConfigurationHashTimeOfPurchase = (this.barcodeConfiguration.hashCode() + backgroundImageHashTimeOfPurchase) * 31;
        // Each flag adds 1 when true and 0 when false before the next multiplication by 31.
        int headerAsOverlayIntTimeOfPurchase = this.headerAsOverlay ? 1 : 0;
        int needsJavaScriptIntTimeOfPurchase = (barcodeConfigurationHashTimeOfPurchase + headerAsOverlayIntTimeOfPurchase) * 31;
        int finalNeedsJavaScriptIntTimeOfPurchase = (needsJavaScriptIntTimeOfPurchase + (this.needsJavaScript ? 1 : 0)) * 31;
        TopBarConfig topBar = this.topBar;

        return finalNeedsJavaScriptIntTimeOfPurchase + (topBar == null ? 0 : topBar.hashCode());
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in constructor order; null fields print as null.
        return "WebViewTicket(ticketId=" +
                this.ticketId + ", validityStart=" +
                this.validityStart + ", validityEnd=" +
                this.validityEnd + ", timeOfPurchase=" +
                this.timeOfPurchase + ", holdOffDuration=" +
                this.holdOffDuration + ", header=" +
                this.header + ", pages=" +
                this.pages + ", css=" +
                this.css + ", backgroundImage=" +
                this.backgroundImage + ", barcodeConfiguration=" +
                this.barcodeConfiguration + ", headerAsOverlay=" +
                this.headerAsOverlay + ", needsJavaScript=" +
                this.needsJavaScript + ", topBar=" +
                this.topBar + ")";
    }
}
