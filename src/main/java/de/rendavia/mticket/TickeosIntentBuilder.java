package de.rendavia.mticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.ExternalProductIdentifier;
import app.core.SimpleProduct;
import app.core.TickeosLibraryProduct;
import app.core.TicketTexts;

import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListTabId;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.category_tree.app_models.Category;
import de.rendavia.mticket.model.ticket.action.TicketAction;

/**
 * Chainable builder that collects extras in one Bundle, which create() places under the DATA extra
 * of an intent for TickeosActivity.
 */
public class TickeosIntentBuilder {

    private final static String TAG = "TickeosIntentBuilder";

    /**
     * Contains the used bundle as reference.
     */
    private Bundle mData = null;

    /**
     * True if Bundle is (probably) shared with other TickeosIntentBuilder objects.
     */
    private boolean mSharedData = false;

    /**
     * Returns Bundle to be used. If no Bundle has been set, it creates a new empty Bundle.
     *
     * @return New created Bundle or the Bundle provided by the constructor of this Object.
     */
    private Bundle getData() {
        // Copy-on-write: once createData() has handed out the bundle, the next write copies it
        // first. Example: b = createData(); showLogin() writes into a copy, and b keeps its
        // earlier action.
        if (mData == null) {
            mData = new Bundle();
        } else if (mSharedData) {
            mData = new Bundle(mData);
            mSharedData = false;
        }
        return mData;
    }

    public TickeosIntentBuilder() {
    }

    /**
     * @param data Allows an use of already used TickeosIntentBuilder, a previously created
     *             returned value of createData() and also allows to share the same data
     *             between multiple TickeosIntentBuilder.
     */
    public TickeosIntentBuilder(Bundle data) {
        // The given bundle is used directly, not copied, and is not marked shared, so later writes
        // change the caller's bundle. Null leaves the bundle to be created lazily.
        if (data != null) {
            mData = data;
        }
    }

    private TickeosIntentBuilder ticketListTab(TicketListTabId selectedTab) {
        // selectedTab must not be null.
        getData().putInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", selectedTab.toInt());
        return this;
    }

    private TickeosIntentBuilder productCategory(Category category) {
        // The category is stored as a Gson JSON string, not as a Parcelable.
        getData().putString("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY", GsonUtils.getGson().toJson(category));
        return this;
    }

    /**
     * Execute only one of the LibraryActionEntry:
     * - SHOW_LOGIN_SCREEN
     * - SHOW_INFO_SCREEN
     * - SHOW_PAYMENT_METHODS_SCREEN
     * - SHOW_TICKET_LIST_SCREEN
     * - SHOW_PERSONAL_DATA_SCREEN
     * - SHOW_SEASON_TICKET_MANAGEMENT_SCREEN
     * - SHOW_DASHBOARD
     * - SHOW_PRODCUT_LIST_SCREEN
     * - SHOW_PRODUCT_SCREEN
     * - SHOW_TCONNECTBROWSER_SCREEN
     * - SHOW_REQUEST_RECEIPT
     * @param action for LibraryActionEntry
     * @return this
     */
    public TickeosIntentBuilder action(TickeosLibrary.LibraryAction action) {
        // Only one action is held: a later call overwrites it, and null removes it, which is how
        // justEnterTab clears a previously chosen screen.
        if (action != null) {
            getData().putSerializable("de.rendavia.mticket.TickeosLibrary.ACTION", action);
        } else {
            getData().remove("de.rendavia.mticket.TickeosLibrary.ACTION");
        }
        return this;
    }

    public Intent create(Context context) {
        Intent intent = new Intent(context, TickeosActivity.class);
        // With nothing set, no DATA extra is added. Because createData marks the bundle shared,
        // later builder changes do not alter this intent's extras.
        Bundle extra = createData();
        if (extra != null) {
            intent.putExtra("de.rendavia.mticket.TickeosLibrary.DATA", extra);
        }
        return intent;
    }

    /**
     * Returns Bundle data to allow quick change of data.
     * This method should only be called once or the returned Bundle-reference should be removed once
     * all modifications have been made.
     */
    public Bundle createData() {
        // Returns the live reference rather than a copy; only writes through this builder are
        // protected by the shared flag.
        Bundle ret = mData;
        mSharedData = ret != null;
        return ret;
    }

    public TickeosIntentBuilder externalProductIdentifier(ExternalProductIdentifier externalProductIdentifier) {
        getData().putParcelable("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT", externalProductIdentifier);
        return this;
    }

    /**
     * Just enter the switcher Tab without changing the current view
     * @return this
     */
    public TickeosIntentBuilder justEnterTab() {
        return action(null);
    }

