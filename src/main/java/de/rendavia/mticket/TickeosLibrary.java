/*
 * Static entry points through which client code starts purchases, opens library screens and the
 * ticket screen, and registers handlers and listeners. The purchase and show-product methods first
 * call the main thread guard, then build a product object from the client data. Any
 * RuntimeException on the way is reported as a tracking event that carries the input data, and is
 * then rethrown. Library screens are reached through LibraryIntentBuilder extras that select a
 * LibraryAction, while the listener, download and customer storage calls pass straight through to
 * TickeosLibraryInternal.
 */
package de.rendavia.mticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.core.ActionDispatcher2;
import app.core.ActionResult2;
import app.core.BackendRegistry;
import app.core.CoroutineLauncher;
import app.core.IdentifierEventDispatcher;
import app.core.ItemCallback;
import app.core.LibraryInternal;
import app.core.MainThreadGuard;
import app.core.PurchaseResultCallback;
import app.core.ServiceLocator;
import app.core.SessionListener;
import app.core.SimpleProduct;
import app.core.TicketLocation;
import app.core.TicketTexts;
import app.core.TickeosLibraryProduct;
import app.core.TrackingEvent;
import app.core.ValidityState;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.buyticket.product.ExternalProductReceiver;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.TicketNotFoundException;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.model.storage.StorageValidatorException;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.storage.DeleteStorageCallback;
import de.rendavia.mticket.peer.storage.GetStorageCallback;
import de.rendavia.mticket.peer.storage.SaveStorageCallback;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.ticket.TickeosTicketActivity;
import de.rendavia.mticket.xixo.XiXoAccessor;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * main interface to start purchase flows and library screens from client code
 */
public abstract class TickeosLibrary {

    /**
     * Set by setNavigationDrawerHandler and null until then; being static, it outlives any single
     * activity.
     */
    private static TickeosLibraryNavigationDrawerHandler sNavigationDrawerHandler;
    /**
     * Set only by setTabBarHandler and null until then.
     */
    private static TickeosLibraryTabBarHandler sTabBarHandler;

    /**
     * tells the library to purchase the given product
     *
     * @param productData {@link TicketTexts} to create the internal product object from
     * @param context     context
     * @param callback    called when the purchase is considered to be done
     */
    @PublicApi
    public static void purchaseProduct(TicketTexts productData, final Context context, final ItemCallback callback) {
        CopyOnWriteArraySet<SessionListener> listeners = LibraryInternal.sessionListeners;
        // Called before any product is built or any event is tracked.
        MainThreadGuard.ensureMainThread();

        TickeosLibraryProduct libraryProduct = null;
        try {
            libraryProduct = new TickeosLibraryProduct(productData);
            // If the current backend has an external preconfiguration path, the callback gets true
            // at once and no purchase is launched.
            if (BackendRegistry.getCurrentBackend().hasExternalPreconfigurationPath()) {
                callback.onResult(true);
            } else {
                final CoroutineLauncher launcher = new CoroutineLauncher();
                // The launcher is registered with the context's service locator before it is
                // launched; PurchaseResultCallback wraps the client callback together with the
                // product and the raw data.
                ServiceLocator.get(context).register(launcher);
                launcher.launchWithDispatchers(libraryProduct, new PurchaseResultCallback(callback, context, libraryProduct, productData));
            }
        } catch (RuntimeException error) {
            // createArgs starts the metadata from the context, and the product and raw data are
            // added to it.
            final JsonObject metadata = TrackingEvent.createArgs(context);
            // Added only when the constructor succeeded; if TickeosLibraryProduct itself threw,
            // the event carries just the raw productData.
            if (null != libraryProduct) metadata.add("libraryProduct", TrackingEvent.GSON.toJsonTree(libraryProduct, TickeosLibraryProduct.class));
            metadata.add("productData", TrackingEvent.GSON.toJsonTree(productData));
            LibraryInternal.trackEvent(context, new TrackingEvent(TrackingEvent.Kind.KIND_TEST, "purchaseableProduct", metadata, TrackingEvent.Result.RESULT_EXCEPTION, error));
            // Rethrown after tracking, so callers still see the failure.
            throw error;
        }
    }

