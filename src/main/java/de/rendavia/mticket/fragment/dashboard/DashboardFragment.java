/*
 * Runs the dashboard screen. It shows the newest valid ticket or its trip, customer credits,
 * personal top sellers, a favourites entry and the product category tree, and it starts the ticket
 * and manifest syncs. Syncs start in onCreate, on pull-to-refresh and after purchases. Library
 * listeners registered in onStart and removed in onStop report the results back, and each result
 * updates the two running flags that drive the view model's loading state and the swipe spinner.
 * Data loads go through DashboardViewModel, whose LiveData observers, wired in onViewCreated, call
 * the onXLoaded methods; for example, loading trips triggers loading the newest tickets, which
 * redraws the ticket card and then loads the unexpired tickets. A self-rearming Timer repeats the
 * trip and ticket refresh at the next ticket state change date.
 */
package de.rendavia.mticket.fragment.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.BaseInlineMessageFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.TickeosLibraryProductSyncEventListener;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener2;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.dashboard.AnonymousTicketCallback;
import de.rendavia.mticket.buyticket.dashboard.AnonymousTicketDbTask;
import de.rendavia.mticket.buyticket.dashboard.CreditsLoadedCallback;
import de.rendavia.mticket.buyticket.dashboard.DashboardViewModel;
import de.rendavia.mticket.buyticket.dashboard.TicketMetaDbCallback;
import de.rendavia.mticket.buyticket.dashboard.UnexpiredTicketsCallback;
import de.rendavia.mticket.buyticket.favorite.FavoriteListFragment;
import de.rendavia.mticket.buyticket.product.CreditClickedHandler;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductClickedHandler;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListLoadedCallback;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListTabId;
import de.rendavia.mticket.fragment.ticketlist.TicketRowHelper;
import de.rendavia.mticket.fragment.ticketlist.TicketViewHolderCallback;
import de.rendavia.mticket.fragment.ticketlist.TripRowHelper;
import de.rendavia.mticket.fragment.trip.TripFragment;
import de.rendavia.mticket.fragment.web.purchase.BrowserPurchaseFragment;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.helper.StringUtils;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.credit.CreditInfo;
import de.rendavia.mticket.model.product.BaseFavorite;
import de.rendavia.mticket.model.product.BasePersonalTopSeller;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode;
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode;
import de.rendavia.mticket.model.product.category_tree.TreeNode;
import de.rendavia.mticket.model.product.category_tree.app_models.Category;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketListHelper;
import de.rendavia.mticket.model.ticket.action.TicketActionExternal;
import de.rendavia.mticket.model.ticket.action.TicketActionInternal;
import de.rendavia.mticket.model.trip.Trip;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.shortcut.ApplicationShortcutHandler;
import de.rendavia.mticket.ticket.ClaimTicketCallback;
import de.rendavia.mticket.ticket.TicketNotifier;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;
import de.rendavia.mticket.xixo.XiXoAccessor;

