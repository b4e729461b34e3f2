/*
 * Shows the ticket dashboard as a fragment. onCreateView builds its panels with most of them
 * hidden, onResume reveals the ones that backend feature checks allow, and the DashboardViewModel
 * live data observed in onViewCreated fills them. Ticket syncs all pass through loadTickets, which
 * runs on create, on login, on pull-to-refresh and from setEnabled, and proceeds only when a
 * context exists and either a sync was requested or the host is logged in. Listener registration
 * is paired across the lifecycle: the ticket listener between onAttach and onDetach, and the
 * account, tab and sync listeners between onStart and onStop. A transfer progress dialog is
 * created in onLoadingStarted and dismissed by onTransferResult or onStop.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.fragment.web.purchase.PurchaseWebFragment;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiEmptyCard;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiMessageBox;
import eos.uptrade.ui_components.EosUiTicket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DashboardFragment2 extends BaseInfoDialogFragment implements ViewCallbacks, TicketNavigator, SyncListener, TicketListener, Marker4, SwipeRefreshLayout.OnRefreshListener, Switchable, ReservedMarkerB, AccountListener, ClaimTicketCallback, View.OnClickListener, DashboardActions
{
    public static final int DEFAULT_CODE = 0;
    /**
     * Passed to ViewModelProvider in onCreate, so it is expected to be assigned before onCreate
     * runs.
     */
    public ViewModelFactory viewModelFactory2;
    public androidx.appcompat.app.AlertDialog progressDialog;
    /**
     * Holds the last value passed to setEnabled. When it is true, loadTickets skips its logged-in
     * check on ticketsHost.
     */
    public boolean syncRequested;
    public DashboardViewModel dashboardViewModel;
    /**
     * setEnabled asks it for credentials and loadTickets asks it for login state, so it has to be
     * set before either of them runs.
     */
    public MobileShopSession ticketsHost;
    public EosUiMessageBox notLoggedInBox;
    public EosUiEmptyCard noValidTicketPlaceholder;
    public LinearLayout screenNavigationPanel;
    public EosUiListItem xixoPanel;
    public EosUiListItem xixoBestPricePanel;
    public EosUiListItem favouritesPanel;
    public LinearLayout allProductsPanel;
    public EosUiMessageBox emptyProductList;
    public EosUiButton voucherButton;
    public EosUiButton journeyPlannerButton;
    public EosUiButton ticketListButton;
    public EosUiTicket ticket;
    public EosUiTicket xixoTicket;
    public EosUiListItem webviewProductsButton;
    public LinearLayout creditsPanel;
    public LinearLayout topSellerPanel;
    public TextView creditsHeadline;
    public TextView topSellerHeadline;
    public SwipeRefreshLayout pullToRefreshLayout;
    public List<Marker57> productItems;
    public ScrollView dashboardScrollView;

    /**
     * Navigation goes through the activity's fragment navigator and is tagged with the kind of
     * fragment, the same way as openProduct and the web products button.
     */
    @Override
    public final void openExternalProduct(ExternalProductFragment fragment)
    {
        mActivity.getFragmentNavigator().showFragment(fragment, null, true, "ExternalProductFragment");
    }

    @Override
    public final void onAttach(Context context)
    {
        // Registration happens before super.onAttach. The ticket listener is added only when the
        // current backend has ticket sync, and onDetach uses the same check when it removes it.
        ServiceLocator.get(context).addCallback(this);
        if (BackendRegistry.getCurrentBackend().hasTicketSync2())
        {
            LibraryInternal.addTicketListener(this);
        }
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so a recreated fragment gets the same
        // instance back. onStart and onViewCreated dereference dashboardViewModel, so it has to be
        // assigned here first.
        DashboardViewModel factory = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory2).get(DashboardViewModel.class);
        dashboardViewModel = factory;
        // Asks for a forced ticket sync on creation. loadTickets still returns early when there is
        // no context, or when no sync was requested and the host is not logged in.
        loadTickets(true, false);
        // The manifest sync is requested with the same arguments that onRefresh uses.
        LibraryInternal.syncManifest(getActivity(), false, true);
    }

    @Override
    public final void releaseSession()
    {
        getSession().setHintResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_headline_dashboard);
        getSession().updateToolbarElevation();
        getSession().hideNavigation();
    }

    @Override
    public final void onAccountChanged(boolean loggedIn, boolean hasChanged)
    {
        // A ticket load starts only for a login on a backend with ticket sync. hasChanged is
        // ignored, and a logout does nothing here.
        if (loggedIn && BackendRegistry.getCurrentBackend().hasTicketSync2())
        {
            // force is false here, which is the same non-forced, active sync that pull-to-refresh
            // starts.
            loadTickets(false, true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Binds every view the fragment uses and hides all optional panels and buttons. onResume
        // later reveals the feature-dependent entries, and updateProductList decides whether the
        // product panel or the empty message is shown.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_ms_fragment_dashboard, container, false);
        notLoggedInBox = (EosUiMessageBox) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.dashboard_not_logged_in_state);
        notLoggedInBox.setOnClickListenerButtonLeft(new DashboardClickListener(this, 2));
        ticket = (EosUiTicket) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.ticket);
        xixoTicket = (EosUiTicket) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.xixoTicket);
        noValidTicketPlaceholder = (EosUiEmptyCard) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_no_valid_ticket_placeholder);
        ticketListButton = (EosUiButton) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_show_ticketlist);
        ticketListButton.setVisibility(View.GONE);
        creditsPanel = (LinearLayout) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.credits_panel);
        creditsPanel.setVisibility(View.GONE);
        creditsHeadline = (TextView) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.credits_headline);
        creditsHeadline.setVisibility(View.GONE);
        topSellerPanel = (LinearLayout) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.personal_top_seller_panel);
        topSellerPanel.setVisibility(View.GONE);
        topSellerHeadline = (TextView) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.top_seller_headline);
        topSellerHeadline.setVisibility(View.GONE);
        allProductsPanel = (LinearLayout) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.all_products_panel);
        allProductsPanel.setVisibility(View.GONE);
        EosUiButton historyButton = (EosUiButton) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.history_button);
        historyButton.setText(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_dashboard_show_expired_tickets));
        historyButton.setOnClickListener(this);
        emptyProductList = (EosUiMessageBox) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.empty_product_list);
        SpannableString headline = new SpannableString(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_dashboard_no_products_headline) + ": " + getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_dashboard_no_products_text));
        // The bold span runs from 0 to the headline length plus one, end exclusive, so it covers
        // the headline and the colon but not the space after it. For an 11-character headline the
        // span ends at 12, so indexes 0 to 11 are bold.
        headline.setSpan(new StyleSpan(Typeface.BOLD), 0, getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_dashboard_no_products_headline).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) emptyProductList.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.eos_ui_messagebox_text)).setText(headline);
        // Starts hidden; updateProductList and showEmptyProductList decide later whether the
        // message appears.
        emptyProductList.setVisibility(View.GONE);
        webviewProductsButton = (EosUiListItem) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.webview_products_button);
        webviewProductsButton.setOnClickListener(this);
        screenNavigationPanel = (LinearLayout) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.screenNavigationPanel);
        screenNavigationPanel.setVisibility(View.GONE);
        xixoPanel = (EosUiListItem) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.xixo_panel);
        xixoPanel.setVisibility(View.GONE);
        xixoBestPricePanel = (EosUiListItem) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.xixo_bestprice_panel);
        xixoBestPricePanel.setVisibility(View.GONE);
        favouritesPanel = (EosUiListItem) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.favourites_panel);
        favouritesPanel.setVisibility(View.GONE);
        voucherButton = (EosUiButton) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_dashboard_voucher_button);
        voucherButton.setVisibility(View.GONE);
        journeyPlannerButton = (EosUiButton) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_dashboard_journey_planner_button);
        journeyPlannerButton.setVisibility(View.GONE);
        pullToRefreshLayout = (SwipeRefreshLayout) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.dashboard_pull_to_refresh_layout);
        pullToRefreshLayout.setOnRefreshListener(this);
        pullToRefreshLayout.setColorSchemeColors(ThemeUtils2.getThemeAttributeData(getContext(), de.allavan.uptrade.android.fahrinfo.stuttgart.R.attr.eosUiColorPrimary));
        dashboardScrollView = (ScrollView) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.dashboard_scrollview);
        View promoCardView = (CardView) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.dashboard_link_panel);
        // The promo card is made visible and clickable only when the backend has a dashboard link;
        // otherwise it keeps whatever visibility the layout gives it.
        if (BackendRegistry.getCurrentBackend().hasDashboardLink())
        {
            promoCardView.setVisibility(View.VISIBLE);
            promoCardView.setOnClickListener(new DashboardClickListener(this, 5));
        }
        // The primary color attribute is resolved again from the context's theme, following
        // references, and when a context exists that color replaces the one set a few lines above.
        if (getContext() != null)
        {
            int[] colors = new int[1];
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(de.allavan.uptrade.android.fahrinfo.stuttgart.R.attr.eosUiColorPrimary, typedValue, true);
            colors[0] = typedValue.data;
            pullToRefreshLayout.setColorSchemeColors(colors);
        }
        return view;
    }

    @Override
    public final void onLoadingStarted()
    {
        // The progress dialog is only created when isResumed() holds. showTransferResult dismisses it
        // under the same check, and U1 dismisses it unconditionally.
        if (isResumed())
        {
            Context context = requireContext();
            String message = getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_dialog_transfer_ticket_running_message);
            progressDialog = TransferDialogs.createProgressDialog(context, message).create();
            progressDialog.show();
        }
    }

    @Override
    public final void onDetach()
    {
        // Mirrors onAttach by removing the ticket listener under the same backend check that added
        // it, before super.onDetach runs.
        if (BackendRegistry.getCurrentBackend().hasTicketSync2())
        {
            MainThreadGuard.ensureMainThread();
            LibraryInternal.ticketListeners.remove(this);
        }
        super.onDetach();
    }

    /**
     * Records the request first, because loadTickets reads syncRequested. With an attached
     * activity, it acts only when enabled is true or the host has credentials. It forces a full
     * ticket load when there has been no previous sync and none is running; otherwise, if no sync
     * is running, it queues a download with an empty ticket list. The divider is hidden in either
     * case.
     */
    @Override
    public final void setEnabled(boolean enabled)
    {
        syncRequested = enabled;

        if (getActivity() != null)
        {
            boolean isLoggedIn = enabled || ticketsHost.hasCredentials();
            if (isLoggedIn)
            {
                Context context = getActivity().getApplicationContext();
                boolean isSyncRunning = TicketSyncWorker.Companion.isSyncRunning(context);
                // -1 is passed as the fallback value, and any negative result counts as no
                // previous ticket sync.
                long lastSyncTime = PreferencesHelper.getLong2(context, PreferenceKey.LAST_TICKET_SYNC, -1L);
                // Example: a result of -1 with no sync running calls loadTickets(true, true). A
                // stored time with no sync running takes the branch that queues a download. A sync
                // that is already running leads to neither.
                if (lastSyncTime < 0 && !isSyncRunning)
                {
                    loadTickets(true, true);

                }
                else if (getActivity() != null)
                {
                    ActivityHost context2 = (ActivityHost) getActivity();
                    boolean isSyncRunning2 = TicketSyncWorker.Companion.isSyncRunning(context2);
                    boolean z = !isSyncRunning2;
                    if (z)
                    {
                        ActivityHost context3 = (ActivityHost) getActivity();
                        MainThreadGuard.ensureMainThread();
                        ArrayList tickets = new ArrayList<>();
                        MainThreadGuard.ensureMainThread();
                        // An empty list is passed, which is the same call onTicketSyncFinished
                        // makes once no sync is running.
                        TicketDownloadWorker.Companion.enqueueWork(context3, tickets);
                    }
                }
                // Reached whenever the login condition holds, whichever sync branch was taken
                // above.
                getSession().hideDivider();
            }
        }

    }

    @Override
    public final void openProduct(ProductFragment fragment)
    {
        mActivity.getFragmentNavigator().showFragment(fragment, null, true, "ProductFragment");
    }

    @Override
    public final void onHostAttached(HttpResponseStatus status)
    {
        if (status == null)
        {
            int level = Logger2.level;
        }
    }

    @Override
    public final void onTransferResult(String ticketNetName, String error)
    {
        // When the fragment is not resumed nothing happens here: the dialog stays up and no result
        // is shown. onStop still dismisses a dialog that is showing.
        if (isResumed())
        {
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            // An error takes precedence over the ticket net name. With neither an error nor a
            // name, the only effect is the dismissal above.
            if (error != null)
            {
                ErrorDialogFactory.createMessageDialog(requireContext(), error).show();
            }
            else
            {
                if (ticketNetName == null)
                {
                    return;
                }
                // The ticket net name is handed to the dialog builder, and the result title is set
                // on top of it before the dialog is shown.
                EosAlertDialogBuilder builder = DialogBuilderFactory.create(requireContext(), ticketNetName);
                builder.setTitle(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_dialog_transfer_ticket_result_title);
                builder.show();
            }
        }
    }

    @Override
    public final void onTicketsCleared()
    {

    }

    @Override
    public final void onTicketsChanged()
    {

    }

    @Override
    public final void onResume()
    {
        // Each check below only moves a view from hidden to visible and attaches its listener.
        // onCreateView is where these views start out hidden.
        super.onResume();
        if (BackendRegistry.getCurrentBackend().hasProductVoucher())
        {
            voucherButton.setVisibility(View.VISIBLE);
            voucherButton.setOnClickListener(new DashboardClickListener(this, 3));
        }
        Intent journeyPlannerIntent = LibraryInternal.getJourneyPlannerIntent();
        // The journey planner button needs both the backend flag and a non-null intent from
        // LibraryInternal.
        if (BackendRegistry.getCurrentBackend().hasJumpToJourneyPlannerOnDashboard())
        {
            if (journeyPlannerIntent != null)
            {
                journeyPlannerButton.setVisibility(View.VISIBLE);
                journeyPlannerButton.setOnClickListener(new DashboardClickListener(this, 4));
            }
        }
        // The screen navigation panel becomes visible when either this check or the next one
        // holds, and each check also reveals its own entry inside the panel.
        boolean isPaymentAvailable = XiXoAccessor.INSTANCE.isPaymentAvailable();
        if (isPaymentAvailable)
        {
            screenNavigationPanel.setVisibility(View.VISIBLE);
            xixoPanel.setVisibility(View.VISIBLE);
            xixoPanel.setOnClickListener(new DashboardClickListener(this, 0));
        }
        boolean isXiXoActive = XiXoAccessor.INSTANCE.isXiXoActive();
        if (isXiXoActive)
        {
            screenNavigationPanel.setVisibility(View.VISIBLE);
            xixoBestPricePanel.setVisibility(View.VISIBLE);
            xixoBestPricePanel.setOnClickListener(new ClickDispatcher(8, this));
        }
        // This is the same backend flag that makes updateProductList leave the native product
        // panel alone.
        if (BackendRegistry.getCurrentBackend().hasProductListPath())
        {
            webviewProductsButton.setVisibility(View.VISIBLE);
        }
        TrackerRegistry.getTracker().trackScreen((Activity) getContext(), getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_tracking_view_dashboard));
        if (dashboardScrollView != null)
        {
            ScrollView scrollView = dashboardScrollView;
            // smoothScrollTo animates the scroll. fullScroll(View.FOCUS_UP) also jumps straight to
            // the top.
            scrollView.smoothScrollTo(0, 0);
            ScrollView scrollView1 = dashboardScrollView;
            scrollView1.fullScroll(View.FOCUS_UP);
        }
    }

    @Override
    public final void onStart()
    {
        // The three listeners added here are removed in onStop, which keeps registration balanced
        // across start and stop cycles.
        super.onStart();
        LibraryInternal.addAccountListener(this);
        LibraryInternal.addTabListener(this);
        LibraryInternal.addSyncListener(this);
        // The fragment passes itself in, so the anonymous-ticket check runs against this fragment
        // on every start.
        dashboardViewModel.hasAnonymousTickets(this);
    }

    @Override
    public final String getTitleResource()
    {
        return "inline_dashboard";
    }

    @Override
    public final void onStop()
    {
        // Dismissing here makes sure a transfer still running when the fragment stops leaves no
        // dialog on screen, because onTransferResult does nothing while the fragment is not
        // resumed.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        // Each direct removal from a LibraryInternal listener list is preceded by
        // MainThreadGuard.ensureMainThread(), as in I1.
        MainThreadGuard.ensureMainThread();
        LibraryInternal.tabListeners.remove(this);
        MainThreadGuard.ensureMainThread();
        LibraryInternal.accountListeners.remove(this);
        MainThreadGuard.ensureMainThread();
        LibraryInternal.syncListeners.remove(this);
        super.onStop();
    }

    /**
     * Every ticket sync in this fragment goes through this gate. force and active are passed
     * through to syncTickets with a fixed false between them. For example, onCreate passes (true,
     * false), setEnabled (true, true), and onAccountChanged and onRefresh pass (false, true).
     */
    public final void loadTickets(boolean force, boolean active)
    {
        if (getContext() == null)
        {
            return;
        }
        // A sync requested through setEnabled bypasses the login check. Otherwise a host that is
        // not logged in ends the call without a sync.
        if (!syncRequested)
        {
            boolean isLoggedIn = ticketsHost.isLoggedIn();
            if (!isLoggedIn)
            {
                return;
            }
        }
        ActivityHost activityHost = (ActivityHost) getActivity();
        LibraryInternal.syncTickets(activityHost, force, false, active);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The menu provider is bound to the view lifecycle in the STARTED state, so the menu is
        // present only while the view is started and is removed together with the view.
        requireActivity().addMenuProvider(new CartMenuProvider2(), getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.STARTED);

        // Each observer is tied to the view lifecycle owner, so it detaches when the view is
        // destroyed and a recreated view registers fresh observers without duplicates.
        dashboardViewModel.getCategoryList().observe(getViewLifecycleOwner(), new CartUiObserver(this, 0));

        dashboardViewModel.getErrors().observe(getViewLifecycleOwner(), new ErrorLogger());

        dashboardViewModel.getFilledCategoryTreeWithProducts().observe(getViewLifecycleOwner(), new DashboardObserver(this, 0));

        dashboardViewModel.getCreditInfoList().observe(getViewLifecycleOwner(), new CartUiObserver(this, 1));

        // The top seller stream is subscribed only when top sellers are enabled.
        boolean topSellersEnabled = BackendRegistry.getCurrentBackend().hasPersonalTopseller();
        // The top seller stream gets an observer only when the backend has personal top sellers;
        // otherwise its panel and headline stay hidden from onCreateView.
        if (topSellersEnabled)
        {
            dashboardViewModel.getTopSellers().observe(getViewLifecycleOwner(), new ViewStateObserver(this, 3));
        }

        dashboardViewModel.getShowLoggedOutInfo().observe(getViewLifecycleOwner(), new ViewStateObserver(this, 0));

        dashboardViewModel.getTicketStateAsLiveData().observe(getViewLifecycleOwner(), new DashboardObserver(this, 1));

        dashboardViewModel.getFavorites().observe(getViewLifecycleOwner(), new CartUiObserver(this, 2));

        dashboardViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), new ViewStateObserver(this, 2));

        dashboardViewModel.getTicketEventsView().observe(getViewLifecycleOwner(), new ViewStateObserver(this, 1));

        dashboardViewModel.getTicketMetas().observe(getViewLifecycleOwner(), new ViewStateObserver(this, 4));

    }

    /**
     * Does nothing without an activity. When the backend has a product list path, the products are
     * reached through the web products button that onResume reveals, so only the empty message is
     * hidden. Otherwise an empty list shows the message and hides the panel, and a non-empty list
     * rebuilds the panel.
     */
    public final void updateProductList(List<Marker57> productList)
    {
        if (this.getActivity() == null)
        {
        }
        else
        {
            if (BackendRegistry.getCurrentBackend().hasProductListPath())
            {
                if (emptyProductList != null)
                {
                    emptyProductList.setVisibility(View.GONE);
                }
            }
            else
            {
                if (this.getContext() != null)
                {
                    Context context = this.getContext();
                    if (productList.isEmpty())
                    {
                        emptyProductList.setVisibility(View.VISIBLE);
                        allProductsPanel.setVisibility(View.GONE);
                    }
                    else
                    {
                        allProductsPanel.setVisibility(View.VISIBLE);
                        emptyProductList.setVisibility(View.GONE);
                        // Clearing first means a repeated update replaces the rows instead of
                        // adding them to the old ones.
                        allProductsPanel.removeAllViews();
                        ViewGroup container = allProductsPanel;
                        Iterator it = productList.iterator();
                        // Entries are either category groups or product holders; an entry of any
                        // other type gets no row.
                        while (it.hasNext())
                        {
                            Object obj = it.next();
                            EosUiListItem item;
                            if (obj instanceof ItemGroup)
                            {
                                Category2 category = ((ItemGroup) obj).getCategory();

                                item = new EosUiListItem(context, null, eos.uptrade.ui_components.R.attr.eosUiListItemIconImageStyle);
                                // A generated id keeps each dynamically created row distinct
                                // within the view hierarchy.
                                item.setId(View.generateViewId());
                                if (item.getLeftIconView() != null)
                                {
                                    item.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_ticket);
                                }
                                // The subtitle is set only for a non-empty description; otherwise
                                // the row keeps no subtitle text.
                                if (category.getDescription() != null && !category.getDescription().isEmpty())
                                {
                                    item.setSubtitleText(category.getDescription());
                                }
                                item.setHeadlineText(category.getName());
                                item.setOnClickListener(new ClickHandler5(4, this, category));
                                container.addView(item);
                            }
                            else if (obj instanceof ProductHolder)
                            {
                                ProductHolder productHolder = (ProductHolder) obj;
                                BaseProduct product = productHolder.getBaseProduct();
                                EosUiListItem review = new EosUiListItem(context, null, eos.uptrade.ui_components.R.attr.eosUiListItemIconLabelStyle);
                                review.setId(View.generateViewId());
                                if (review.getLeftIconView() != null)
                                {
                                    review.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_ticket);
                                }
                                review.setHeadlineText(product.getTicketName());
                                // The subtitle uses the HTML description first, parsed with flag
                                // 0, which is legacy mode. If that is missing it uses the plain
                                // description, and otherwise it sets an explicitly empty subtitle.
                                if (product.getTicketDescriptionHtml() != null && !product.getTicketDescriptionHtml().isEmpty())
                                {
                                    review.setSubtitleText(androidx.core.text.HtmlCompat.fromHtml(product.getTicketDescriptionHtml(), 0));
                                }
                                else if (product.getTicketDescription() != null && !product.getTicketDescription().isEmpty())
                                {
                                    review.setSubtitleText(product.getTicketDescription());
                                }
                                else
                                {
                                    review.setSubtitleText("");
                                }
                                // The price label needs the backend flag and both a starting price
                                // and a currency. The label is the prefix string followed directly
                                // by the formatted price, with no separator added here.
                                if (BackendRegistry.getCurrentBackend().hasProductListStartingPrice() && product.getStartingPrice() != null && product.getCurrency() != null)
                                {
                                    String formattedPrice = PriceFormatter.formatPrice(product.getStartingPrice(), product.getCurrency());
                                    review.setLabel(this.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_product_price_starting) + formattedPrice);
                                }
                                review.setOnClickListener(new ClickHandler(3, this, productHolder));
                                container.addView(review);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void showMessage(String mTicketMetaIdOrNull)
    {
        // A null id skips the view model update, but the context is still stored afterwards.
        if (mTicketMetaIdOrNull != null)
        {
            DashboardViewModel dashboardViewModel = this.dashboardViewModel;
            Context requireContext = this.requireContext();
            // The notification manager is created on first use with the required context and is
            // then kept in the static instance field for later calls.
            if (TicketNotificationManager.instance == null)
            {
                TicketNotificationManager.instance = new TicketNotificationManager(requireContext);
            }
            TicketNotificationManager ticketNotificationManager = TicketNotificationManager.instance;
            dashboardViewModel.setTicketMetaDownloadFinished(mTicketMetaIdOrNull, ticketNotificationManager);
        }
        ContextHolder2.storeContext(this.getContext());
    }

    @Override
    public final void showEmptyProductList()
    {
        if (emptyProductList != null)
        {
            // The message is shown first, and then updateProductList runs with an empty list. On a
            // backend without a product list path it also hides the product panel. With a path, it
            // hides the message again.
            emptyProductList.setVisibility(View.VISIBLE);
        }

        updateProductList(new ArrayList<Marker57>());
    }

    @Override
    public final void openReceipt(ReceiptFragment keys)
    {
        this.showFragment(keys, "ReceiptFragment");
    }

    @Override
    public final void onTicketSyncFinished()
    {

        // Once a sync finishes and no other sync is still running, a download is queued with an
        // empty ticket list, which is the same step setEnabled takes.
        if (getActivity() != null)
        {
            ActivityHost activityHost = (ActivityHost) getActivity();
            boolean isSyncRunning = TicketSyncWorker.Companion.isSyncRunning(activityHost);
            boolean z = !isSyncRunning;
            if (z)
            {
                ActivityHost host = (ActivityHost) getActivity();
                MainThreadGuard.ensureMainThread();
                ArrayList tickets = new ArrayList<>();
                MainThreadGuard.ensureMainThread();
                TicketDownloadWorker.Companion.enqueueWork(host, tickets);
            }
        }

    }

    @Override
    public final void openUrl(String url)
    {
        // The argument is forwarded to the view model as a failed ticket meta download; no URL is
        // opened here.
        DashboardViewModel dashboardViewModel = this.dashboardViewModel;
        dashboardViewModel.setTicketMetaDownloadFailed(url);
    }

    @Override
    public final boolean requiresAuthentication()
    {
        // The dashboard itself can be shown without authentication, and loadTickets does its own
        // login check before any sync.
        return false;
    }

    @Override
    public final void showError(String ticketNetName)
    {
        // The name is forwarded to the view model as a started ticket meta download; no error is
        // displayed here.
        DashboardViewModel dashboardViewModel = this.dashboardViewModel;
        dashboardViewModel.setTicketMetaDownloadStarted(ticketNetName);
    }

    @Override
    public final void close()
    {

    }

    @Override
    public final void onTicketsDeleted()
    {

    }

    @Override
    public final void onTicketsSynced()
    {

    }

    @Override
    public final void onTicketsUpdated()
    {

    }

    @Override
    public final void onClick(View view)
    {
        // The two view ids are checked independently, and clicks on any other view that uses this
        // listener are ignored.
        if (view.getId() == de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.history_button) {
            String s = getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_tracking_dashboard_button_expired);
            TrackerRegistry.getTracker().trackEvent(s);
            ValidityState validityState = ValidityState.EXPIRED;
            // Opens the ticket list filtered to expired tickets, after the button press has been
            // tracked.
            TickeosLibrary.showTicketList(getActivity(),validityState);
        }
        if (view.getId() == de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.webview_products_button) {
            // The product list URL comes from the current backend and is opened in a web purchase
            // fragment that has this fragment as its target.
            String webUrl = BackendRegistry.getCurrentBackend().getProductListUrl(getContext());
            String s = getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_headline_product);
            androidx.fragment.app.Fragment fragment = new PurchaseWebFragment(webUrl, s);
            fragment.setTargetFragment(this, 7777);
            mActivity.getFragmentNavigator().showFragment(fragment, null, true, "BrowserPurchaseFragment");
        }
    }

    @Override
    public final void onRefresh()
    {
        // Pull-to-refresh runs the same non-forced, active sync as a login, and then a manifest
        // sync with the same arguments as onCreate.
        loadTickets(  false, true);
        LibraryInternal.syncManifest(getActivity(), false, true);
    }
}