    /**
     * tells the library to purchase the given simple product
     *
     * @param simpleProductData
     * @param context
     * @param dispatcher        Called when the purchase is finished or an error occurred
     */
    @PublicApi
    public static void purchaseSimpleProduct(ActionResult2 simpleProductData, Context context, final ActionDispatcher2 dispatcher) {
        CopyOnWriteArraySet<SessionListener> listeners = LibraryInternal.sessionListeners;
        MainThreadGuard.ensureMainThread();

        String ident = null;
        try {
            ident = simpleProductData.getIdentifier();
            // The identifier read from the data is sent together with a callback that wraps the
            // client dispatcher.
            new IdentifierEventDispatcher(context).sendIdentifier(ident, new PurchaseResultCallback(dispatcher, context, ident, simpleProductData));
        } catch (RuntimeException error) {
            final JsonObject metadata = TrackingEvent.createArgs(context);
            // ident stays null when getIdentifier itself threw, so the event then holds only the
            // raw data.
            if (null != ident) metadata.add("ident", new JsonPrimitive(ident));
            metadata.add("simpleProductData", TrackingEvent.GSON.toJsonTree(simpleProductData));
            LibraryInternal.trackEvent(context, new TrackingEvent(TrackingEvent.Kind.KIND_TEST, "purchaseableProduct", metadata, TrackingEvent.Result.RESULT_EXCEPTION, error));
            throw error;
        }
    }

    /**
     * Hands the location the client's location picker chose back to the shop screen that started it.
     */
    @PublicApi
    public static void setLocationResult(Activity activity, TicketLocation location) {
        // The location reaches the starting screen only when this activity finishes, because
        // Android delivers activity results on finish.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("de.rendavia.mticket.TickeosLibrary.LOCATION", location));
    }

    /**
     * starts the activity on the product screen for the given product
     *
     * @param appContext
     * @param productData
     */
    @PublicApi
    public static void showProduct(final FragmentActivity appContext, TicketTexts productData) {
        CopyOnWriteArraySet<SessionListener> listeners = LibraryInternal.sessionListeners;
        final TrackingEvent.Kind kind = TrackingEvent.Kind.KIND_ACTIVITY;
        MainThreadGuard.ensureMainThread();

        TickeosLibraryProduct libraryProduct = null;

        try {
            libraryProduct = new TickeosLibraryProduct(productData);
            final LibraryIntentBuilder builder = new LibraryIntentBuilder();
            // The product goes in under the PRODUCT key, together with the timetable origin and
            // the product screen action, the same pattern that setRelationProduct uses with its
            // own key.
            builder.getExtras().putParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT", libraryProduct);
            builder.getExtras().putString("origin", "timetable");
            builder.setAction(LibraryAction.SHOW_PRODUCT_SCREEN);
            // appContext gets this request code back in its result handling when the library
            // screen returns.
            appContext.startActivityForResult(builder.buildIntent(appContext), 8425);

            JsonObject metadata = TrackingEvent.createArgs(appContext);
            metadata.add("libraryProduct", TrackingEvent.GSON.toJsonTree(libraryProduct, TickeosLibraryProduct.class));
            metadata.add("productData", TrackingEvent.GSON.toJsonTree(productData));
            metadata.add("standaloneScreen", new JsonPrimitive(Boolean.FALSE));

            // Success is tracked only after startActivityForResult has returned, so a failure
            // while starting is tracked as an exception instead.
            LibraryInternal.trackEvent(appContext, new TrackingEvent(kind, "showProduct", metadata, TrackingEvent.Result.RESULT_SUCCESS, null));
        } catch (final RuntimeException error) {
            final JsonObject metadata = TrackingEvent.createArgs(appContext);
            if (null != libraryProduct) metadata.add("libraryProduct", TrackingEvent.GSON.toJsonTree(libraryProduct, TickeosLibraryProduct.class));
            metadata.add("productData", TrackingEvent.GSON.toJsonTree(productData));
            // standaloneScreen is false here too, so the success and failure events have the same
            // shape.
            metadata.add("standaloneScreen", new JsonPrimitive(Boolean.FALSE));

            LibraryInternal.trackEvent(appContext, new TrackingEvent(kind, "showProduct", metadata, TrackingEvent.Result.RESULT_EXCEPTION, error));
            throw error;
        }
    }