import eos.DimenIds;
import eos.DrawableIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.MsThemeResources;
import eos.StringIds;
import eos.TickeosMenuIds;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiEmptyCard;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiMessageBox;
import eos.uptrade.ui_components.EosUiTicket;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DashboardFragment extends BaseInlineMessageFragment implements TickeosLibraryTicketSyncEventListener2, TickeosLibraryTicketDownloadEventListener,
        TickeosLibraryLoginEventListener, TickeosLibraryProductSyncEventListener, TickeosLibraryPurchaseEventListener, ProductListLoadedCallback, CreditsLoadedCallback,
        SwipeRefreshLayout.OnRefreshListener, AnonymousTicketCallback, UnexpiredTicketsCallback, TicketMetaDbCallback, TicketViewHolderCallback, ClaimTicketCallback, View.OnClickListener {
    /**
     * Log tag for the warning in onTicketSyncFailed and for the error observer in
     * observeCategoryTreeFromSharedPrefs.
     */
    public static final String TAG = "DashboardFragment";
    /**
     * Number of tickets the single ticket card can represent. onUnexpiredTicketsLoaded shows the
     * "all valid tickets" button only when the unexpired count exceeds it: 2 tickets shows the
     * button, while 0 or 1 hides it.
     */
    private static final int TICKET_LIMIT = 1;
    /**
     * Request code given to the browser purchase fragment opened from the web-view products row,
     * which has this fragment set as its target.
     */
    private static final int REQUEST_BROWSER_PURCHASE = 7777;
    /**
     * Newest tickets from the view model. The list object is kept and refilled by
     * onNewestTicketsLoaded, and the download callbacks change its elements' loading, error and
     * template flags in place. Element 0 is shown when no trip matches, and the whole list feeds
     * the next state change date.
     */
    private List<BaseTicketMeta> mValidTickets = new ArrayList<>();
    /**
     * Trips loaded from the database. updateTicketViews checks them to decide whether the card
     * shows a trip instead of a single ticket.
     */
    private List<Trip> mValidTrips = new ArrayList<>();
    /**
     * Set by inject(this) in onAttach, which runs before onCreate uses it to build the view model.
     */
    public MobileShopViewModelFactory viewModelFactoryProvider;
    /**
     * Created in onCreate and used for every load. updateLoadingState dereferences it, so nothing
     * that updates the loading state may run before onCreate assigns it.
     */
    private DashboardViewModel viewModel;
    //Tickets
    private EosUiTicket ticketView;
    // No Tickets
    private EosUiEmptyCard mValidTicketsPanelBackground;
    private EosUiButton mAllValidTicketsButton;
    /**
     * When true, onHasAnonymousTickets forces a full sync and onTicketSyncFailed shows a blocking
     * network dialog. A finished sync clears it, and so does confirming that dialog.
     */
    private boolean mSyncAfterPurchaseInterrupted;
    /**
     * When true, onResume starts an asynchronous, user-triggered ticket sync. onTicketSyncFinished
     * clears it.
     */
    private boolean mNeedsSyncAfterWebViewPurchase;
    // Credits
    private LinearLayout mCreditsPanel;
    private TextView mCreditsHeadline;
    // Personal Top Seller block
    private LinearLayout mPersonalTopSellerPanel;
    private TextView mTopSellerHeadline;
    // All Products
    private LinearLayout mAllProductsPanel;
    private EosUiMessageBox mEmptyProductListWarningText;

    private EosUiListItem mWebviewProductsListItem;
    /**
     * Shared container for the XiXo, best price and favourites rows. Showing any of them shows it,
     * and hideFavoritesLayoutBlock hides it only when neither XiXo feature is enabled.
     */
    private LinearLayout mScreenNavigationPanel;
    private EosUiListItem mXiXoPanel;
    private EosUiListItem mBestPricePanel;
    private EosUiListItem mFavouritesPanel;
    /**
     * Category tree from shared preferences, stored in onCategoryLoadedFromSharedPrefs. It is used
     * to decide whether a credit's product can be bought; it stays null until the first delivery.
     */
    private List<TreeNode> mCategoryTree;
    /**
     * Null until the first initTimer call. onStop cancels it but keeps the reference, and onStart
     * uses that non-null reference to arm a fresh timer.
     */
    private Timer mTimer;
    /**
     * OR-ed with isTicketSyncRunning in updateLoadingState, so the spinner runs while either sync
     * is running.
     */
    private boolean isManifestSyncRunning = false;
    private boolean isTicketSyncRunning = false;
    private SwipeRefreshLayout mSwipeToRefreshLayout;
    /**
     * Result of the last AnonymousTicketDbTask. When true, startTicketSyncService syncs even
     * without a registered, authenticated session.
     */
    private boolean mHasAnonymousTickets;
    /**
     * Last non-empty credit list. onProductsLoaded matches these credits against the loaded
     * products to build one row per credit.
     */
    private List<CreditInfo> mCredits = new ArrayList<>();
    private EosUiButton mButtonProductVoucher;
    private EosUiButton mJourneyPlannerButton;
    /**
     * Latest anonymous-ticket check. hasAnonymousTickets cancels it before starting a new one, so
     * an outdated result is not delivered after a restart.
     */
    private AsyncTask<?, ?, ?> mAnonymousTicketDbTask;

    /**
     * Builds the category tree by dynamically adding rows for every {@code category} of the passed {@code category_tree}.
     * Every row builds the UI of the dashboard and can get clicked.
     * The method creates for every category with its subcategory a new row.
     *
     * @param context     leads to a {@link Context}, which is used to create the row buttons.
     * @param allCategory is a {@link ViewGroup} which contains all listed categories of the {@code category_tree}.
     *                    The {@code rowButton} is being added into this layout.
     */
    private void buildRowButtons(@NonNull Context context, ViewGroup allCategory, List<TreeNode> categoryTree) {
        // Rows are appended in the tree's order. A node that is neither a category nor a product
        // node gets no row.
        for (TreeNode treeNode : categoryTree) {
            if (treeNode instanceof CategoryTreeNode) {
                createCategoryRow(context, allCategory, (CategoryTreeNode) treeNode);
            } else if (treeNode instanceof ProductTreeNode) {
                createProductRow(context, allCategory, (ProductTreeNode) treeNode);
            }
        }
    }

    /**
     * Adds one row for a category: ticket icon, headline, and an optional subtitle. Clicking the
     * row opens that category's product list through the library action bundle.
     */
    private void createCategoryRow(@NonNull Context context, ViewGroup allCategory, CategoryTreeNode treeNode) {
        Category category = treeNode.getCategory();

        EosUiListItem rowButton = new EosUiListItem(context, null, MsThemeResources.eosUiListItemIconImageStyle);
        rowButton.setId(View.generateViewId());

        if (rowButton.getLeftIconView() != null) {
            rowButton.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_ticket);
        }

        // Null or empty descriptions are skipped, so such rows have only a headline.
        if (category.getDescription() != null && !category.getDescription().equals("")) {
            rowButton.setSubtitleText(category.getDescription());
        }
        rowButton.setHeadlineText(category.getName());

        rowButton.setOnClickListener(v -> {
            Tracking.getTracker().trackListItemEvent(getString(StringIds.eos_ms_tickeos_tracking_dashboard_listitem_category), null);
            // Forward to product list of category
            Bundle productIntent = new Bundle();
            productIntent.putSerializable("de.rendavia.mticket.TickeosLibrary.ACTION", TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
            // The category travels as a Gson JSON string under the product category key. The
            // receiving screen must read it back as the same type.
            String categoryJson = GsonUtils.getGson().toJson(category);
            productIntent.putString("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY", categoryJson);

            Activity activity = getActivity();
            // Navigation goes through the library's forwarding with the action stored in the
            // bundle, not through a direct fragment transaction.
            TickeosLibraryInternal.forwardToFragment((TickeosActivity) activity, productIntent, false);
        });
        allCategory.addView(rowButton);
    }

    /**
     * Adds one row for a single product. The subtitle is chosen in this order: HTML description,
     * then plain description, then an empty string. A starting-price label is added only when the
     * backend feature is on and both price and currency are present.
     */
    private void createProductRow(@NonNull Context context, ViewGroup allCategory, ProductTreeNode treeNode) {
        BaseProduct product = treeNode.getBaseProduct();

        EosUiListItem rowButton = new EosUiListItem(context, null, MsThemeResources.eosUiListItemIconLabelStyle);
        rowButton.setId(View.generateViewId());

        if (rowButton.getLeftIconView() != null) {
            rowButton.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_ticket);
        }

        rowButton.setHeadlineText(product.getTicketName());

        // The HTML description is rendered with legacy HTML mode. A product with an empty HTML
        // description but a plain text description falls through to the plain text branch.
        if (product.getTicketDescriptionHtml() != null && !product.getTicketDescriptionHtml().isEmpty()) {
            rowButton.setSubtitleText(HtmlCompat.fromHtml(product.getTicketDescriptionHtml(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else if (product.getTicketDescription() != null && !product.getTicketDescription().isEmpty()) {
            rowButton.setSubtitleText(product.getTicketDescription());
        } else {
            rowButton.setSubtitleText("");
        }

        // The label is the "starting from" string followed by the FormatUtils price. If the
        // feature is off or either value is null, the row has no label.
        if (BackendManager.getActiveBackend().hasFeatureProductListStartingPrice() && product.getStartingPrice() != null && product.getCurrency() != null) {
            String price = FormatUtils.formatPrice(product.getStartingPrice(), product.getCurrency());
            price = getString(StringIds.eos_ms_tickeos_product_price_starting) + price;
            rowButton.setLabel(price);
        }

        rowButton.setOnClickListener(v -> {
            TickeosActivity activity = (TickeosActivity) getActivity();
            // The activity can be null if the click arrives after the fragment was detached. In
            // that case the click is dropped.
            if (activity != null) {
                ProductClickedHandler.onProductClicked(treeNode, activity, getString(StringIds.eos_ms_tickeos_tracking_dashboard_listitem_product));
            }
        });
        allCategory.addView(rowButton);
    }

    /**
     * Collects the product identifiers of the credits in their order. Credits without an
     * identifier are left out, so the result can be shorter than the input; three credits with one
     * null identifier give two identifiers.
     */
    private List<ProductIdentifier> getProductIdentifiers(List<CreditInfo> creditInfoList) {
        ArrayList<ProductIdentifier> productIdentifiers = new ArrayList<>();
        for (CreditInfo creditInfo : creditInfoList) {
            if (creditInfo.getProductIdentifier() != null) {
                productIdentifiers.add(creditInfo.getProductIdentifier());
            }
        }

        return productIdentifiers;
    }

    /**
     * Called when the library reports that all ticket downloads are done. Clears the ticket-sync
     * flag for the spinner, re-arms the timer against the current tickets, and reloads personal
     * top sellers.
     */
    @Override
    public void onAllTicketDownloadsFinished() {
        isTicketSyncRunning = false;
        updateLoadingState();
        initTimer();
        updatePersonalTopSellerView();
    }

    /**
     * Callback of AnonymousTicketDbTask, started from onStart. It stores the result and then acts
     * only when attached and either anonymous tickets exist or the session is authenticated.
     */
    @Override
    public void onHasAnonymousTickets(boolean hasAnonymousTickets) {
        this.mHasAnonymousTickets = hasAnonymousTickets;
        if (getActivity() != null && (hasAnonymousTickets || MobileShopSession.isAuthenticated(getContext()))) {
            // A running TicketSyncWorker counts as a sync already in progress. In that case the
            // condition below falls back to the template download, which itself does nothing while
            // the worker runs.
            boolean downloadTicketRunning = TicketSyncWorker.Companion.isRunning(getActivity().getApplicationContext());

            // Full sync after an interrupted purchase sync or on the first sync, unless a sync is already running
            if ((this.mSyncAfterPurchaseInterrupted || ServiceUtils.isFirstTicketSync(getActivity().getApplicationContext())) && !downloadTicketRunning) {
                startTicketSyncService(true, true);
            } else {
                startTicketDownloadService();
            }
            // Hides the navigation divider and arms the state-change timer only on this branch,
            // for users who have tickets to show or an authenticated session.
            getNavigationController().hideDivider();
            initTimer();
        }
    }

    /**
     * Injection must happen here because onCreate needs viewModelFactoryProvider. The purchase
     * listener is added only for ticket sync 2 backends; onDetach removes it under the same
     * feature check, so the two checks must stay identical.
     */
    @Override
    public void onAttach(Context context) {
        MainComponentLocator.getMainComponent(context).inject(this);
        if (BackendManager.getActiveBackend().hasFeatureTicketSync2()) {
            TickeosLibraryInternal.addPurchaseEventListener(this);
        }
        super.onAttach(context);
    }

    // Receives the category tree from the shared preferences
    public void onCategoryLoadedFromSharedPrefs(List<TreeNode> categoryTree) {
        // The tree is stored before the activity check, so it is kept even when detached and later
        // credit clicks can see it.
        mCategoryTree = categoryTree;

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Reloads credit info, which leads through onCreditsLoaded and the product load to
        // onProductsLoaded. That method judges purchasability against the tree stored above.
        updateCreditView();
    }

    /**
     * Result of a ticket claim, possibly delivered off the UI thread, so the work is posted to the
     * UI thread. The progress bar is hidden first. Then either an error dialog with tracking or a
     * result dialog is shown; if both strings are null, only the progress bar is hidden.
     */
    @Override
    public void onClaimed(@Nullable String message, @Nullable String errorMessage) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                updateProgressBar(false, "");

                // Checked inside the posted runnable because the fragment can detach between
                // posting and running.
                if (getContext() == null) {
                    return;
                }

                if (errorMessage != null) {
                    CustomErrorDialog.build(getContext(), errorMessage).show();
                    Tracking.getTracker().trackErrorEvent("global", errorMessage);
                } else {
                    if (message != null) {
                        new AlertDialog.Builder(getContext())
                                .setTitle(StringIds.eos_ms_tickeos_dialog_transfer_ticket_result_title)
                                .setMessage(message)
                                .setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Shows the progress bar with the "transfer running" text while a claim is in progress.
     * onClaimed hides it again.
     */
    @Override
    public void onClaiming() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (getContext() != null) {
                    updateProgressBar(true, getContext().getString(StringIds.eos_ms_tickeos_dialog_transfer_ticket_running_message));
                }
            });
        }
    }

    /**
     * Shared click listener for the history button and the web-view products row. The ids are
     * tested in two separate ifs, not an else chain.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == IdResources.history_button) {
            Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_dashboard_button_expired));
            TickeosLibrary.showTicketList(getActivity(), app.core.ValidityState.EXPIRED);
        }
        if (v.getId() == IdResources.webview_products_button) {
            String url = BackendManager.getActiveBackend().getWebViewProductListUrl(getContext());
            String title = getString(StringIds.eos_ms_headline_product);
            Fragment nextFragment = new BrowserPurchaseFragment(url, title);
            // Sets this fragment as target with REQUEST_BROWSER_PURCHASE as the request code, then
            // opens the browser purchase through the activity's fragment manager.
            nextFragment.setTargetFragment(this, REQUEST_BROWSER_PURCHASE);
            mActivity.getEosFragmentManager().performFragmentTransaction(nextFragment, "BrowserPurchaseFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactoryProvider).get(DashboardViewModel.class);
        isTicketSyncRunning = startTicketSyncService(true, false);
        isManifestSyncRunning = startManifestSync();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_dashboard, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View mDashboard = inflater.inflate(LayoutIds.eos_ms_fragment_dashboard, container, false);

        ticketView = mDashboard.findViewById(IdResources.ticket);
        mValidTicketsPanelBackground = mDashboard.findViewById(IdResources.tickeos_no_valid_ticket_placeholder);
        mAllValidTicketsButton = mDashboard.findViewById(IdResources.tickeos_show_ticketlist);
        mAllValidTicketsButton.setVisibility(View.GONE);
        mCreditsPanel = mDashboard.findViewById(IdResources.credits_panel);
        mCreditsPanel.setVisibility(View.GONE);

        mCreditsHeadline = mDashboard.findViewById(IdResources.credits_headline);
        mCreditsHeadline.setVisibility(View.GONE);

        mPersonalTopSellerPanel = mDashboard.findViewById(IdResources.personal_top_seller_panel);
        mPersonalTopSellerPanel.setVisibility(View.GONE);
        mTopSellerHeadline = mDashboard.findViewById(IdResources.top_seller_headline);
        mTopSellerHeadline.setVisibility(View.GONE);

        mAllProductsPanel = mDashboard.findViewById(IdResources.all_products_panel);
        mAllProductsPanel.setVisibility(View.GONE);

        EosUiButton historyButton = mDashboard.findViewById(IdResources.history_button);
        historyButton.setText(getString(StringIds.eos_ms_tickeos_dashboard_show_expired_tickets));
        historyButton.setOnClickListener(this);

        mEmptyProductListWarningText = mDashboard.findViewById(IdResources.empty_product_list);
        // Needs mEmptyProductListWarningText assigned first, because it writes into that message
        // box's text view.
        setEmptyWarningText();
        mEmptyProductListWarningText.setVisibility(View.GONE);

        mWebviewProductsListItem = mDashboard.findViewById(IdResources.webview_products_button);
        mWebviewProductsListItem.setOnClickListener(this);

        mScreenNavigationPanel = mDashboard.findViewById(IdResources.screenNavigationPanel);
        mScreenNavigationPanel.setVisibility(View.GONE);
        mXiXoPanel = mDashboard.findViewById(IdResources.xixo_panel);
        mXiXoPanel.setVisibility(View.GONE);
        mBestPricePanel = mDashboard.findViewById(IdResources.xixo_bestprice_panel);
        mBestPricePanel.setVisibility(View.GONE);
        mFavouritesPanel = mDashboard.findViewById(IdResources.favourites_panel);
        mFavouritesPanel.setVisibility(View.GONE);
        mButtonProductVoucher = mDashboard.findViewById(IdResources.tickeos_dashboard_voucher_button);
        mButtonProductVoucher.setVisibility(View.GONE);
        mJourneyPlannerButton = mDashboard.findViewById(IdResources.tickeos_dashboard_journey_planner_button);
        mJourneyPlannerButton.setVisibility(View.GONE);

        // loading indicator
        mProgressbarHorizontal = mDashboard.findViewById(IdResources.progressbar_horizontal);
        mProgressbarText = mDashboard.findViewById(IdResources.progressbar_text);

        final SwipeRefreshLayout swipeRefreshLayout = mDashboard.findViewById(IdResources.dashboard_pull_to_refresh_layout);
        mSwipeToRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(EosViewUtils.getThemeColor(getContext(), MsThemeResources.eosUiColorPrimary));

        // The link panel keeps its layout default unless the backend has the dashboard link
        // feature.
        setDashboardLinkPanel(mDashboard.findViewById(IdResources.dashboard_link_panel));
        setLoadingIndicatorColor();

        return mDashboard;
    }

    @Override
    public void onCreditsLoaded(@NonNull List<CreditInfo> creditInfoList) {
        if (!creditInfoList.isEmpty()) {
            List<ProductIdentifier> productIdentifiers = getProductIdentifiers(creditInfoList);
            viewModel.loadProductListByIdentifierList(productIdentifiers);
            mCredits = creditInfoList;
        } else {
            mCreditsPanel.setVisibility(View.GONE);
            mCreditsHeadline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        if (BackendManager.getActiveBackend().hasFeatureTicketSync2()) {
            TickeosLibraryInternal.removePurchaseEventListener(this);
        }
        super.onDetach();
    }

    @Override
    public void onFavoriteSavedSuccess() {
        viewModel.loadFavorites();
    }

    /**
     * Shows or hides the favourites row by whether the list is empty. Detached calls are ignored.
     */
    public void onFavoritesLoaded(List<BaseFavorite> baseFavoriteList) {
        if (getContext() == null) {
            return;
        }
        if (baseFavoriteList.isEmpty()) {
            hideFavoritesLayoutBlock();
        } else {
            showFavoritesLayoutBlock();
        }
    }

    /**
     * Refills the existing list instead of replacing it, so the download callbacks keep updating
     * the same objects. Then it redraws the card.
     */
    public void onNewestTicketsLoaded(List<BaseTicketMeta> newestTickets) {
        mValidTickets.clear();
        mValidTickets.addAll(newestTickets);
        updateTicketViews();
    }

    @Override
    public void onProductListLoaded(List<TreeNode> treeNodes) {
        updatePersonalTopSellerView();
        updateProductViews(treeNodes);
        isManifestSyncRunning = false;
        updateLoadingState();
        ApplicationShortcutHandler.updateProductListShortcut(getContext());
    }

    // Manifest sync failed
    @Override
    public void onProductSyncFailed(int status) {
        // Shows the empty-product warning and passes an empty tree. For web-view backends,
        // updateProductViews hides the warning again. Otherwise, an empty tree leaves the existing
        // product rows untouched.
        if (mEmptyProductListWarningText != null) {
            mEmptyProductListWarningText.setVisibility(View.VISIBLE);
        }

        List<TreeNode> emptyCategoryTree = new ArrayList<>();
        updateProductViews(emptyCategoryTree);

        isManifestSyncRunning = false;
        updateLoadingState();
    }

    @Override
    public void onProductSyncFinished() {
        isManifestSyncRunning = false;
        updateLoadingState();
    }

    // Products of the credits were loaded
    public void onProductsLoaded(List<BaseProduct> baseProductList) {
        if (baseProductList.isEmpty() && mCredits.isEmpty()) {
            return;
        }

        // The panel is cleared before the context check, so a detached call leaves it empty and
        // hidden state unchanged.
        mCreditsPanel.removeAllViews();

        mCreditsHeadline.setText(getString(StringIds.eos_ms_tickeos_option_customer_credit_text));

        if (getContext() == null) {
            return;
        }
        for (int i = 0; i < mCredits.size(); i++) {
            CreditInfo creditInfo = mCredits.get(i);

            BaseProduct baseProduct = null;

            // The loop does not break, so the last product with an equal identifier wins. A credit
            // with a null identifier never matches.
            for (BaseProduct product : baseProductList) {
                if (product.getProductIdentifier().equals(creditInfo.getProductIdentifier())) {
                    baseProduct = product;
                }
            }

            EosUiListItem creditsUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconLabelStyle);
            creditsUiListItem.setId(View.generateViewId());

            creditsUiListItem.setHeadlineText(creditInfo.getName());
            creditsUiListItem.setLabel(creditInfo.getCreditText());

            if (creditsUiListItem.getLeftIconView() != null) {
                creditsUiListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_credits);
            }

            CharSequence description = creditInfo.getDescription();

            // Only credits with a product identifier get a click handler and a purchasability
            // check. Other credits become plain rows showing their own description.
            if (creditInfo.getProductIdentifier() != null) {
                // Purchasable means a matching product was found and it appears in the stored
                // category tree.
                boolean isProductPurchasable = baseProduct != null && CategoryTreeHelper.hasProduct(mCategoryTree, baseProduct.getProductIdentifier());
                if (!isProductPurchasable) {
                    CharSequence notPurchasableHint;
                    //check if product is purchasable via timetable
                    if (baseProduct != null && baseProduct.isPurchasableViaTimetable()) {
                        notPurchasableHint = getText(StringIds.eos_ms_tickeos_credit_notpurchasable_timetable_hint);
                    } else {
                        notPurchasableHint = getText(StringIds.eos_ms_tickeos_credit_notpurchasable_hint);
                    }
                    // The first three characters, "(i)", are covered below by the badge ImageSpan
                    // over range 0 to 3. The following space stays as a gap before the hint text.
                    description = new SpannableString("(i) " + notPurchasableHint);
                    Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableIds.eos_ms_tickeos_ic_badge_info);
                    if (drawable != null) {
                        // The badge is sized as a square of the text badge dimension, so it lines
                        // up with the subtitle text.
                        int size = getContext().getResources().getDimensionPixelSize(DimenIds.eos_ms_tickeos_text_badge_size);
                        drawable.setBounds(0, 0, size, size);
                        ImageSpan imageSpan = new ImageSpan(drawable);
                        ((SpannableString) description).setSpan(imageSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // Without a drawable, the hint is shown without the "(i)" prefix, so no
                        // raw placeholder text appears.
                        description = notPurchasableHint;
                    }
                }

                // A copy for the lambda, which may be null. onCreditClick then treats the credit
                // as not purchasable.
                final BaseProduct finalProduct = baseProduct;
                creditsUiListItem.setOnClickListener((view) -> onCreditClick(finalProduct));
            }

            // The subtitle is set only when StringUtils.isGraphic accepts the description.
            // Purchasable credits keep their own description; others show the hint.
            if (StringUtils.isGraphic(description)) {
                creditsUiListItem.setSubtitleText(description);
            }
            mCreditsPanel.addView(creditsUiListItem);
        }

        mCreditsPanel.setVisibility(View.VISIBLE);
        mCreditsHeadline.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPurchaseFinished(boolean success, boolean showMessage) {
        if (success && BackendManager.getActiveBackend().hasFeatureTicketSync2()) {
            startTicketSyncService(false, true);
        }
    }

    @Override
    public void onRefresh() {
        startTicketSyncService(false, true);
        startManifestSync();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mNeedsSyncAfterWebViewPurchase) {
            startTicketSyncService(true, true);
        }

        loadTripsFromDatabase();

        if (BackendManager.getActiveBackend().hasFeatureFavorites()) {
            viewModel.loadFavorites();
        }

        updateTicketViews();

        // Each of these methods only makes its block visible when its feature is on. The hidden
        // state comes from onCreateView.
        showProductVoucherButton();
        showJourneyPlannerButton();
        showXiXoLayoutBlock();
        showBestPriceLayoutBlock();
        showWebviewProductListLayoutBlock();

        // The context is cast to Activity for page tracking.
        Tracking.getTracker().trackPageEvent((Activity) getContext(), getString(StringIds.eos_ms_tickeos_tracking_view_dashboard));
    }

    @Override
    public void onServerTimeOffsetChanged(long syncTime) {
        super.onServerTimeOffsetChanged(syncTime);
        if (isResumed()) {
            loadTripsFromDatabase();
            updateTicketViews();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getContext() != null) {
            isTicketSyncRunning = TicketSyncWorker.Companion.isRunning(getContext());
            isManifestSyncRunning = ManifestSyncWorker.Companion.isRunning(getContext());
        }

        TickeosLibraryInternal.addLoginEventListener(this);
        TickeosLibraryInternal.addTicketSyncEventListener(this);
        TickeosLibraryInternal.addTicketDownloadEventListener(this);
        TickeosLibraryInternal.addProductSyncEventListener(this);

        // Starts the anonymous-ticket check. Its result in onHasAnonymousTickets decides between a
        // full sync and a template download.
        hasAnonymousTickets();
        // A timer armed before the last stop is armed again.
        if (mTimer != null) {
            initTimer();
        }
    }

    @Override
    public void onStop() {
        TickeosLibraryInternal.removeLoginEventListener(this);
        TickeosLibraryInternal.removeTicketSyncEventListener(this);
        TickeosLibraryInternal.removeTicketDownloadEventListener(this);
        TickeosLibraryInternal.removeProductSyncEventListener(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onStop();
    }

    @Override
    public void onTicketDownloadFailed(String purchaseId, int status) {
        for (BaseTicketMeta ticketMeta : mValidTickets) {
            if (ticketMeta.getPurchaseId().equals(purchaseId)) {
                ticketMeta.setTemplate(false);
                ticketMeta.setLoading(false);
                ticketMeta.setDownloadError(true);
                updateTicketViews();
                break;
            }
        }

        isTicketSyncRunning = false;
        updateLoadingState();
    }

    @Override
    public void onTicketDownloadFinished(String purchaseId) {
        if (purchaseId != null) {
            viewModel.loadTicketMeta(purchaseId);
        }
        ApplicationShortcutHandler.updateTicketShortcuts(getContext());
    }

    @Override
    public void onTicketDownloadStarted(String purchaseId) {
        for (BaseTicketMeta ticketMeta : mValidTickets) {
            if (ticketMeta.getPurchaseId().equals(purchaseId)) {
                ticketMeta.setTemplate(false);
                ticketMeta.setLoading(true);
                ticketMeta.setDownloadError(false);
                updateTicketViews();
                break;
            }
        }
    }

    @Override
    public void onTicketMetaDownloadFailed(HttpResponseStatus status, List<String> appLinkErrors) {
        // not required
    }

    @Override
    public void onTicketMetaDownloadFinished(List<String> appLinkErrors) {
        updateTicketViews();
    }

    @Override
    public void onTicketMetaDownloadStarted(int numberOfTickets) {
        // not required
    }

    @Override
    public void onTicketMetaDownloadStopped() {
        loadTripsFromDatabase();
        updateTicketViews();
    }

    // Ticket meta of a downloaded ticket was loaded
    @Override
    public void onTicketMetaLoaded(BaseTicketMeta downloadedTicketMeta) {
        String purchaseId = downloadedTicketMeta.getPurchaseId();
        for (BaseTicketMeta ticketMeta : mValidTickets) {
            if (ticketMeta.getPurchaseId().equals(purchaseId)) {
                if (downloadedTicketMeta.getParameters() != null) {
                    ticketMeta.setParameters(downloadedTicketMeta.getParameters());
                }
                if (downloadedTicketMeta.getTicketActions() != null) {
                    ticketMeta.setTicketActions(downloadedTicketMeta.getTicketActions());
                }
                ticketMeta.setTemplate(true);
                ticketMeta.setLoading(false);
                ticketMeta.setDownloadError(false);
                if (BackendManager.getActiveBackend().hasFeatureTicketNotifications()) {
                    TicketNotifier.getInstance(getActivity()).sendNotification(ticketMeta);
                }
                break;
            }
        }
        updateTicketViews();
        ApplicationShortcutHandler.updateTicketShortcuts(getContext());
    }

    @Override
    public void onTicketSyncFailed(@Nullable HttpResponseStatus status) {
        // A null status is only logged; the rest of the failure handling runs the same way.
        if (status == null) {
            LogCat.w(TAG, "onTicketSyncFailed status is null");
        }

        // Shown only after an interrupted purchase sync. The dialog cannot be cancelled, so the
        // flag is cleared only through its button.
        if (mSyncAfterPurchaseInterrupted) {
            String title = getString(StringIds.eos_ms_error_network_unreachable_title);
            String msg = getString(StringIds.eos_ms_error_network_sync_after_buy_tiemout_failed);

            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> {
                        mSyncAfterPurchaseInterrupted = false;
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .create()
                    .show();

            Tracking.getTracker().trackErrorEvent("global", getString(StringIds.eos_ms_error_network_sync_after_buy_tiemout_failed));
        }

        // Redraws and clears the ticket flag after the dialog decision, so the spinner stops even
        // while the dialog is open.
        updateTicketViews();
        isTicketSyncRunning = false;
        updateLoadingState();
    }

    @Override
    public void onTicketSyncFinished(boolean changed) {
        mSyncAfterPurchaseInterrupted = false;
        mNeedsSyncAfterWebViewPurchase = false;

        loadTripsFromDatabase();
        if (changed) {
            updateTicketViews();
        }
        updateCreditView();
        isTicketSyncRunning = false;
        updateLoadingState();
        startTicketDownloadService();
    }

    // Personal topseller was loaded
    public void onTopThreePersonalTopSellersLoaded(List<BasePersonalTopSeller> personalTopSellerList) {
        // Hides the panel and headline when the list is empty or detached. Otherwise it rebuilds
        // one medal row per top seller, in list order.
        if (personalTopSellerList.isEmpty() || getContext() == null) {
            mPersonalTopSellerPanel.setVisibility(View.GONE);
            mTopSellerHeadline.setVisibility(View.GONE);
            return;
        }

        mPersonalTopSellerPanel.setVisibility(View.VISIBLE);
        mTopSellerHeadline.setVisibility(View.VISIBLE);
        mPersonalTopSellerPanel.removeAllViews();

        for (BasePersonalTopSeller personalTopSeller : personalTopSellerList) {
            EosUiListItem topSellerUiListItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconImageStyle);

            topSellerUiListItem.setId(View.generateViewId());
            topSellerUiListItem.setHeadlineText(personalTopSeller.getPersonalTopSellerName());

            if (topSellerUiListItem.getLeftIconView() != null) {
                topSellerUiListItem.getLeftIconView().setIconDrawableRes(DrawableIds.eos_ui_ic_medal);
            }

            // The subtitle is set only for a non-empty ticket description. Rows without one show
            // just the name.
            if (personalTopSeller.getPersonalTopSellerTicketDescription() != null && !personalTopSeller.getPersonalTopSellerTicketDescription().isEmpty()) {
                topSellerUiListItem.setSubtitleText(personalTopSeller.getPersonalTopSellerTicketDescription());
            }

            topSellerUiListItem.setOnClickListener(view -> onPersonalTopSellerClick(personalTopSeller));
            mPersonalTopSellerPanel.addView(topSellerUiListItem);
        }
    }

    public void onTripsLoaded(List<Trip> trips) {
        // Newest tickets are loaded only after trips arrive, so the card drawn from
        // onNewestTicketsLoaded sees the current trips.
        mValidTrips.clear();
        mValidTrips.addAll(trips);
        loadValidTicketsFormDatabase();
    }

    @Override
    public void onUnexpiredTicketsLoaded(List<BaseTicketMeta> unexpiredTickets) {
        // The button's click handler is set on each call, so it always opens the valid ticket
        // list.
        if (unexpiredTickets.size() <= TICKET_LIMIT) {
            mAllValidTicketsButton.setVisibility(View.GONE);
        } else {
            mAllValidTicketsButton.setVisibility(View.VISIBLE);
            mAllValidTicketsButton.setOnClickListener((view) -> {
                Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_dashboard_button_valid));
                TickeosLibrary.showTicketList(getActivity(), app.core.ValidityState.VALID);
            });
        }
    }

    @Override
    public void onUserLoggedIn() {
        // Login and logout reload trips, which chains into reloading tickets. Logout also reloads
        // personal top sellers.
        if (getActivity() != null) {
            loadTripsFromDatabase();
        }
    }

    @Override
    public void onUserLoggedOut() {
        if (getActivity() != null) {
            loadTripsFromDatabase();
        }
        updatePersonalTopSellerView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        observeCategoryTreeFromSharedPrefs();

        viewModel.getFilledCategoryTreeWithProducts().observe(getViewLifecycleOwner(), this::onProductListLoaded);
        viewModel.getCreditInfoList().observe(getViewLifecycleOwner(), this::onCreditsLoaded);
        viewModel.getTopThreePersonalTopSeller().observe(getViewLifecycleOwner(), this::onTopThreePersonalTopSellersLoaded);
        viewModel.getNewestTickets().observe(getViewLifecycleOwner(), this::onNewestTicketsLoaded);
        viewModel.getTrips().observe(getViewLifecycleOwner(), this::onTripsLoaded);
        viewModel.getFavorites().observe(getViewLifecycleOwner(), this::onFavoritesLoaded);
        viewModel.getLoading().observe(getViewLifecycleOwner(), isLoading -> mSwipeToRefreshLayout.setRefreshing(isLoading));
        viewModel.getProductList().observe(getViewLifecycleOwner(), this::onProductsLoaded);
        viewModel.getTicketMeta().observe(getViewLifecycleOwner(), this::onTicketMetaLoaded);
        viewModel.getUnexpiredTicket().observe(getViewLifecycleOwner(), this::onUnexpiredTicketsLoaded);
    }

    private void onCreditClick(BaseProduct product) {
        // Purchasability is recomputed at click time against the current mCategoryTree. A tree
        // delivered after the row was built still counts.
        boolean isProductPurchasable = product != null && CategoryTreeHelper.hasProduct(mCategoryTree, product.getProductIdentifier());
        CreditClickedHandler.onCreditClicked(isProductPurchasable, product, (TickeosActivity) getActivity());
    }

    private void onPersonalTopSellerClick(BasePersonalTopSeller personalTopSeller) {
        Tracking.getTracker().trackListItemEvent(getString(StringIds.eos_ms_tickeos_tracking_dashboard_listitem_personal_topseller), null);
        // The action string selects the fragment type, and the cast must match it: internal
        // actions for the Tickeos top seller and external actions for the external one. Other
        // action strings only produce the tracking event.
        if (personalTopSeller.getTicketAction().getAction().equals("PRODUCT_TICKEOS_PERSONAL_TOPSELLER")) {
            personalTopSeller.getTicketAction().setOrigin("personal_topseller");

            ProductFragment productFragment = new ProductFragment();
            productFragment.setTicketAction((TicketActionInternal) personalTopSeller.getTicketAction());
            showProductFragment(productFragment);
        } else if (personalTopSeller.getTicketAction().getAction().equals("PRODUCT_EXTERNAL_PERSONAL_TOPSELLER")) {
            personalTopSeller.getTicketAction().setOrigin("personal_topseller");

            ExternalProductFragment externalProductFragment = new ExternalProductFragment();
            externalProductFragment.setTicketAction((TicketActionExternal) personalTopSeller.getTicketAction());
            showExternalProductFragment(externalProductFragment);
        }
    }

    private void setDashboardLinkPanel(CardView dashboardLinkPanel) {
        if (BackendManager.getActiveBackend().hasFeatureDashboardLink()) {
            dashboardLinkPanel.setVisibility(View.VISIBLE);
            dashboardLinkPanel.setOnClickListener((view) -> {
                // Opens the configured link string with ACTION_VIEW, leaving the choice of app to
                // the system.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(StringIds.eos_ms_tickeos_dashboard_link)));
                startActivity(intent);
            });
        }
    }

    //Dashboard -> Empty Product List
    private void setEmptyWarningText() {
        // The bold span covers the headline plus one character, which is the colon. For example, a
        // 10-character headline is bold from 0 to 11, and the space and text after it stay normal.
        SpannableString span = new SpannableString(getString(StringIds.eos_ms_tickeos_dashboard_no_products_headline) + ": " + getString(StringIds.eos_ms_tickeos_dashboard_no_products_text));
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, getString(StringIds.eos_ms_tickeos_dashboard_no_products_headline).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) mEmptyProductListWarningText.findViewById(IdResources.eos_ui_messagebox_text)).setText(span);
    }

    private void setLoadingIndicatorColor() {
        // Resolves eosUiColorPrimary from the theme and uses typedValue.data as the spinner color.
        // A detached call returns without changing it.
        if (getContext() == null) {
            return;
        }

        TypedValue typedValue = new TypedValue();

        getContext().getTheme().resolveAttribute(MsThemeResources.eosUiColorPrimary, typedValue, true);
        int progressColor = typedValue.data;
        mSwipeToRefreshLayout.setColorSchemeColors(progressColor);
    }

    private void showBestPriceLayoutBlock() {
        // Shows the best price row and the shared navigation panel only when the XiXo best price
        // feature is enabled.
        if (XiXoAccessor.INSTANCE.isBestPriceEnabled()) {
            mScreenNavigationPanel.setVisibility(View.VISIBLE);
            mBestPricePanel.setVisibility(View.VISIBLE);
            mBestPricePanel.setOnClickListener((view) -> {
                Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_dashboard_button_best_price));
                XiXoAccessor.INSTANCE.startBestPriceDashboard(requireContext(), null);
            });
        }
    }

    /**
     * Called only for a non-empty favourites list. The row opens the favourites list through the
     * activity's fragment manager.
     */
    private void showFavoritesLayoutBlock() {
        mScreenNavigationPanel.setVisibility(View.VISIBLE);

        mFavouritesPanel.setVisibility(View.VISIBLE);
        mFavouritesPanel.setOnClickListener((view) -> {
            Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_dashboard_button_favourites));
            mActivity.getEosFragmentManager().performFragmentTransaction(new FavoriteListFragment(), "FavoriteListFragment");
        });
    }

    private void showJourneyPlannerButton() {
        // Shown only when the feature is on and an intent exists. The click handler fetches the
        // intent again at click time.
        final Intent journeyPlannerIntent = TickeosLibraryInternal.getJourneyPlannerIntent();
        if (BackendManager.getActiveBackend().hasFeatureJourneyPlannerButtonOnDashboard() && journeyPlannerIntent != null) {
            mJourneyPlannerButton.setVisibility(View.VISIBLE);
            mJourneyPlannerButton.setOnClickListener((view) -> TickeosLibraryInternal.startJourneyPlannerActivity((TickeosActivity) getActivity(), TickeosLibraryInternal.getJourneyPlannerIntent()));
        }
    }

    private void showProductVoucherButton() {
        // Opens the voucher screen with origin "direct" in its arguments.
        if (BackendManager.getActiveBackend().hasFeatureProductVoucher()) {
            mButtonProductVoucher.setVisibility(View.VISIBLE);
            mButtonProductVoucher.setOnClickListener(v -> {
                BaseFragment productVoucherFragment = new ProductVoucherFragment();
                productVoucherFragment.initArguments().putString("origin", "direct");
                mActivity.getEosFragmentManager().performFragmentTransaction(productVoucherFragment, "ProductVoucherFragment");
            });
        }
    }

    private void showWebviewProductListLayoutBlock() {
        // Shows the web-view products row, whose clicks onClick handles.
        if (BackendManager.getActiveBackend().usesWebViewProductList()) {
            mWebviewProductsListItem.setVisibility(View.VISIBLE);
        }
    }

    private void showXiXoLayoutBlock() {
        // Shows the XiXo row and the shared navigation panel only when XiXo is enabled.
        if (XiXoAccessor.INSTANCE.isXiXoEnabled()) {
            mScreenNavigationPanel.setVisibility(View.VISIBLE);
            mXiXoPanel.setVisibility(View.VISIBLE);
            mXiXoPanel.setOnClickListener((view) -> {
                Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_dashboard_button_xixo));
                XiXoAccessor.INSTANCE.startXiXoDashboard(requireContext());
            });
        }
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().setHeadline(StringIds.eos_ms_headline_dashboard);
        getNavigationController().resetActionBarElevation();
        getNavigationController().hide();
    }

    @Override
    public void setLoading() {
        isManifestSyncRunning = true;
        updateLoadingState();
    }

    @Override
    public void showExternalProductFragment(ExternalProductFragment externalProductFragment) {
        getEosFragmentManager().performFragmentTransaction(externalProductFragment, "ExternalProductFragment");
    }

    @Override
    public void showProductFragment(ProductFragment productFragment) {
        getEosFragmentManager().performFragmentTransaction(productFragment, "ProductFragment");
    }

    @Override
    public void showReceiptFragment(ReceiptFragment receiptFragment) {
        // Receipts open through startFragment, unlike the product screens, which use the Eos
        // fragment manager.
        startFragment(receiptFragment, "ReceiptFragment");
    }

    private boolean startManifestSync() {
        // The return value of syncManifest becomes the manifest flag, so a sync that did not start
        // leaves the spinner state false.
        isManifestSyncRunning = TickeosLibraryInternal.syncManifest(getActivity(), false, true);
        updateLoadingState();
        return isManifestSyncRunning;
    }

    private boolean startTicketDownloadService() {
        // Does nothing while detached or while TicketSyncWorker runs. Otherwise it returns whether
        // the template download started.
        if (getActivity() == null) {
            return false;
        }
        boolean isTicketDownloadRunning = TicketSyncWorker.Companion.isRunning(getActivity());
        return !isTicketDownloadRunning && TickeosLibraryInternal.downloadTicketTemplates(getActivity());
    }

    private boolean startTicketSyncService(boolean async, boolean userTriggered) {
        // Syncs only for anonymous tickets or a registered, authenticated session. Otherwise the
        // flag is left unchanged and returned as it is.
        if (getContext() == null) {
            return false;
        }
        if (mHasAnonymousTickets || MobileShopSession.isRegisteredAndAuthenticated(getContext())) {
            isTicketSyncRunning = TickeosLibraryInternal.syncTickets(getActivity(), async, false, userTriggered);
            updateLoadingState();
        }
        return isTicketSyncRunning;
    }

    private void updateCreditView() {
        // Only for backends with customer credit. requireContext throws when the fragment is
        // detached, so this must run while attached.
        if (!BackendManager.getActiveBackend().hasFeatureCustomerCredit()) {
            return;
        }
        if (MobileShopSession.isRegisteredAndAuthenticated(requireContext())) {
            viewModel.loadCreditInfo();
        } else {
            mCreditsPanel.setVisibility(View.GONE);
            mCreditsHeadline.setVisibility(View.GONE);
        }
    }

    private void updateLoadingState() {
        // One spinner covers both syncs. For example, if the manifest finishes while tickets are
        // still syncing, the value stays true.
        viewModel.isLoading((isManifestSyncRunning || isTicketSyncRunning));
    }

    private void updatePersonalTopSellerView() {
        // Top sellers load only for backends with the personal top seller feature; the result
        // arrives in onTopThreePersonalTopSellersLoaded.
        if (BackendManager.getActiveBackend().hasFeaturePersonalTopseller()) {
            viewModel.loadTopThreePersonalTopSeller();
        }
    }

    private void updateProductViews(List<TreeNode> treeNodes) {
        // Web-view backends never build product rows. They only hide the empty warning.
        if (getActivity() == null) {
            return;
        }
        if (BackendManager.getActiveBackend().usesWebViewProductList()) {
            if (mEmptyProductListWarningText != null) {
                mEmptyProductListWarningText.setVisibility(View.GONE);
            }
            return;
        }
        if (getContext() != null) {
            updateProductsPanel(getContext(), treeNodes);
        }
    }

    private void updateProductsPanel(@NonNull Context context, List<TreeNode> treeNodes) {
        // An empty tree shows the warning and keeps any earlier rows. A non-empty tree replaces
        // all rows.
        if (treeNodes.isEmpty()) {
            // If no products list was loaded from server, inform user about it.
            mEmptyProductListWarningText.setVisibility(View.VISIBLE);
        } else {
            mAllProductsPanel.setVisibility(View.VISIBLE);
            mEmptyProductListWarningText.setVisibility(View.GONE);

            mAllProductsPanel.removeAllViews();
            buildRowButtons(context, mAllProductsPanel, treeNodes);
        }
    }

    /**
     * With no tickets, the empty card is shown. Otherwise a trip is chosen: the loops do not
     * break, so the last trip in mValidTrips that holds any valid ticket's purchase id wins. If no
     * trip matches, ticket 0 is shown. Unexpired tickets load afterwards in both cases, unless
     * detached.
     */
    private void updateTicketViews() {
        if (getContext() == null) {
            return;
        }
        if (mValidTickets.isEmpty()) {
            ticketView.setVisibility(View.GONE);
            mValidTicketsPanelBackground.setVisibility(View.VISIBLE);
        } else {
            mValidTicketsPanelBackground.setVisibility(View.GONE);
            ticketView.setVisibility(View.VISIBLE);

            Trip trip = null;
            if (!mValidTrips.isEmpty()) {
                for (Trip tempTrip : mValidTrips) {
                    for (BaseTicketMeta ticketMeta : mValidTickets) {
                        if (tempTrip.getTickets().contains(ticketMeta.getPurchaseId())) {
                            trip = tempTrip;
                        }
                    }
                }
            }

            if (trip != null) {
                TripRowHelper.updateViewHolder(
                        getContext(),
                        ticketView,
                        trip,
                        getString(StringIds.eos_ms_tickeos_tracking_dashboard_listitem_ticket),
                        this::goToTripFragment);
            } else {
                TicketRowHelper.updateViewHolder(
                        getContext(),
                        ticketView,
                        mValidTickets.get(0),
                        getString(StringIds.eos_ms_tickeos_tracking_dashboard_listitem_ticket),
                        this,
                        this);
            }
        }
        viewModel.loadUnexpiredTickets();
    }

    /**
     * Replaces the activity's fragment container and adds the change to the back stack, so Back
     * returns to the dashboard.
     */
    private void goToTripFragment(long tripId) {
        Bundle tripFragmentBundle = new Bundle();
        tripFragmentBundle.putLong("TRIP_DATABASE_ID_KEY", tripId);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(IdResources.tickeos_fragment_container, TripFragment.class, tripFragmentBundle, "TRIP_FRAGMENT_TAG");
        ft.addToBackStack("TRIP_FRAGMENT_TAG");
        ft.commit();
    }

    private void observeCategoryTreeFromSharedPrefs() {
        // Errors from the view model are only logged.
        viewModel.getCategoryList().observe(getViewLifecycleOwner(), this::onCategoryLoadedFromSharedPrefs);
        viewModel.getError().observe(getViewLifecycleOwner(), throwable -> LogCat.e(TAG, throwable.toString()));
    }

    /**
     * Starts from one day after now and, when attached, passes that date with the valid tickets to
     * TicketListHelper. Detached calls return the one-day date.
     */
    protected Date getNextChangeDate() {
        Calendar current = ServiceUtils.getCurrentCalendar();
        current.add(Calendar.DAY_OF_MONTH, 1);
        Date nextDay = new Date(current.getTimeInMillis());

        if (getContext() != null) {
            return TicketListHelper.INSTANCE.getNextStateChangeDate(getContext(), mValidTickets, nextDay);
        }
        return nextDay;
    }

    private void hasAnonymousTickets() {
        // cancel(true) on the previous AsyncTask keeps an outdated result from being posted. The
        // new result arrives in onHasAnonymousTickets.
        if (mAnonymousTicketDbTask != null) {
            mAnonymousTicketDbTask.cancel(true);
        }
        if (getContext() != null) {
            mAnonymousTicketDbTask = new AnonymousTicketDbTask(this, getContext().getApplicationContext()).execute();
        }
    }

    private void hideFavoritesLayoutBlock() {
        // The shared panel stays visible when XiXo or best price is enabled, because those rows
        // live in it.
        if (!XiXoAccessor.INSTANCE.isXiXoEnabled() && !XiXoAccessor.INSTANCE.isBestPriceEnabled()) {
            mScreenNavigationPanel.setVisibility(View.GONE);
        }
        mFavouritesPanel.setVisibility(View.GONE);
    }

    /**
     * Replaces any old timer and schedules a single task. The delay is the next change time minus
     * the real time, so a change 90 seconds ahead gives 90000 ms. When the task fires, it reloads
     * and calls initTimer again, which forms a chain. If the next change date is not after the
     * current date, nothing is scheduled.
     */
    private void initTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        Date nextChangeDate = getNextChangeDate();
        if (nextChangeDate.after(ServiceUtils.getCurrentDate())) {
            long delay = nextChangeDate.getTime() - ServiceUtils.getRealTime();

            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread. It returns if detached and posts the view
                    // work to the UI thread.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        loadTripsFromDatabase();
                        updateTicketViews();
                        initTimer();
                    });
                }
            }, delay);
        }
    }

    private void loadTripsFromDatabase() {
        // The result arrives in onTripsLoaded, which then loads the newest tickets.
        viewModel.loadTrips();
    }

    private void loadValidTicketsFormDatabase() {
        // The result arrives in onNewestTicketsLoaded.
        viewModel.loadNewestTickets();
    }

    @Override
    protected String getInlineMessageType() {
        return "inline_dashboard";
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onPurchaseInterrupted() {
    }
}
