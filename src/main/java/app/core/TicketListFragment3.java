/*
 * Hosts a tabbed ViewPager of ticket lists, a login area and a footer that shows when tickets were
 * last synced. onAttach registers the fragment with the library's tab and account listeners, and
 * with its ticket listeners when the backend has ticket sync. onDetach removes those registrations
 * and cancels the refresh timer. Sync callbacks reload the child lists in childFragments, rebuild
 * the footer text and re-arm a Timer for the earliest time any child reports, at most one day
 * ahead. The selected tab is kept in currentTab, written into the fragment arguments on each page
 * change and saved to preferences in onStop.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.MissingLicenseException;
import de.rendavia.mticket.fragment.login.LoginFragment;
import de.rendavia.mticket.fragment.login.LoginType;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

public class TicketListFragment3 extends BaseFragment implements ViewCallbacks, TicketNavigator, TicketUpdateListener, View.OnClickListener, ViewPager.OnPageChangeListener, AccountStateListener, BackendChangeListener {
    public static final int DEFAULT_TAB = 0;
    /**
     * Clock used by scheduleNextRefresh: now() decides whether the computed refresh time is still
     * in the future, and currentTime() is the base for the timer delay.
     */
    public NetworkTimeUtils timeSource;
    public TicketListViewModel viewModel;
    /**
     * Child lists walked by reloadChildren, scheduleNextRefresh and updateFooterText. When it is
     * empty, nothing is reloaded, the footer is left unchanged and the refresh target stays at one
     * day ahead.
     */
    public final ArrayList<TicketListFragment> childFragments;
    public TicketListServiceProvider.ServiceFactory assistedFactory;
    public ViewPager ticketPager;
    public TicketPagerAdapter pagerAdapter;
    public EosUiText footerText;
    /**
     * Holds at most one pending refresh Timer; scheduleNextRefresh cancels the previous one before
     * creating another, and onDetach cancels it and clears the field.
     */
    public Timer refreshTimer;
    /**
     * Tab last reported by onPageSelected; updateFooterText only uses a child whose state equals
     * it.
     */
    public ValidityState currentTab;
    public MobileShopSession sessionState;
    /**
     * Set by onResume and consumed by close(), which then skips its haptic feedback once.
     */
    public boolean skipNextRefresh;
    public EosUiButton changeBackendButton;
    public View divider;
    public ViewGroup loginContainer;

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.GERMANY);
    }

    public TicketListFragment3() {
        this.childFragments = new ArrayList<>();
    }

    /**
     * Adds this fragment to two library listener sets, and to the ticket listener set only for
     * backends with ticket sync; onDetach removes it from each of them.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ServiceLocator.get(context).inject(this);

        LibraryInternal.addTabListener(this);
        LibraryInternal.addAccountListener(this);
        // The ticket listener is only registered for backends with ticket sync; onDetach() removes it
        // under the same condition.
        if (BackendRegistry.getCurrentBackend().hasTicketSync2()) {
            LibraryInternal.addTicketListener(this);
        }
    }

    /**
     * The view model starts with VALID as its validity state, and a ticket sync flagged as initial
     * is requested at once.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        var factory = new ServiceViewModelFactory(this.assistedFactory, ValidityState.VALID);
        this.viewModel = new ViewModelProvider(this, factory).get(TicketListViewModel.class);
        refreshTickets(true, false);
    }

    /**
     * Both observers are tied to the view lifecycle owner, so they stop receiving updates when the
     * view is destroyed and are added again if the view is recreated.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.viewModel.getFilteredState().observe(getViewLifecycleOwner(), new TicketListObserver(this));

        int i = 2;
        this.viewModel.getMetaState().observe(getViewLifecycleOwner(), new UiUpdateConsumer(i, this));

    }

    /**
     * Inflates the pager layout, links the tab strip to the pager and wires the login area
     * buttons; the change-backend button is always hidden here.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        var pagerView = (ViewGroup) inflater.inflate(R.layout.eos_ms_fragment_ticketlist_pager, container, false);

        this.ticketPager = pagerView.findViewById(R.id.tickeos_ticketlist_pager);
        this.pagerAdapter = new TicketPagerAdapter(getActivity(), getChildFragmentManager());
        // Up to two pages on each side of the current one stay created, so neighbouring tab lists
        // are not destroyed while swiping.
        this.ticketPager.setOffscreenPageLimit(2);
        this.ticketPager.setAdapter(this.pagerAdapter);
        this.ticketPager.addOnPageChangeListener(this);
        this.loginContainer = pagerView.findViewById(R.id.tickeos_ticketlist_login);

        this.divider = pagerView.findViewById(R.id.tickeos_ticketlist_divider);
        EosUiButton registerButton = this.loginContainer.findViewById(R.id.tickeos_ticketlist_login_register);
        registerButton.setOnClickListener(this);
        this.changeBackendButton = this.loginContainer.findViewById(R.id.tickeos_ticketlist_login_change_backend);
        EosUiButton buyTicketsButton = this.loginContainer.findViewById(R.id.tickeos_ticketlist_voucher_button);
        // The voucher button is shown and clickable only when the backend offers product vouchers;
        // otherwise it is removed from the layout and gets no listener.
        if (BackendRegistry.getCurrentBackend().hasProductVoucher()) {
            buyTicketsButton.setVisibility(View.VISIBLE);
            buyTicketsButton.setOnClickListener(this);
        } else {
            buyTicketsButton.setVisibility(View.GONE);
        }
        registerButton.setOnClickListener(this);

        TabLayout tabs = pagerView.findViewById(R.id.tickeos_ticketlist_tabstrip);
        tabs.setupWithViewPager(this.ticketPager);
        this.footerText = pagerView.findViewById(R.id.tickeos_listview_footer);

        this.changeBackendButton.setVisibility(View.GONE);

        // The cart menu is bound to the view lifecycle and is shown only while that lifecycle is
        // at least STARTED.
        requireActivity().addMenuProvider(new CartMenuProvider(this), getViewLifecycleOwner(), Lifecycle.State.STARTED);
        return pagerView;
    }

    /**
     * Another ticket sync starts only after a successful sync on a backend with ticket sync,
     * flagged as a ticket-sync update and not as initial.
     */
    @Override
    public final void onSyncFinished(boolean result, boolean isBackground) {
        if (result && BackendRegistry.getCurrentBackend().hasTicketSync2()) {
            refreshTickets(false, true);
        }
    }

    /**
     * Mirrors onAttach and checks for the main thread before each removal; the ticket listener is
     * removed under the same backend check used at registration. Cancelling the timer keeps its
     * task from firing after the fragment is gone.
     */
    @Override
    public final void onDetach() {
        MainThreadGuard.ensureMainThread();
        LibraryInternal.accountListeners.remove(this);
        MainThreadGuard.ensureMainThread();
        LibraryInternal.tabListeners.remove(this);
        if (BackendRegistry.getCurrentBackend().hasTicketSync2()) {
            MainThreadGuard.ensureMainThread();
            LibraryInternal.ticketListeners.remove(this);
        }
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
        super.onDetach();
    }

    /**
     * Configures the shared session bar, choosing its title, buy button and journey-planner
     * buttons from backend flags.
     */
    @Override
    public final void releaseSession() {
        getSession().setHintResource(R.string.eos_ms_headline_purchases);
        BackendConfig backend = BackendRegistry.getCurrentBackend();
        // The buy button is hidden when the backend has a dashboard, or when it shows a product
        // list without a product list path. Otherwise a product list path selects ClickHandler3
        // and the lack of one selects TicketListBuyClickListener. For example, no dashboard,
        // lacksShowProductList true and no path takes the last branch.
        if (backend.hasDashboard() || (!backend.lacksShowProductList() && !backend.hasProductListPath())) {
            EosUiButton buyButton = getSession().button;
            buyButton.setOnClickListener(null);
            buyButton.setVisibility(View.GONE);
        } else if (backend.hasProductListPath()) {
            getSession().showNavigation();
            getSession().setButton(getString(R.string.eos_ms_button_buy_start), new ClickHandler3(1, this, backend));
        } else {
            getSession().showNavigation();
            getSession().setButton(getString(R.string.eos_ms_button_buy_start), new TicketListBuyClickListener(this));
        }

        Intent journeyPlannerIntent = LibraryInternal.getJourneyPlannerIntent();
        // Journey-planner buttons appear only when the backend enables them and an intent is
        // available. Both buttons share one listener, and lacksShowProductList decides which one
        // of the two is visible.
        if (BackendRegistry.getCurrentBackend().hasJumpToJourneyPlannerOnPurchaseList() && journeyPlannerIntent != null) {
            getSession().showNavigation();
            var session = getSession();
            var journeyPlannerListener = new TicketListClickListener(this);
            session.journeyPlannerButton.setOnClickListener(journeyPlannerListener);
            session.secondaryJourneyPlannerButton.setOnClickListener(journeyPlannerListener);
            if (BackendRegistry.getCurrentBackend().lacksShowProductList()) {
                getSession().journeyPlannerButton.setVisibility(View.GONE);
                getSession().secondaryJourneyPlannerButton.setVisibility(View.VISIBLE);
            } else {
                getSession().journeyPlannerButton.setVisibility(View.VISIBLE);
                getSession().secondaryJourneyPlannerButton.setVisibility(View.GONE);
            }
        } else {
            getSession().journeyPlannerButton.setVisibility(View.GONE);
            getSession().secondaryJourneyPlannerButton.setVisibility(View.GONE);
        }
    }

    /**
     * Arms a Timer for the next automatic refresh at the earliest time any child reports, capped
     * at one day from now.
     */
    public final void scheduleNextRefresh() {
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
            this.refreshTimer = null;
        }
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        // Calendar field 5 is DAY_OF_MONTH, so the default target is the same time tomorrow.
        instance.add(5, 1);
        long timeInMillis = instance.getTimeInMillis();
        Iterator<TicketListFragment> fragmentIterator = this.childFragments.iterator();
        while (fragmentIterator.hasNext()) {
            // The value is compared with epoch milliseconds, so each child reports a time, and -1
            // means it has none. Example: at 10:00 the default is tomorrow 10:00; a child
            // reporting 14:00 today lowers the target to 14:00, which gives a delay of four hours.
            long ticketId = fragmentIterator.next().getTicketId();
            if (ticketId != -1 && ticketId < timeInMillis) {
                timeInMillis = ticketId;
            }
        }
        Date date = new Date(timeInMillis);
        // A target that is not after now schedules nothing, so the delay passed to the Timer is
        // positive.
        if (date.after(this.timeSource.now())) {
            this.refreshTimer = new Timer();
            this.refreshTimer.schedule(new TimerTask() {
                public final void run() {
                    final TicketListFragment3 fragment;
                    fragment = TicketListFragment3.this;

                    // The task runs on the Timer's background thread; it returns when the fragment
                    // has no activity and otherwise posts the work to the UI thread.
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    fragment.getActivity().runOnUiThread(new DeferredActionRunnable(0, fragment));
                }
            }, date.getTime() - this.timeSource.currentTime());
        }
    }

    public final void reloadChildren() {
        Iterator<TicketListFragment> it = this.childFragments.iterator();
        while (it.hasNext()) {
            it.next().reload();
        }
    }

    /**
     * Does nothing while the fragment has no context; otherwise it forwards to the library sync
     * with its third flag fixed to false.
     */
    public final void refreshTickets(boolean isInitial, boolean isTicketSyncUpdate) {
        if (getContext() == null) {
            return;
        }
        LibraryInternal.syncTickets(getActivity(), isInitial, false, isTicketSyncUpdate);
    }

    /**
     * Builds the footer from the child that shows the current tab: its subtitle on the first line
     * and the last-sync text below. Every matching child overwrites the text, so if several match,
     * the last one wins.
     */
    public final void updateFooterText() {
        if (!this.childFragments.isEmpty()) {
            Iterator<TicketListFragment> it = this.childFragments.iterator();
            while (it.hasNext()) {
                TicketListFragment next = it.next();
                if (next.state == this.currentTab) {
                    String str = next.getSubtitle() + "\n";
                    long lastSync = PreferencesHelper.getLong2(next.getActivity().getApplicationContext(), PreferenceKey.LAST_TICKET_SYNC, -1L);
                    // the stored value is relative to elapsedRealtime, convert it to wall-clock time
                    long syncTime = System.currentTimeMillis() + lastSync - SystemClock.elapsedRealtime();
                    // A missing sync time or a non-positive result shows the "never updated" text
                    // instead of a timestamp.
                    if (lastSync != -1L && syncTime > 0) {
                        // Example: a wall clock of 1,000,000 ms, an elapsedRealtime of 50,000 and
                        // a stored value of 40,000 give 990,000, which is ten seconds ago.
                        Object[] formatArgs = new Object[1];
                        Object[] dateArgs = new Object[4];
                        Calendar instance = Calendar.getInstance();
                        dateArgs[0] = instance;
                        dateArgs[1] = instance;
                        dateArgs[2] = instance;
                        dateArgs[3] = instance;
                        instance.setTimeInMillis(syncTime);
                        // The same Calendar fills all four conversions, which produces
                        // day.month.year followed by the 24-hour HH:MM time.
                        formatArgs[0] = String.format(Locale.getDefault(), "%td.%tm.%tY %tR", dateArgs);
                        str = str + next.getActivity().getString(R.string.eos_ms_tickeos_ticket_list_updated_at, formatArgs);
                    } else {
                        str = MiscHelpers.newBuilder(str).append(next.getActivity().getString(R.string.eos_ms_tickeos_ticket_list_updated_never))
                                .toString();
                    }
                    this.footerText.setText(str);
                }
            }
        }
    }

    @Override
    public final void onHostAttached(HttpResponseStatus error) {
        if (error == null) {
            int i = Logger2.level;
        }
        updateFooterText();
    }

    @Override
    public final void onTicketDataChanged() {
        scheduleNextRefresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.skipNextRefresh = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Acts only on a real tab change: it tracks the tab's event label, stores the tab value in the
     * arguments under the library tab key and refreshes the footer.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        ValidityState tab = this.pagerAdapter.tabs.get(position);
        if (tab != this.currentTab) {
            this.currentTab = tab;
            String label;
            // Ordinals 0, 1 and 2 map to the valid, credit and history labels. Any other ordinal
            // returns after currentTab is already updated, which skips tracking, the arguments and
            // the footer.
            switch (this.currentTab.ordinal()) {
                case 0:
                    label = getString(R.string.eos_ms_tickeos_tracking_ticket_list_button_valid);
                    break;
                case 1:
                    label = getString(R.string.eos_ms_tickeos_tracking_ticket_list_button_credit);
                    break;
                case 2:
                    label = getString(R.string.eos_ms_tickeos_tracking_ticket_list_button_history);
                    break;
                default:
                    return;
            }
            TrackerRegistry.getTracker().trackEvent(label);
            Bundle bundle = getArguments();
            // The arguments are updated only if the fragment already has a bundle; no bundle is
            // created here.
            if (bundle != null) {
                bundle.putInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", this.currentTab.value);
                setArguments(bundle);
            }
            updateFooterText();
        }
    }

    @Override
    public final void openUrl(String str) {
        HapticFeedbackHelper.performHaptic(getView());
    }

    @Override
    public final void showMessage(String str) {
    }

    @Override
    public final void showError(String str) {
    }

    /**
     * Reloads the child lists first. If no sync worker is still running, a download job is queued
     * with an empty list, and the footer is rebuilt either way.
     */
    @Override
    public final void onTicketSyncFinished() {
        reloadChildren();
        if (getActivity() != null) {
            if (!TicketSyncWorker.Companion.isSyncRunning(getActivity())) {
                var activity = getActivity();
                MainThreadGuard.ensureMainThread();
                ArrayList pending = new ArrayList<>();
                MainThreadGuard.ensureMainThread();
                TicketDownloadWorker.Companion.enqueueWork(activity, pending);
            }
        }
        updateFooterText();
    }

    @Override
    public final void close() {
        // Resets the flag so only the first close() after onResume() is skipped.
        if (this.skipNextRefresh) {
            this.skipNextRefresh = false;
        } else {
            HapticFeedbackHelper.performHaptic(getView());
        }
    }

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }

    @Override
    public final void onError(Throwable th) {
        ErrorDialogFactory.createThrowableDialog(requireContext(), th).show();
    }

    /**
     * This registration pairs with the removal in onStop, so backend-change callbacks arrive only
     * while the fragment is started.
     */
    @Override
    public final void onStart() {
        super.onStart();
        BackendSyncRegistry.ListenerRegistry.addListener(this);
        reloadChildren();
    }

    /**
     * Saves the value of the tab now shown under tickeos_lactab before removing the listener; it
     * uses ticketPager, which is set in onCreateView.
     */
    @Override
    public final void onStop() {
        int currentItem = this.ticketPager.getCurrentItem();
        TicketPagerAdapter ticketPagerAdapter = (TicketPagerAdapter) this.ticketPager.getAdapter();
        if (ticketPagerAdapter != null) {
            var state = ticketPagerAdapter.tabs.get(currentItem);
            var context = getActivity();
            var tabInt = state.value;

            PreferencesHelper.edit2(context).putInt("tickeos_lactab", tabInt).apply();
        }
        BackendSyncRegistry.ListenerRegistry.removeListener(this);
        super.onStop();
    }


    @Override
    public final void onSyncStarted() {
    }

    @Override
    public final void onLoginStateChanged() {
    }

    @Override
    public final void onTicketsUpdated() {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View button) {
        int id = button.getId();
        if (id == R.id.tickeos_ticketlist_login_register) {
            TrackerRegistry.getTracker().trackEvent(getString(R.string.eos_ms_tickeos_tracking_ticket_list_button_login));
            BackendConfig backendConfig = BackendRegistry.getCurrentBackend();
            // With native login, or on a backend without connect, a LOGIN type is posted as a
            // fragment result and LoginFragment opens directly. FragmentManager keeps that result
            // until a listener for the key is registered. Otherwise the navigator's own login flow
            // runs with this fragment.
            if (backendConfig.hasNativeLogin() || !backendConfig.hasConnect()) {
                Bundle bundle = new Bundle();
                LoginType loginType = LoginType.PURCHASE;
                bundle.putString("LOGIN_TYPE_BUNDLE_KEY", "LOGIN");
                getParentFragmentManager().setFragmentResult("LOGIN_TYPE_REQUEST_KEY", bundle);
                mActivity.getFragmentNavigator().showFragment(new LoginFragment(), null, true, "LoginFragment");
            } else {
                mActivity.getFragmentNavigator().showLoginFragment(this);
            }

        } else if (id == R.id.tickeos_ticketlist_login_change_backend) {
            // This branch throws MissingLicenseException instead of navigating; the button is
            // hidden in onCreateView.
            getContext();
            CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;
            throw new MissingLicenseException("Backend Selectable By User");
        } else if (id == R.id.tickeos_ticketlist_voucher_button) {
            // Opens the voucher screen, with origin set to direct in its arguments.
            BaseFragment fragment = new ProductVoucherFragment();
            Bundle fragmentArgs = fragment.ensureArguments();
            fragmentArgs.putString("origin", "direct");
            mActivity.getFragmentNavigator().showFragment(fragment, null, true, "ProductFragment");
        }
    }
}
