/*
 * Shows the user's tickets as tabbed pages in a ViewPager, or a login panel when no anonymous
 * tickets are stored and the session is anonymous or unauthenticated. It starts ticket sync and
 * ticket downloads through the library's internal listener registry. Listeners are added in
 * onAttach and removed in onDetach, while backend-change events are received only between onStart
 * and onStop. Page fragments register themselves in a shared list, and that list receives loading
 * spinners, ticket-change notifications and footer text, and supplies the earliest next change
 * date. onStart picks the tab, chooses between a download and a full sync, and arms a timer that
 * refreshes pages when the next ticket change is due; onStop stores the current tab.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener2;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListPagerFragment;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment;
import de.rendavia.mticket.buyticket.summary.SummaryFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServerTimeOffsetChangedListener;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.fragment.login.LoginFragment;
import de.rendavia.mticket.fragment.login.LoginType;
import de.rendavia.mticket.fragment.web.purchase.BrowserPurchaseFragment;
import de.rendavia.mticket.helper.BackendChangeTask;
import app.core.HapticFeedbackHelper;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.tracking.Tracking;

import eos.IdResources;
import eos.LayoutIds;
import eos.TickeosMenuIds;
import eos.StringHelper;
import eos.PluralIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance receives sync, download, purchase, server-time and backend-change events. It is
 * also the click listener for the login panel and the page-change listener of its own pager, so
 * every event that affects the list arrives here.
 */