    /**
     * starts the activity on the product screen for the given simple product
     *
     * @param appContext
     * @param simpleProductData
     */
    @PublicApi
    public static void showSimpleProduct(FragmentActivity appContext, ActionResult2 simpleProductData) {
        CopyOnWriteArraySet<SessionListener> listeners = LibraryInternal.sessionListeners;
        final TrackingEvent.Kind kind = TrackingEvent.Kind.KIND_ACTIVITY;
        MainThreadGuard.ensureMainThread();

        SimpleProduct libraryProduct = null;
        // Starts as RESULT_FAIL so that a throwable that is not a RuntimeException, such as an
        // Error, skips the catch and is still tracked in finally as a failure with no exception
        // attached.
        TrackingEvent.Result result = TrackingEvent.Result.RESULT_FAIL;
        RuntimeException throwable = null;

        try {
            // If this throws, libraryProduct stays null and the finally block adds only the raw
            // data.
            libraryProduct = new SimpleProduct(simpleProductData);
            // The identifier is copied onto the SimpleProduct separately, after the constructor
            // has run.
            libraryProduct.identifier = simpleProductData.getIdentifier();

            final LibraryIntentBuilder builder = new LibraryIntentBuilder();
            builder.setSimpleProduct(libraryProduct);
            final Intent intent = builder.buildIntent(appContext);
            appContext.startActivityForResult(intent, 8425);
            result = TrackingEvent.Result.RESULT_SUCCESS;
        } catch (final RuntimeException error) {
            result = TrackingEvent.Result.RESULT_EXCEPTION;
            throwable = error;
            // The finally block below still tracks the event before the exception leaves the
            // method.
            throw error;
        } finally {
            final JsonObject metadata = TrackingEvent.createArgs(appContext);
            // Uses the key libProd, unlike the libraryProduct key in showProduct, even though the
            // event name is the same showProduct.
            if (null != libraryProduct) metadata.add("libProd", TrackingEvent.GSON.toJsonTree(libraryProduct, SimpleProduct.class));
            metadata.add("simpleProductData", TrackingEvent.GSON.toJsonTree(simpleProductData));
            metadata.add("standaloneScreen", new JsonPrimitive(Boolean.FALSE));
            LibraryInternal.trackEvent(appContext, new TrackingEvent(kind, "showProduct", metadata, result, throwable));
        }
    }

    /**
     * starts the activity in ticket list
     *
     * @param appContext
     * @param tab
     */
    @PublicApi
    public static void showTicketList(final FragmentActivity appContext, final ValidityState tab) {
        CopyOnWriteArraySet<SessionListener> listeners = LibraryInternal.sessionListeners;
        MainThreadGuard.ensureMainThread();

        final LibraryIntentBuilder builder = new LibraryIntentBuilder();
        // tab must be non-null, because reading tab.value on null throws a NullPointerException.
        builder.getExtras().putInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", tab.value);
        builder.setAction(LibraryAction.SHOW_TICKET_LIST_SCREEN);
        final Bundle extras = builder.extras;
        // Mirrors buildIntent by marking the bundle as handed out, so a later getExtras call on
        // this builder would copy it rather than alter the bundle given to openLibrary, which
        // receives the bundle directly instead of an intent.
        builder.hasExtras = extras != null;
        LibraryInternal.openLibrary(appContext, extras);
    }

    /**
     * opens the ticket screen for a stored ticket
     *
     * @param context
     * @param purchaseId
     */
    @PublicApi
    public static void showTicket(final Context context, final String purchaseId) throws TicketNotFoundException {
        // The ticket must already be stored in the local database; this call checks only that it
        // exists.
        BaseTicketMeta ticketMeta = new TicketMetaPeer(DatabaseProvider.getInstance(context)).getTicketById(purchaseId);
        if (ticketMeta == null) {
            // Thrown before any activity is started, so no screen opens for an unknown id.
            throw new TicketNotFoundException(purchaseId);
        }
        Intent intent = new Intent(context, TickeosTicketActivity.class);
        // The activity receives only the purchase id under "ticket", not the metadata loaded
        // above.
        intent.putExtra("ticket", purchaseId);
        context.startActivity(intent);
    }

