/*
 * Receives the outcome of either a product preset check or a purchase, passes the success flag to
 * the ItemCallback, and records a test tracking event named purchaseableProduct with the inputs
 * turned into JSON. The payload and dataHolder fields are loosely typed and cast in each callback.
 * Each instance must therefore be built with the types its callback expects: an ident String and
 * ActionResult2 for presets, or a library product and TicketTexts for purchases.
 */
package app.core;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PurchaseResultCallback implements PurchaseListener, ProductPresetCallback {
    public final Context context;
    public final Invoice dataHolder;
    public final ItemCallback reporter;
    public final Object payload;

    public PurchaseResultCallback(ItemCallback resultReporter, Context context, Object obj, Invoice invoice) {
        this.reporter = resultReporter;
        this.context = context;
        this.payload = obj;
        this.dataHolder = invoice;
    }

    @Override
    public final void onProductPreset(ProductPreset productPreset) {
        // Throws ClassCastException if this instance was built with purchase inputs.
        String ident = (String) this.payload;
        ActionResult2 simpleProductData = (ActionResult2) this.dataHolder;
        CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;
        boolean success = productPreset.isPresetMatched();
        TrackingEvent.Result result = success ? TrackingEvent.Result.RESULT_SUCCESS : TrackingEvent.Result.RESULT_FAIL;
        // The reporter is told before the event is built, so it already has the result even if
        // tracking fails.
        this.reporter.onResult(success);
        Context context = this.context;
        JsonObject properties = TrackingEvent.createArgs(context);
        properties.add("ident", TrackingEvent.GSON.toJsonTree(ident));
        properties.add("simpleProductData", TrackingEvent.GSON.toJsonTree(simpleProductData));
        LibraryInternal.trackEvent(context, new TrackingEvent(TrackingEvent.Kind.KIND_TEST, "purchaseableProduct", properties, result, null));
    }

    @Override
    public final void onPurchaseResult(PurchaseResult purchaseResult) {
        TickeosLibraryProduct libraryProduct = (TickeosLibraryProduct) this.payload;
        TicketTexts productData = (TicketTexts) this.dataHolder;
        CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;
        TrackingEvent.Result result = purchaseResult.isSuccessful() ? TrackingEvent.Result.RESULT_SUCCESS : TrackingEvent.Result.RESULT_FAIL;
        // Derived from the same enum as the event, so the reporter and the tracked result always
        // agree.
        boolean succeeded = result == TrackingEvent.Result.RESULT_SUCCESS;
        this.reporter.onResult(succeeded);
        Context context = this.context;
        JsonObject properties = TrackingEvent.createArgs(context);
        // Passing the class makes Gson serialize the fields of that declared type rather than the
        // runtime subclass.
        properties.add("libraryProduct", TrackingEvent.GSON.toJsonTree(libraryProduct, TickeosLibraryProduct.class));
        properties.add("productData", TrackingEvent.GSON.toJsonTree(productData));
        LibraryInternal.trackEvent(context, new TrackingEvent(TrackingEvent.Kind.KIND_TEST, "purchaseableProduct", properties, result, null));
    }
}