public class TicketListPagerFragment extends BaseFragment implements TickeosLibraryTicketSyncEventListener2,
        TickeosLibraryTicketDownloadEventListener, TickeosLibraryPurchaseEventListener,
        View.OnClickListener, ViewPager.OnPageChangeListener, ServerTimeOffsetChangedListener,
        BackendChangeTask.BackendChangeEventListener {

    public static final String TAG = "TicketListPagerFragment";
    private static final int REQUEST_WEBVIEW_BUY = 30;
    /**
     * Request code attached to the browser purchase fragment through setTargetFragment in
     * setupNavigation.
     */
    private static final int REQUEST_BROWSER_PURCHASE = 7777;
    private static final String KEY_DID_SELECT_TAB =
            StringHelper.concatClassName(TicketListPagerFragment.class, ".DID_SELECT_TAB");
    private static final SimpleDateFormat sDateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.GERMANY);
    /**
     * Filled by the inject call in onAttach. onCreate reads it to build the view model, so
     * injection must happen before onCreate.
     */
    public TicketViewModelModule.TicketListViewModelFactory viewModelFactoryProvider;
    private TicketListViewModel viewModel;
    private TicketListPagerAdapter mPageAdapter;
    /**
     * Pages currently registered through onPageAdded and onPageRemoved. While the list is empty,
     * spinner, notification and footer updates do nothing, and getNextChangeDate falls back to its
     * one-day cap.
     */
    private final ArrayList<PageFragment> mPages = new ArrayList<>();
    /**
     * Null until onStart restores a tab or a page is selected. onPageSelected compares against it
     * to skip repeated selections, and updateFooter uses it to pick the page whose text is shown.
     */
    private TicketListTabId mCurrentTabId;
    /**
     * Created in onCreateView and read in onStart, so onStart depends on the view having been
     * created first.
     */
    private TicketMetaPeer mPeer;
    private ViewPager mViewPager;
    private ViewGroup mLoginView;
    private View mDivider;
    private EosUiButton mButtonChangeBackend;
    /**
     * Holds the single pending change timer. initTimer cancels the previous one before creating a
     * new one, and onDetach cancels whatever is left.
     */
    private Timer mTimer;
    /**
     * While true, onStart runs a forced full sync instead of a download, and a failed sync shows a
     * blocking dialog. A finished sync or the dialog's button clears it.
     */
    private boolean mSyncAfterPurchaseInterrupted;
    /**
     * Set in onResume so the first onAllTicketDownloadsFinished after resuming stays silent, while
     * later completions give haptic feedback.
     */
    private boolean mInitialTicketDownload;
    private EosUiText mListFooter;


    private void changeBackend() {
        de.rendavia.mticket.backend.BackendManager.getChooseBackendDialog(getContext(), true).show();
    }

    private List<PageFragment> getPages() {
        return mPages;
    }

    /**
     * Called once from onCreateView; it always hides the change-backend button in the login panel.
     */
    private void initBackendChangeButton() {
        mButtonChangeBackend.setVisibility(View.GONE);
    }

    /**
     * Builds a chain of one-shot timers. Each timer fires at the earliest next change date across
     * all pages, notifies the pages on the UI thread, and then calls initTimer again. If that date
     * is not after the current date, the new Timer is left with no task, and the chain stops until
     * something else calls initTimer.
     */
    private void initTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }

        mTimer = new Timer();
        Date nextChangeDate = getNextChangeDate();

        final Date currentDate = ServiceUtils.getCurrentDate();

        if (!nextChangeDate.after(currentDate)) {
            // skip scheduling, if the next change is in the past
            return;
        }
        // The delay is the change time minus ServiceUtils.getRealTime(). For example, a change at
        // 12:00:30 with a real time of 12:00:00 gives a delay of 30000 ms.
        final long scheduleDate = nextChangeDate.getTime() - ServiceUtils.getRealTime();

        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's background thread. Once the fragment has no
                // activity there is no UI thread to post to, so the tick is dropped and the chain
                // ends.
                if (getActivity() == null) {
                    return;
                }
                // Re-arming after the notification lets getNextChangeDate read the pages' updated
                // state, so the next timer targets the following change.
                getActivity().runOnUiThread(() -> {
                    notifyTicketChange();
                    initTimer();
                });
            }
        }, scheduleDate);
    }

    /**
     * Observed from the view model in onViewCreated. An empty list relabels the navigation button
     * with the additional buy-start text; a non-empty list leaves the button unchanged.
     */
    private void onUnexpiredTicketListLoaded(@NonNull List<BaseTicketMeta> tickets) {
        if (tickets.isEmpty() && getNavigationController() != null) {
            getNavigationController().postButtonUpdate(getString(StringIds.eos_ms_button_buy_start_additional), true);
        }
    }

    /**
     * Pushes the spinner state to every registered page. It is reached through updateProgressBar
     * and the error callbacks.
     */
    private void setLoadingAnimationOfPages(boolean visible) {
        for (PageFragment pageFragment : getPages()) {
            pageFragment.setLoading(visible);
        }
    }

    /**
     * The LOGIN type is posted under the request key before the transaction. A listener registered
     * for that key in the parent fragment manager then receives the pending result and learns
     * which login flow to run.
     */
    private void showLoginFragment() {
        Bundle result = new Bundle();
        result.putString("LOGIN_TYPE_BUNDLE_KEY", LoginType.LOGIN.name());
        getParentFragmentManager().setFragmentResult("LOGIN_TYPE_REQUEST_KEY", result);
        getEosFragmentManager().performFragmentTransaction(new LoginFragment(), "LoginFragment");
    }

    private void showProductVoucherFragment() {
        final ProductVoucherFragment productVoucherFragment = new ProductVoucherFragment();
        // Marks the voucher screen as opened directly from the ticket list, the same origin value
        // used for the product list screens.
        productVoucherFragment.initArguments().putString("origin", "direct");
        mActivity.getEosFragmentManager().performFragmentTransaction(productVoucherFragment, "ProductFragment");
    }

    /**
     * Copies the library's intent so the extra is added to the copy only, and attaches the active
     * backend key. Returns false for a null intent or when no activity handles it; the second case
     * is also logged.
     */
    private boolean startJourneyPlannerActivity(Intent intent) {
        if (intent == null) {
            return false;
        }

        Intent jpIntent = new Intent(intent);
        jpIntent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendManager.getActiveBackend().getKey());

        try {
            startActivity(jpIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogCat.stackTrace(TAG, e);
            return false;
        }
    }

    /**
     * Any value below 100 keeps the backend-change message visible, and 100 or more hides it. For
     * example, 99 shows the message and 100 hides it.
     */
    private void updateProgressView(int percentage) {
        if (percentage < 100) {
            updateProgressBar(true, getString(StringIds.eos_ms_progress_backend_change));
        } else {
            updateProgressBar(false, null);
        }
    }

    /**
     * Reads the body from the shared cart context storage. onPrepareOptionsMenu treats a null
     * result as no cart.
     */
    public CartPriceRequestBody getCartPriceRequestBody() {
        return CartContextStorage.getInstance(getContext()).getCartContext().getCartPriceRequestBody();
    }

    /**
     * Starts at the current time plus one calendar day and lowers it to the smallest page date,
     * skipping pages that report -1. For example, if pages report -1 and now plus 2 hours, the
     * result is now plus 2 hours. If every page reports -1, the result is tomorrow, so the timer
     * chain waits at most one day.
     */
    protected Date getNextChangeDate() {
        Calendar minimumNextChange = Calendar.getInstance(Locale.getDefault());
        minimumNextChange.add(Calendar.DATE, 1);
        long nextChangeDateMillis = minimumNextChange.getTimeInMillis();

        for (PageFragment pageFragment : getPages()) {
            long date = pageFragment.getNextTicketChangeDate();
            if (date != -1 && date < nextChangeDateMillis) {
                nextChangeDateMillis = date;
            }
        }
        return new Date(nextChangeDateMillis);
    }

    /**
     * Fans out to every registered page. It is used by the timer, by finished sync and metadata
     * downloads, and by server-time offset changes.
     */
    protected void notifyTicketChange() {
        for (PageFragment PageFragment : getPages()) {
            PageFragment.onTicketChange();
        }
    }

    @Override
    public void onAllTicketDownloadsFinished() {
        // The flag is consumed by the first completion after onResume, so only later completions
        // vibrate.
        if (mInitialTicketDownload) {
            mInitialTicketDownload = false;
        } else {
            HapticFeedbackHelper.performHaptic(getView());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreate, which builds the view model from the injected factory.
        MainComponentLocator.getMainComponent(context).inject(this);
        TickeosLibraryInternal.addTicketSyncEventListener(this);
        TickeosLibraryInternal.addTicketDownloadEventListener(this);
        // The purchase listener depends on the sync2 feature. onDetach checks the same feature to
        // decide whether to remove it.
        if (BackendManager.getActiveBackend().hasFeatureTicketSync2()) {
            TickeosLibraryInternal.addPurchaseEventListener(this);
        }
        ServiceUtils.addServerTimeOffsetListener(this);
    }

    /**
     * The fragment is reachable without a session; onStart shows the login panel when no session
     * or anonymous tickets exist.
     */
    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onBackendChangeError(@NonNull Throwable e) {
        CustomErrorDialog.build(requireContext(), e).show();
        // Stops the page spinners that the backend change left running.
        setLoadingAnimationOfPages(false);
    }

    @Override
    public void onBackendChangeProgressUpdate(int percentage) {
        updateProgressView(percentage);
    }

    @Override
    public void onBackendChanged(String newBackendKey, String oldBackendKey) {
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Backends with the connect feature but no native login go to the connect server flow; all
        // other backends open the native LoginFragment.
        if (id == IdResources.tickeos_ticketlist_login_register) {
            Tracking.getTracker().trackButtonEvent(
                    getString(StringIds.eos_ms_tickeos_tracking_ticket_list_button_login));
            Backend backend = BackendManager.getActiveBackend();
            if (!backend.hasFeatureNativeLogin() && backend.hasFeatureTickeosConnect()) {
                loadTConnectServerFromDB();
            } else {
                showLoginFragment();
            }
        } else if (id == IdResources.tickeos_ticketlist_login_change_backend) {
            changeBackend();
        } else if (id == IdResources.tickeos_ticketlist_voucher_button) {
            showProductVoucherFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment and built for the VALID tab, whatever tab is
        // restored later.
        viewModel = new ViewModelProvider(
                this,
                TicketViewModelModule.Companion.provideFactory(viewModelFactoryProvider, TicketListTabId.VALID)
        ).get(TicketListViewModel.class);

        // Requests a forced full sync before any view exists. If it is scheduled, the progress
        // call reaches no pages because none have registered yet.
        startTicketSyncService(true, false);

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called, and the cart
        // item would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_ticketlist, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mPeer = new TicketMetaPeer(DatabaseProvider.getInstance(getActivity()));
        final ViewGroup root = (ViewGroup) inflater.inflate(
                LayoutIds.eos_ms_fragment_ticketlist_pager, container, false);
        mViewPager = root.findViewById(IdResources.tickeos_ticketlist_pager);
        mPageAdapter = new TicketListPagerAdapter(getActivity(), getChildFragmentManager());
        // Keeps pages up to two positions away from the current one alive instead of destroying
        // them when the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.addOnPageChangeListener(this);

        mLoginView = root.findViewById(IdResources.tickeos_ticketlist_login);
        mDivider = root.findViewById(IdResources.tickeos_ticketlist_divider);
        final EosUiButton loginButton = mLoginView.findViewById(IdResources.tickeos_ticketlist_login_register);
        loginButton.setOnClickListener(this);
        mButtonChangeBackend =
                mLoginView.findViewById(IdResources.tickeos_ticketlist_login_change_backend);
        final EosUiButton voucherButton = mLoginView.findViewById(IdResources.tickeos_ticketlist_voucher_button);
        // The voucher button only responds to clicks on backends with the voucher feature;
        // otherwise it is removed from the layout.
        if (BackendManager.getActiveBackend().hasFeatureProductVoucher()) {
            voucherButton.setVisibility(View.VISIBLE);
            voucherButton.setOnClickListener(this);
        } else {
            voucherButton.setVisibility(View.GONE);
        }

        loginButton.setOnClickListener(this);

        TabLayout layout = root.findViewById(IdResources.tickeos_ticketlist_tabstrip);
        // The tab strip takes its tabs and titles from the pager's adapter and follows its
        // selection.
        layout.setupWithViewPager(mViewPager);
        mListFooter = root.findViewById(IdResources.tickeos_listview_footer);
        initBackendChangeButton();
        return root;
    }

    @Override
    public void onDetach() {
        TickeosLibraryInternal.removeTicketSyncEventListener(this);
        TickeosLibraryInternal.removeTicketDownloadEventListener(this);
        if (BackendManager.getActiveBackend().hasFeatureTicketSync2()) {
            TickeosLibraryInternal.removePurchaseEventListener(this);
        }
        ServiceUtils.removeServerTimeOffsetListener(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDetach();
    }

    @Override
    public void onError(HttpResponseStatus errorCode) {
        super.onError(errorCode);
        // Any error handled by the base class also stops the page spinners.
        setLoadingAnimationOfPages(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdResources.action_cart) {
            showSummaryFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Duplicates are not filtered, so a page added twice is notified twice until it is removed.
     */
    public void onPageAdded(PageFragment fragment) {
        mPages.add(fragment);

    }

    /**
     * Removes only the first matching entry.
     */
    public void onPageRemoved(PageFragment fragment) {
        mPages.remove(fragment);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab that is already current returns before any tracking or footer update.
        TicketListTabId tabId = mPageAdapter.getPageTabId(position);
        if (tabId == mCurrentTabId) {
            return;
        }
        // Updated before the switch, so an unmatched tab id is still recorded even though the
        // default case returns without tracking.
        mCurrentTabId = tabId;
        String trackingText;

        switch (mCurrentTabId) {
            case VALID:
                trackingText = getString(StringIds.eos_ms_tickeos_tracking_ticket_list_button_valid);
                break;
            case CREDIT:
                trackingText =
                        getString(StringIds.eos_ms_tickeos_tracking_ticket_list_button_credit);
                break;
            case EXPIRED:
                trackingText =
                        getString(StringIds.eos_ms_tickeos_tracking_ticket_list_button_history);
                break;
            default:
                return;
        }

        Tracking.getTracker().trackButtonEvent(trackingText);
        // save current tab to arguments so that onStart restores it
        Bundle args = getArguments();
        // Without an arguments bundle, nothing is stored here, and only the preference written in
        // onStop remains for the next start.
        if (args != null) {
            args.putInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", mCurrentTabId.toInt());
            setArguments(args);
        }
        updateFooter();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem cartMenuItem = menu.findItem(IdResources.action_cart);
        if (cartMenuItem != null) {
            final CartPriceRequestBody requestBody = getCartPriceRequestBody();
            if (BackendManager.getActiveBackend().hasFeatureShoppingCart()
                    && MobileShopSession.isAuthenticated(getActivity())
                    && requestBody != null
                    && (requestBody.getCart().getProducts().size() > 0
                    || requestBody.getCart().hasVoucher())) {
                View cartView = cartMenuItem.getActionView();
                TextView cartTextView =
                        cartView.findViewById(IdResources.tickeos_menu_item_cart_quantity);
                // The badge is updated only when products exist. For 3 products the text becomes
                // "3" and the plural content description uses 3. A voucher-only cart shows the
                // item without touching the badge.
                if (cartTextView != null && requestBody.getCart().getProducts().size() > 0) {
                    cartTextView.setText(String.valueOf(requestBody.getCart().getProducts().size()));
                    cartView.setContentDescription(
                            getResources().getQuantityString(PluralIds.eos_ms_tickeos_talkback_cart_menu,
                                    requestBody.getCart().getProducts().size(),
                                    requestBody.getCart().getProducts().size())
                    );
                }

                // The click is forwarded to onOptionsItemSelected by hand, because a menu item
                // with an action view does not dispatch its own item click.
                cartView.setOnClickListener(view -> onOptionsItemSelected(cartMenuItem));

                cartMenuItem.setVisible(true);
            } else {
                cartMenuItem.setVisible(false);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPurchaseFinished(boolean success, boolean interrupted) {
        // Only a successful purchase on a sync2 backend triggers a non-forced asynchronous sync;
        // other outcomes do nothing here.
        if (success && BackendManager.getActiveBackend().hasFeatureTicketSync2()) {
            startTicketSyncService(false, true);
        }
    }

    @Override
    public void onPurchaseInterrupted() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the next all-downloads-finished event silent.
        mInitialTicketDownload = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onServerTimeOffsetChanged(long offset) {
        // Pages re-evaluate only while the fragment is resumed. An offset change that arrives
        // while paused or stopped triggers nothing here.
        if (isResumed()) {
            notifyTicketChange();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MobileShopAuthType authType =
                MobileShopSession.getAuthType(getContext());
        // The login panel replaces the list only when no anonymous tickets are stored and the
        // session is anonymous or unauthenticated. Stored anonymous tickets always show the list.
        if (!mPeer.hasAnonymousTickets() && (authType == MobileShopAuthType.ANONYMOUS ||
                !MobileShopSession.isAuthenticated(getContext()))) {
            mLoginView.setVisibility(View.VISIBLE);
            mListFooter.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            getNavigationController().showDivider();
            getNavigationController().resetActionBarElevation();
        } else {
            mLoginView.setVisibility(View.GONE);
            mListFooter.setVisibility(View.VISIBLE);
            if (mDivider != null) {
                mDivider.setVisibility(View.VISIBLE);
            }
            mViewPager.setVisibility(View.VISIBLE);

            // The stored preference defaults to VALID, and an unknown stored value also falls back
            // to VALID. A tab saved in the arguments overrides both. For example, a preference of
            // EXPIRED with arguments holding CREDIT selects CREDIT.
            TicketListTabId tabId = TicketListTabId.fromInt(
                    SharedPrefs.readInteger(getActivity(), MobileShopPrefKey.LAST_ACTIVE_TAB,
                            TicketListTabId.VALID.toInt()));

            if (tabId == null) {
                tabId = TicketListTabId.VALID;
            }

            if (getArguments() != null) {
                int savedTabId = getArguments().getInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", -1);
                if (savedTabId != -1) {
                    tabId = TicketListTabId.fromInt(savedTabId);
                }
            }

            TicketListPagerAdapter adapter = (TicketListPagerAdapter) mViewPager.getAdapter();
            int tabPosition = 0;

            if (adapter != null) {
                tabPosition = adapter.getTabPosition(tabId);

                // A negative position means the adapter has no such tab, so the first page is
                // shown instead.
                if (tabPosition < 0) {
                    tabPosition = 0;
                }
                // Set before setCurrentItem. When the position maps back to the same tab,
                // onPageSelected returns early, so restoring a tab is not tracked as a button
                // press.
                mCurrentTabId = tabId;
                mViewPager.setCurrentItem(tabPosition);
            }

            // A running background sync worker shows the progress bar right away.
            boolean backgroundServiceRunning = (getActivity() != null &&
                    TicketSyncWorker.Companion.isRunning(getActivity().getApplicationContext()));
            if (backgroundServiceRunning) {
                updateProgressBar(true, "");
            }

            // The condition is read as (not interrupted and not the first sync) or worker running,
            // which leads to a download; anything else runs a forced full asynchronous sync. For
            // example, the first sync with no worker running leads to a full sync. While the
            // worker runs, the download path is taken, and startTicketDownloadService then
            // schedules nothing.
            if (!mSyncAfterPurchaseInterrupted
                    && !ServiceUtils.isFirstTicketSync(getActivity().getApplicationContext())
                    || backgroundServiceRunning) {
                startTicketDownloadService();
            } else {
                startTicketSyncService(true, true);
            }

            getNavigationController().hideDivider();
            getNavigationController().removeActionBarElevation();
            // Pages may not have registered yet, in which case the one-day cap applies.
            // onTicketMetaDownloadStopped re-arms the timer later.
            initTimer();
        }

        // Registered in both branches and removed in onStop.
        BackendChangeTask.addBackendChangeEventListener(this);

    }

    @Override
    public void onStop() {
        // The current tab is stored as the preference that onStart falls back to when the
        // arguments hold no tab.
        int position = mViewPager.getCurrentItem();
        TicketListPagerAdapter adapter =
                (TicketListPagerAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            TicketListTabId tabId = adapter.getPageTabId(position);
            SharedPrefs.saveInteger(getActivity(), MobileShopPrefKey.LAST_ACTIVE_TAB,
                    tabId.toInt());
        }

        BackendChangeTask.removeBackendChangeEventListener(this);
        super.onStop();
    }

    public void onSwipeToRefresh() {
        // Pull to refresh asks for a non-forced asynchronous sync.
        startTicketSyncService(false, true);
    }

    @Override
    public void onTicketDownloadFailed(String ticketId, int errorCode) {
        // Each failed ticket download gives haptic feedback, even when the view is not yet
        // resumed.
        HapticFeedbackHelper.performHaptic(getView());
    }

    @Override
    public void onTicketDownloadFinished(String ticketId) {

    }

    @Override
    public void onTicketDownloadStarted(String ticketId) {
    }

    @Override
    public void onTicketMetaDownloadFailed(HttpResponseStatus errorCode, List<String> ticketIds) {

    }

    @Override
    public void onTicketMetaDownloadFinished(List<String> ticketIds) {
        // New metadata can change which tab a ticket belongs to, so every page refreshes.
        notifyTicketChange();
    }

    @Override
    public void onTicketMetaDownloadStarted(int downloadsRemaining) {

    }

    @Override
    public void onTicketMetaDownloadStopped() {
        // Tickets that were just downloaded may change earlier than the current timer expects, so
        // the timer is rebuilt from fresh page dates.
        initTimer();
    }

    @Override
    public void onTicketSyncFailed(HttpResponseStatus errorCode) {
        // A null status is only logged; the failure is handled the same way as any other.
        if (errorCode == null) {
            LogCat.w(TAG, "onTicketSyncFailed status is null");
        }
        // Hides the progress bar and stops the page spinners before any dialog appears.
        updateProgressBar(false, "");

        // Only a sync after an interrupted purchase shows this non-cancelable dialog. Its button
        // clears the flag so the next onStart goes back to the normal path.
        if (mSyncAfterPurchaseInterrupted) {
            String title = getString(StringIds.eos_ms_error_network_unreachable_title);
            String msg = getString(StringIds.eos_ms_error_network_sync_after_buy_tiemout_failed);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> {
                mSyncAfterPurchaseInterrupted = false;
                dialog.dismiss();
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            Tracking.getTracker().trackErrorEvent("global",
                    getString(StringIds.eos_ms_error_network_sync_after_buy_tiemout_failed));
        }
        // The footer is refreshed whether or not the dialog was shown.
        updateFooter();
    }

    @Override
    public void onTicketSyncFinished(boolean status) {
        // Whatever the status, this clears the interruption flag, refreshes the pages, and starts
        // template downloads, which show progress again if scheduled, then updates the footer
        // text.
        mSyncAfterPurchaseInterrupted = false;
        notifyTicketChange();
        startTicketDownloadService();
        updateFooter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the view's lifecycle owner ties the observer to the view, so it is dropped when
        // the view is destroyed and added again for each new view.
        viewModel.getTickets().observe(getViewLifecycleOwner(),
                eosTicketList -> onUnexpiredTicketListLoaded(eosTicketList)
        );
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().setHeadline(StringIds.eos_ms_headline_purchases);

        Backend activeBackend = BackendManager.getActiveBackend();
        // Because && binds tighter than ||, a backend with the dashboard feature always hides the
        // button. For example, a dashboard backend with a web product list still gets no buy
        // button. Without the dashboard, the button is hidden only when neither product list kind
        // exists.
        if (activeBackend.hasFeatureDashboard() ||
                !activeBackend.hasFeatureProductList() && !activeBackend.usesWebViewProductList()) {
            getNavigationController().hideButton();
        } else if (activeBackend.usesWebViewProductList()) {
            getNavigationController().show();
            getNavigationController().updateButton(getString(
                    StringIds.eos_ms_button_buy_start), view -> {
                final String url = activeBackend.getWebViewProductListUrl(getContext());
                final String title = getString(StringIds.eos_ms_headline_product);
                BrowserPurchaseFragment fragment = new BrowserPurchaseFragment(url, title);
                // The request code lets the purchase fragment report back to this fragment as its
                // target.
                fragment.setTargetFragment(this, REQUEST_BROWSER_PURCHASE);
                mActivity.getEosFragmentManager().performFragmentTransaction(
                        fragment,
                        "BrowserPurchaseFragment");
            });
            // Tickets are loaded only when a buy button is shown, so the empty-list relabeling in
            // onUnexpiredTicketListLoaded only applies then.
            this.viewModel.loadTickets(false);
        } else {
            getNavigationController().show();
            getNavigationController().updateButton(getString(
                    StringIds.eos_ms_button_buy_start), view -> {
                Tracking.getTracker().trackButtonEvent(getString(
                        StringIds.eos_ms_tickeos_tracking_ticket_list_button_buy_ticket));
                // Backends with favorites open the product pager; all others open the plain
                // product list, both with origin "direct".
                if (BackendManager.getActiveBackend().hasFeatureFavorites()) {
                    ProductListPagerFragment productListPagerFragment = new ProductListPagerFragment();
                    productListPagerFragment.initArguments().putString("origin", "direct");
                    getEosFragmentManager()
                            .performFragmentTransaction(
                                    productListPagerFragment,
                                    "ProductListPagerFragment"
                            );
                } else {
                    ProductListFragment productListFragment = new ProductListFragment();
                    productListFragment.initArguments().putString("origin", "direct");
                    getEosFragmentManager()
                            .performFragmentTransaction(
                                    productListFragment,
                                    "ProductListFragment"
                            );
                }
            });
            this.viewModel.loadTickets(false);
        }

        // The button is shown only when the feature is active and an intent is available. The
        // click handler checks the feature again and fetches the intent at click time, so a later
        // backend change is respected.
        Intent journeyPlannerIntent = TickeosLibraryInternal.getJourneyPlannerIntent();
        if (BackendManager.getActiveBackend().hasFeatureJumpToJourneyPlanner()
                && journeyPlannerIntent != null) {
            getNavigationController().show();
            getNavigationController().setJourneyPlannerButtonsOnClickListener(view -> {
                if (BackendManager.getActiveBackend().hasFeatureJumpToJourneyPlanner()) {
                    startJourneyPlannerActivity(TickeosLibraryInternal.getJourneyPlannerIntent());
                }
            });

            // A backend with a product list gets the secondary journey planner button; otherwise
            // the primary one is shown.
            if (BackendManager.getActiveBackend().hasFeatureProductList()) {
                getNavigationController().setJourneyPlannerButtonVisibility(View.GONE);
                getNavigationController().setSecondaryJourneyPlannerButtonVisibility(View.VISIBLE);
            } else {
                getNavigationController().setJourneyPlannerButtonVisibility(View.VISIBLE);
                getNavigationController().setSecondaryJourneyPlannerButtonVisibility(View.GONE);
            }
        } else {
            getNavigationController().setJourneyPlannerButtonVisibility(View.GONE);
            getNavigationController().setSecondaryJourneyPlannerButtonVisibility(View.GONE);
        }
    }

    /**
     * When this fragment was opened for a SummaryFragment, going back returns to it instead of
     * stacking a second summary.
     */
    protected void showSummaryFragment() {
        if (getTargetFragment() instanceof SummaryFragment) {
            getEosFragmentManager().popBackStack();
        } else {
            startFragment(new SummaryFragment(), "SummaryFragment");
        }
    }

    protected boolean startTicketDownloadService() {
        // Short-circuit evaluation skips downloadTicketTemplates entirely while the sync worker
        // runs. The result is true only when the library accepted the download, and only then is
        // progress shown.
        boolean loadScheduled = getActivity() != null &&
                !TicketSyncWorker.Companion.isRunning(getActivity()) &&
                TickeosLibraryInternal.downloadTicketTemplates(getActivity());

        if (loadScheduled) {
            updateProgressBar(true, "");
        }

        return loadScheduled;
    }

    /**
     * Returns false without a context. Otherwise it forwards both flags with the third argument
     * fixed to false, and shows progress only when a sync was scheduled.
     */
    protected boolean startTicketSyncService(boolean forceFullSync, boolean async) {
        if (getContext() == null) {
            return false;
        }
        boolean syncScheduled =
                TickeosLibraryInternal.syncTickets(getActivity(), forceFullSync, false, async);
        if (syncScheduled) {
            updateProgressBar(true, "");
        }
        return syncScheduled;
    }

    public void updateFooter() {
        // Copies the text of the page whose tab matches the current tab. If several pages match,
        // the last one wins; if none match, the footer keeps its previous text.
        if (!getPages().isEmpty()) {
            for (PageFragment pageFragment : getPages()) {
                if (pageFragment.tabId == mCurrentTabId) {
                    String text = pageFragment.getUpdatedAtString();
                    mListFooter.setText(text);
                }
            }
        }
    }

    @Override
    public void updateProgressBar(boolean show, String message) {
        // Every progress change in this fragment goes through here, so the base progress bar and
        // the page spinners stay in step.
        super.updateProgressBar(show, message);
        setLoadingAnimationOfPages(show);
    }
}