    /**
     * dialog for a ticket whose download failed, offering to download it again
     */
    public static AlertDialog.Builder buildDownloadFailedTicketDialog(final Context context, final BaseTicketMeta ticketMeta) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.eos_ms_error_ticket_download_failed_title);
        builder.setMessage(R.string.eos_ms_error_ticket_download_failed);
        builder.setNeutralButton(R.string.eos_ms_error_ticket_download_failed_button_download, (dialog, which) ->
                TickeosLibraryInternal.downloadTicketTemplates(context, Collections.singletonList(ticketMeta.getPurchaseId())));
        // The positive button has no listener, so it only closes the dialog.
        builder.setPositiveButton(R.string.eos_ms_error_ticket_download_failed_button_cancel, null);
        // Returned without being shown, so the caller can adjust it and then show it.
        return builder;
    }

    public static void setNavigationDrawerHandler(TickeosLibraryNavigationDrawerHandler handler) {
        sNavigationDrawerHandler = handler;
        // Also handed to XiXoAccessor, whereas setTabBarHandler stores its handler only in the
        // static field.
        XiXoAccessor.INSTANCE.setNavigationDrawerHandler(handler);
    }

    public static TickeosLibraryNavigationDrawerHandler getNavigationDrawerHandler() {
        return sNavigationDrawerHandler;
    }

    public static void setTabBarHandler(TickeosLibraryTabBarHandler handler) {
        sTabBarHandler = handler;
    }

    public static TickeosLibraryTabBarHandler getTabBarHandler() {
        return sTabBarHandler;
    }

    /**
     * This method and the add, remove and download methods below delegate to
     * TickeosLibraryInternal and return its boolean unchanged.
     */
    public static boolean addLoginEventListener(TickeosLibraryLoginEventListener listener) {
        return TickeosLibraryInternal.addLoginEventListener(listener);
    }

    public static boolean removeLoginEventListener(TickeosLibraryLoginEventListener listener) {
        return TickeosLibraryInternal.removeLoginEventListener(listener);
    }

    public static boolean addPurchaseEventListener(TickeosLibraryPurchaseEventListener listener) {
        return TickeosLibraryInternal.addPurchaseEventListener(listener);
    }

    public static boolean removePurchaseEventListener(TickeosLibraryPurchaseEventListener listener) {
        return TickeosLibraryInternal.removePurchaseEventListener(listener);
    }

    public static boolean addTicketDownloadEventListener(TickeosLibraryTicketDownloadEventListener listener) {
        return TickeosLibraryInternal.addTicketDownloadEventListener(listener);
    }

    public static boolean removeTicketDownloadEventListener(TickeosLibraryTicketDownloadEventListener listener) {
        return TickeosLibraryInternal.removeTicketDownloadEventListener(listener);
    }

    public static boolean addExternalProductReceiver(ExternalProductReceiver externalProductReceiver) {
        return TickeosLibraryInternal.addExternalProductReceiver(externalProductReceiver);
    }

    public static boolean downloadTicketTemplates(Context context) {
        return TickeosLibraryInternal.downloadTicketTemplates(context);
    }

    /**
     * The storage calls also delegate unchanged: results arrive through the given callbacks, and
     * saving is declared to throw StorageValidatorException.
     */
    public static void saveIntoCustomerStorage(Context context, String storageName, String key, String value,
                                               SaveStorageCallback<StorageItem> callback) throws StorageValidatorException {
        TickeosLibraryInternal.saveIntoCustomerStorage(context, storageName, key, value, callback);
    }

    public static void getFromCustomerStorage(Context context, String storageName, GetStorageCallback<Storage> callback) {
        TickeosLibraryInternal.getFromCustomerStorage(context, storageName, callback);
    }

    public static void deleteFromCustomerStorage(Context context, String storageName, String key, DeleteStorageCallback callback) {
        TickeosLibraryInternal.deleteFromCustomerStorage(context, storageName, key, callback);
    }

    /**
     * Declared without a retention policy, so by Java's default it is kept in class files but is
     * not visible through reflection at run time; the same holds for PublicApi below.
     */
    public @interface LegacyMarker {
    }

    /**
     * annotates methods as being meant to be part of the public interface
     */
    public @interface PublicApi {
    }

    /**
     * setAction and setTabEnterAction store these constants in the extras as Serializable values,
     * for example SHOW_TICKET_LIST_SCREEN in showTicketList; Java serializes enum constants by
     * name, so renaming a constant changes what gets written.
     */
    public enum LibraryAction {
        SHOW_DASHBOARD,
        SHOW_PRODUCT_SCREEN,
        SHOW_INFO_SCREEN,
        SHOW_PERSONAL_DATA_SCREEN,
        SHOW_PAYMENT_METHODS_SCREEN,
        SHOW_CHANGE_LOGIN_CREDENTIALS_SCREEN,
        SHOW_LOGIN,
        SHOW_LOGIN_SCREEN,
        SHOW_TCONNECTBROWSER_SCREEN,
        SHOW_PRODCUT_LIST_SCREEN,
        SHOW_TICKET_LIST_SCREEN,
        SHOW_REQUEST_RECEIPT,
        SHOW_SEASON_TICKET_MANAGEMENT_SCREEN,
        ENTER_TAB
    }
}