    /**
     * Shows a specific product list screen
     * @param category specific category
     */
    public TickeosIntentBuilder showProductCategory(Category category) {
        productCategory(category);
        return action(TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
    }

    public TickeosIntentBuilder privShowProduct(TicketAction ticketAction, String origin) {
        getData().putParcelable(ProductFragment.ARG_TICKET_ACTION, ticketAction);
        getData().putString("origin", origin);
        return action(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * Shows the product page for the favourite widget product
     * @param id of the favourite widget product
     * @param cartProduct json of the cart product
     */
    public TickeosIntentBuilder privShowWidgetFavorite(long id, String cartProduct) {
        getData().putLong(ProductFragment.ARG_FAVOURITE_ID, id);
        getData().putString(ProductFragment.ARG_CART_PRODUCT, cartProduct);
        return action(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    /**
     * Shows the product page for the personal top seller widget product
     * @param id of the personal top seller widget product
     * @param cartProduct json of the cart product
     */
    public TickeosIntentBuilder privShowWidgetPersonalTopSeller(long id, String cartProduct) {
        getData().putLong(ProductFragment.ARG_PERSONAL_TOPSELLER_ID, id);
        getData().putString(ProductFragment.ARG_CART_PRODUCT, cartProduct);
        return action(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    public TickeosIntentBuilder privShowProduct(ProductIdentifier productIdentifier, String cartProduct, String origin) {
        // productIdentifier must not be null.
        getData().putString("product_identifier", productIdentifier.getSerializedJsonString());
        getData().putString(ProductFragment.ARG_CART_PRODUCT_GUID, cartProduct);
        getData().putString("origin", origin);
        return action(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }


    public TickeosIntentBuilder product(TickeosLibraryProduct product) {
        getData().putParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT", product);
        return this;
    }

    public TickeosIntentBuilder showProduct(TickeosLibraryProduct product) {
        product(product);
        // The public showProduct variants always tag the origin as "timetable", while the privShow
        // methods take the origin from the caller.
        getData().putString("origin", "timetable");
        return action(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    public TickeosIntentBuilder showProduct(final TicketTexts data) {
        return showProduct(new TickeosLibraryProduct(data));
    }

    public TickeosIntentBuilder showProduct(SimpleProduct product) {
        simpleProduct(product);
        getData().putString("origin", "timetable");
        return action(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    public TickeosIntentBuilder showProduct(ExternalProductIdentifier identifier) {
        externalProductIdentifier(identifier);
        getData().putString("origin", "timetable");
        return action(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    public TickeosIntentBuilder requestReceipt(String transactionId) {
        getData().putString(ReceiptFragment.ARG_PURCHASE_ID, transactionId);
        return action(TickeosLibrary.LibraryAction.SHOW_REQUEST_RECEIPT);
    }


    public TickeosIntentBuilder simpleProduct(SimpleProduct simpleProduct) {
        getData().putParcelable("de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT", simpleProduct);
        return this;
    }

    /**
     * Shows the login screen
     */
    public TickeosIntentBuilder showLogin() {
        return action(TickeosLibrary.LibraryAction.SHOW_LOGIN_SCREEN);
    }

    /**
     * Shows the Info screen
     */
    public TickeosIntentBuilder showInfo() {
        return action(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
    }

    /**
     * Shows the payment methods screen
     */
    public TickeosIntentBuilder showPaymentMethods() {
        return action(TickeosLibrary.LibraryAction.SHOW_PAYMENT_METHODS_SCREEN);
    }

    /**
     * Shows the ticket list screen
     */
    public TickeosIntentBuilder showTicketList() {
        return action(TickeosLibrary.LibraryAction.SHOW_TICKET_LIST_SCREEN);
    }

    /**
     * Shows the personal data screen
     */
    public TickeosIntentBuilder showPersonalData() {
        return action(TickeosLibrary.LibraryAction.SHOW_PERSONAL_DATA_SCREEN);
    }

    /**
     * Shows the change login credential screen
     */
    public TickeosIntentBuilder showChangeLoginCredentials() {
        return action(TickeosLibrary.LibraryAction.SHOW_CHANGE_LOGIN_CREDENTIALS_SCREEN);
    }

    /**
     * Shows the season ticket screen
     */
    public TickeosIntentBuilder showSeasonTicketManagementFragment() {
        return action(TickeosLibrary.LibraryAction.SHOW_SEASON_TICKET_MANAGEMENT_SCREEN);
    }

    /**
     * Shows the dashboard screen
     */
    public TickeosIntentBuilder showDashboard() {
        return action(TickeosLibrary.LibraryAction.SHOW_DASHBOARD);
    }

    /**
     * Shows the product list screen
     */
    public TickeosIntentBuilder showProductList() {
        return action(TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
    }

    /**
     * Shows a Ticket List Fragment with a predefined Tab
     */
    public TickeosIntentBuilder showTicketsTab(TicketListTabId selectedTab) {
        ticketListTab(selectedTab);
        return action(TickeosLibrary.LibraryAction.SHOW_TICKET_LIST_SCREEN);
    }

    public TickeosIntentBuilder showWebViewLogin() {
        /* Starts a login screen. */
        return action(TickeosLibrary.LibraryAction.SHOW_TCONNECTBROWSER_SCREEN);
    }

    /**
     * @param tabAction Some times the user hits the Switcher Tab icon. So this TickeosLibraryEntry is triggered just before.
     */
    public TickeosIntentBuilder rootAction(TickeosLibrary.LibraryAction tabAction) {
        if (tabAction != null) {
            // Kept under its own key, so it is independent of the main action and can be cleared
            // separately with null.
            getData().putSerializable("de.rendavia.mticket.TickeosLibrary.TAB_ENTER_ACTION", tabAction);
        } else {
            getData().remove("de.rendavia.mticket.TickeosLibrary.TAB_ENTER_ACTION");
        }
        return this;
    }

    public TickeosIntentBuilder showProductWebView(TickeosLibraryProduct product) {
        product(product);
        getData().putString("origin", "timetable");
        return action(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN);
    }

    public void startActivity(Context context) {
        context.startActivity(create(context));
    }
}
