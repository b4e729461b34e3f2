/*
 * Runs a dashboard screen. It builds a typed view binding from its layout, connects the ticket,
 * message and journey lists, the slider and the buttons to a lazily created
 * XixoDashboardViewModel, and starts two coroutines in the view's lifecycle scope that feed state
 * back into the views. User actions become view model calls. Station picks come back through
 * onActivityResult or onReenter and are turned into NamedItem values before they reach the same
 * view model. Launch arguments and new arguments both go through handleBundle, which acts on
 * one-shot extras and then removes them. The view model factory is an injected field, so injection
 * must happen before the first getViewModel call.
 */
package eos;

import timber.log.Timber;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import app.core.*;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.fragments.dashboard.DashboardFragment$setUpPagingTicketRecycler$1;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.cibo.hostactivity.NewIntentListener;
import de.rendavia.cibo.hostactivity.ReentryListener;

import eos.uptrade.ui_components.EosUiBadgeDouble;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiDivider;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiMessageBox;
import eos.uptrade.ui_components.EosUiSlider;
import eos.uptrade.ui_components.EosUiTicket;

import java.text.NumberFormat;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBindings;

/**
 * Besides being a fragment, it receives slide results from EosUiSlider, station results from the
 * host activity through onReenter, and new argument bundles through onNewArguments.
 */
public class DashboardFragment extends BaseFragment2 implements EosUiSlider.Callback, ReentryListener, NewIntentListener {

    /**
     * Bundle key read by handleBundle. Its string value picks a checkout trigger, and the key is
     * removed after reading so the trigger fires once per bundle.
     */
    private static final String EXTRA_STARTING_ACTION = "starting_action";

    /**
     * Bundle key for a serializable BestPriceJourney that handleBundle hands to the view model,
     * removed after reading like the starting action.
     */
    private static final String EXTRA_BEST_PRICE_JOURNEY = "best_price_journey";

    /**
     * Starting-action value that handleBundle maps to CheckOutTrigger.CHECK_OUT_ASSISTED.
     */
    private static final String ACTION_ASSISTED_CHECKOUT = "ACTION_ASSISTED_CHECKOUT";

    /**
     * Starting-action value mapped to CheckOutTrigger.CHECK_OUT_SWIPE. A starting action matching
     * neither value is ignored but still removed.
     */
    private static final String ACTION_FALLBACK_CHECKOUT = "ACTION_FALLBACK_CHECKOUT";

    /**
     * Request codes switched on in onActivityResult. Any code outside these four goes to the
     * superclass.
     */
    private static final int REQUEST_STATION = 1;
    private static final int START = 2;
    private static final int ASSISTED_CHECKIN = 3;
    /**
     * For this code the only reaction is logging a result other than RESULT_OK.
     */
    private static final int UPDATE_REQUEST = 4;

    /**
     * Holds one property reference, which getBinding passes to the binding delegate as the
     * property being read.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        // The single entry names the binding property and its getter signature, matching index 0
        // used in getBinding.
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(DashboardFragment.class, "binding",
                "getBinding()Lde/rendavia/cibo/databinding/EosCiboFragmentDashboardBinding;", 0);
        $$delegatedProperties = properties;
    }

    /**
     * Scoped to this fragment's own view model store, so it lives as long as the fragment rather
     * than the activity. It is created on first access through getViewModel.
     */
    public final Lazy<XixoDashboardViewModel> viewModel;

    @Inject
    public ViewModelFactory viewModelFactoryProvider;

    @Inject
    public Provider<Intent> journeyPlannerIntent;

    /**
     * Adapter for the ticket recycler
     */
    public TicketListAdapter ticketAdapter;

    @Inject
    public TicketIntentFactory ticketIntentProvider;

    /**
     * Adapter for the BestPrice strip
     */
    public final TripStripAdapter journeyAdapter = new TripStripAdapter();

    @Inject
    public ServiceFacade eventSource;

    @Inject
    public CommonIntents commonIntents;

    /**
     * Currency formatter for the default locale at the moment the fragment is constructed.
     */
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();

    /**
     * The data binding for the view
     */
    public final ViewBindingDelegate<DashboardBinding> bindingProperty =
            new ViewBindingDelegate<>(this::getViewLifecycleOwner, () -> bind(requireView()));

    /**
     * Created in onViewCreated. It forwards each message box event to the view model and runs its
     * work in the view lifecycle scope.
     */
    public MessageBoxAdapter messageBoxAdapter;

    @Inject
    public GooglePlayUtils googlePlayUtils;
    @Nullable
    public AlertDialog dialog;
    public ActivityResultLauncher<Intent> ticketResultLauncher;
    public ActivityResultLauncher<Intent> startActionLauncher;
    public ActivityResultLauncher<Intent> stationPickerLauncher;

    /**
     * Passes the layout id to the superclass so that layout is inflated as the fragment view.
     * Everything else here only prepares the view model lazy; no view model exists yet.
     */
    public DashboardFragment() {
        super(R.layout.eos_cibo__fragment_dashboard);
        // The factory field is read when the view model is first needed, not here, so a value
        // injected after construction is still seen.
        Function0<ViewModelProvider.Factory> factoryProducer = () -> {
            ViewModelFactory provider = viewModelFactoryProvider;
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactoryProvider");
                throw null;
            }
            return provider;
        };
        // The fragment itself owns the view model store
        Function0<DashboardFragment> ownerProducer = () -> this;
        // NONE skips synchronization, which holds as long as the owner is resolved from one
        // thread. The owner is resolved once and then cached.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) ownerProducer.invoke());
        // Combines the store, the creation extras and the factory producers into one lazy. All
        // three run only on the first getValue.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(XixoDashboardViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    ViewModelStoreOwner value = owner.getValue();
                    // Uses the owner's default creation extras when it provides them and empty
                    // extras otherwise. An androidx Fragment provides them, so the first branch
                    // applies here.
                    HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory
                            ? (HasDefaultViewModelProviderFactory) value : null;
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                },
                factoryProducer);
    }

    /**
     * Builds and shows a dialog whose OK button only closes it. The shown dialog is not stored in
     * the dialog field, so onDestroyView does not dismiss it.
     */
    public static final void showMessageDialog(DashboardFragment fragment, int titleRes, CharSequence message) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setTitle(titleRes);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    /**
     * Same as showMessageDialog, except that OK runs DashboardDialogAction with this fragment and
     * selector 1.
     */
    public static final void showMessageDialogWithAction(DashboardFragment fragment, int titleRes, CharSequence message) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setTitle(titleRes);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DashboardDialogAction(fragment, 1));
        builder.show();
    }

    /**
     * The title is fixed while the caller picks the message and the positive label. Positive uses
     * DashboardDialogAction with selector 2, and the abort button uses DashboardDialogCancelAction
     * with the same selector.
     */
    public static final void showMissingDataDialog(DashboardFragment fragment, int messageRes, int positiveButtonRes) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setTitle(R.string.eos_cibo__checkin_missing_data_title);
        builder.setMessage(messageRes);
        builder.setPositiveButton(positiveButtonRes, new DashboardDialogAction(fragment, 2));
        builder.setNegativeButton(R.string.eos_cibo__checkin_missing_data_button_abort,
                new DashboardDialogCancelAction(fragment, 2));
        builder.show();
    }

    /**
     * Is called when the view is created for the fragment and is responsible for creating callbacks and initialising
     * the View.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is detached. The menu provider is tied to the
        // view lifecycle at STARTED, so it acts only while the view is started and is removed when
        // the view is destroyed.
        ComponentActivity activity = requireActivity();
        activity.addMenuProvider(new MenuProvider() {

            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) { }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Reports only the dev-option item as handled. Returning false for every other
                // item leaves it to other menu handlers.
                return menuItem.getItemId() == R.id.menu_item_dev_option;
            }

        }, getViewLifecycleOwner(), Lifecycle.State.STARTED);

        // Fills the button label by passing the branding string as the format argument of the
        // add-journey text.
        getBinding().bestPriceAddTicket.setText(getResources().getString(R.string.eos_cibo__dashboard_best_price_add_journey,
                getResources().getString(R.string.eos_cibo__branding_bestprice)));

        // Construct ticket callback for the ticket listener
        Function1<TicketRow, Unit> ticketRowUnit = row -> {
            String provider, ticketId;
            if (row instanceof TicketRow.XiXoTicket) {
                provider = "XiXo.TravelPermission";
                ticketId = "de.rendavia.xixo.travelpermission";
            } else if (row instanceof TicketRow.BestPriceTicket) {
                if (row.getState() != EosUiTicket.TicketState.ACTIVE) {
                    if (row.getState() == EosUiTicket.TicketState.DOWNLOAD_FAILED) {
                        getViewModel().onTicketClicked(((TicketRow.BestPriceTicket) row).ticketId);
                    }
                    return Unit.INSTANCE;
                }
                provider = "XiXo.BestPriceTicket";
                ticketId = ((TicketRow.BestPriceTicket) row).ticketId;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Reached only when a ticket is about to open, so the view model hears of it just
            // before the activity starts.
            getViewModel().onTicketViewed();
            // The two colors are resolved from the current view's theme. requireView throws if the
            // view is already gone when the row is tapped.
            Intent intent = ticketIntentProvider.createIntent(provider, ticketId,
                    MaterialColors.getColor(requireView(), R.attr.colorPrimary),
                    MaterialColors.getColor(requireView(), eos.uptrade.ui_components.R.attr.colorOnPrimary));
            startActivity(intent);
            return Unit.INSTANCE;
        };

        ticketAdapter = new TicketListAdapter(ticketRowUnit);
        getBinding().dashboardTicketRecycler.setAdapter(ticketAdapter);
        RecyclerView tickets = getBinding().dashboardTicketRecycler;
        // Snaps the list so one ticket settles into place after each fling, giving page-like
        // scrolling.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(tickets);
        tickets.addItemDecoration(new SpacingItemDecoration());
        // Fails early if the fragment is not attached to a context
        requireContext();
        tickets.setLayoutManager(new DashboardFragment$setUpPagingTicketRecycler$1(requireContext()));
        RecyclerView tickets2 = getBinding().dashboardTicketRecycler;
        tickets2.addOnScrollListener(new TicketScrollListener());
        // Collection work runs in the view lifecycle scope, so it stops when the view is
        // destroyed.
        messageBoxAdapter = new MessageBoxAdapter(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), event -> {
            getViewModel().onMessageBoxEvent(event);
            return Unit.INSTANCE;
        });
        getBinding().dashboardMessages.setAdapter(messageBoxAdapter);

        // Without a LinkMovementMethod, links inside the tariff text would show but not respond to
        // taps.
        getBinding().dashboardTariffInfo.setMovementMethod(LinkMovementMethod.getInstance());
        BestPriceBinding bestPrice = getBinding().bestPriceSelectedJourney;
        bestPrice.tripStrip.setAdapter(journeyAdapter);

        // Both coroutines run in the view lifecycle scope, start at once and are cancelled with
        // the view. Nothing here orders one before the other.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DashboardStateCoroutine(this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DashboardFlowsCoroutine(this));

        // Slide results come back through onSlideCompleted and onReverseSlideCompleted.
        getBinding().dashboardSlider.setCallback(this);

        // The int given to ClickHandler2 and ButtonClickListener selects which action the shared
        // listener class runs, so 0 and 1 lead to different handlers.
        getBinding().dashboardTvAllJourneys.setOnClickListener(new DashboardClickListener(this));
        getBinding().dashboardJourneyOptions.setOnClickListener(new ClickHandler2(this, 0));
        getBinding().dashboardStartStopContainer.setOnClickListener(new ButtonClickListener(this, 0));
        getBinding().dashboardButton.setOnClickListener(new DashboardActionListener(2, this));
        getBinding().bestPriceAddTicket.setOnClickListener(new ClickHandler2(this, 1));
        getBinding().bestPriceEdit.setOnClickListener(new ButtonClickListener(this, 1));

        // Runs last, after every adapter and listener is in place. Keys it consumes are removed
        // from the arguments, so a recreated view does not repeat a checkout.
        handleBundle(getArguments());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation and not after state restore, so onboarding is not triggered again
        // when the fragment is recreated.
        if (savedInstanceState == null) {
            getViewModel().handleOnboarding();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes any stored dialog before the view goes away.
        if (dialog != null) dialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from an opened ticket screen.
        getViewModel().refresh();
        googlePlayUtils.checkForUpdate(requireActivity());
    }

    @Override
    public void onNewArguments(@Nullable Bundle savedInstanceState) {
        // New arguments take the same path as launch arguments, despite the parameter's name.
        handleBundle(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_STATION:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Sets the class loader so the parcelable station extra can be read back
                        // from the intent.
                        data.setExtrasClassLoader(HostActivity.ExtraKey.class.getClassLoader());
                    }
                    // Missing data yields a null station, and stationItem then returns null, so
                    // the view model receives null.
                    ParcelableStationBox station = data != null ? data.getParcelableExtra("station") : null;
                    getViewModel().onNearbyStationsChanged(stationItem(station));
                }
                break;
            case START:
                if (resultCode == Activity.RESULT_OK) {
                    getViewModel().onRequiredInteractionCompleted();
                }
                break;
            case ASSISTED_CHECKIN:
                // The assisted check-in result is accepted without any action.
                break;
            case UPDATE_REQUEST:
                // Only failures are logged; a successful update needs no handling here.
                if (resultCode != Activity.RESULT_OK) {
                    Timber.Forest.e("App update failed with result code: " + resultCode);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onReverseSlideCompleted() {
        // A reverse slide sends the same trigger as the fallback-checkout starting action.
        getViewModel().onEventHandled(CheckOutTrigger.CHECK_OUT_SWIPE);
    }

    @Override
    public void onSlideCompleted() {
        // A forward slide starts check-in through the view model.
        getViewModel().onCheckInSlide();
    }

    @Override
    public void onReenter(int result, @Nullable Intent intent) {
        // Handles a re-entry result the same way as a REQUEST_STATION result: OK with a station
        // updates nearby stations, and anything else is ignored.
        if (result == Activity.RESULT_OK) {
            if (intent != null) {
                intent.setExtrasClassLoader(HostActivity.ExtraKey.class.getClassLoader());
            }
            ParcelableStationBox station = intent != null ? intent.getParcelableExtra("station") : null;
            getViewModel().onNearbyStationsChanged(stationItem(station));
        }
    }

    /**
     * The delegate binds from requireView, so this must be called only while the fragment has a
     * view.
     */
    public final DashboardBinding getBinding() {
        return bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Throws if injection has not filled the field yet.
     */
    public final CommonIntents getCommonIntents() {
        CommonIntents commonIntents = this.commonIntents;
        if (commonIntents != null) return commonIntents;
        Intrinsics.throwUninitializedPropertyAccessException("commonIntents");
        throw null;
    }

    public final XixoDashboardViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Example: a bundle whose starting action is ACTION_ASSISTED_CHECKOUT triggers
     * CHECK_OUT_ASSISTED and loses that key, so passing the same bundle again triggers nothing. A
     * null bundle does nothing.
     */
    public final void handleBundle(@Nullable Bundle bundle) {
        String startingAction = bundle != null ? bundle.getString(EXTRA_STARTING_ACTION) : null;
        if (startingAction != null) {
            switch (startingAction) {
                case ACTION_ASSISTED_CHECKOUT:
                    getViewModel().onEventHandled(CheckOutTrigger.CHECK_OUT_ASSISTED);
                    break;
                case ACTION_FALLBACK_CHECKOUT:
                    getViewModel().onEventHandled(CheckOutTrigger.CHECK_OUT_SWIPE);
                    break;
            }
        }
        if (bundle != null) {
            // Removes the key from the given bundle itself, so for launch arguments the fragment's
            // stored arguments lose it too.
            bundle.remove(EXTRA_STARTING_ACTION);
        }

        // The cast throws if the extra holds another serializable type.
        BestPriceJourney journey = bundle != null ? (BestPriceJourney) bundle.getSerializable(EXTRA_BEST_PRICE_JOURNEY) : null;
        if (journey != null) {
            getViewModel().setBestPriceJourney(journey);
        }
        if (bundle != null) {
            bundle.remove(EXTRA_BEST_PRICE_JOURNEY);
        }
    }

    /**
     * Binds the views of the dashboard layout, failing if a required view is missing.
     */
    private static DashboardBinding bind(View view) {
        // Views are looked up in order, and the first missing one throws with its resource name.
        EosUiButton bestPriceAddTicket = (EosUiButton) ViewBindings.findChildViewById(view, R.id.bestPriceAddTicket);
        if (bestPriceAddTicket == null) {
            throw missingView(view, R.id.bestPriceAddTicket);
        }
        EosUiButton bestPriceEdit = (EosUiButton) ViewBindings.findChildViewById(view, R.id.bestPriceEdit);
        if (bestPriceEdit == null) {
            throw missingView(view, R.id.bestPriceEdit);
        }
        // The selected journey is a nested layout, so its child views are searched inside it
        // rather than in the root.
        View selectedJourney = ViewBindings.findChildViewById(view, R.id.bestPriceSelectedJourney);
        if (selectedJourney == null) {
            throw missingView(view, R.id.bestPriceSelectedJourney);
        }

        // Views of the included selected journey layout
        LinearLayout beadChain = (LinearLayout) ViewBindings.findChildViewById(selectedJourney, R.id.beadChain);
        if (beadChain == null) {
            throw missingView(selectedJourney, R.id.beadChain);
        }
        TextView changesAmount = (TextView) ViewBindings.findChildViewById(selectedJourney, R.id.changesAmount);
        if (changesAmount == null) {
            throw missingView(selectedJourney, R.id.changesAmount);
        }
        // divider1 and beadChain are only required to be present; the binding does not keep them.
        if ((EosUiDivider) ViewBindings.findChildViewById(selectedJourney, R.id.divider1) == null) {
            throw missingView(selectedJourney, R.id.divider1);
        }
        TextView duration = (TextView) ViewBindings.findChildViewById(selectedJourney, R.id.duration);
        if (duration == null) {
            throw missingView(selectedJourney, R.id.duration);
        }
        TextView endStation = (TextView) ViewBindings.findChildViewById(selectedJourney, R.id.endStation);
        if (endStation == null) {
            throw missingView(selectedJourney, R.id.endStation);
        }
        TextView startAndEndTime = (TextView) ViewBindings.findChildViewById(selectedJourney, R.id.startAndEndTime);
        if (startAndEndTime == null) {
            throw missingView(selectedJourney, R.id.startAndEndTime);
        }
        TextView startStation = (TextView) ViewBindings.findChildViewById(selectedJourney, R.id.startStation);
        if (startStation == null) {
            throw missingView(selectedJourney, R.id.startStation);
        }
        TextView ticketInfo = (TextView) ViewBindings.findChildViewById(selectedJourney, R.id.ticketInfo);
        if (ticketInfo == null) {
            throw missingView(selectedJourney, R.id.ticketInfo);
        }
        EosUiDivider ticketInfoDivider = (EosUiDivider) ViewBindings.findChildViewById(selectedJourney, R.id.ticketInfoDivider);
        if (ticketInfoDivider == null) {
            throw missingView(selectedJourney, R.id.ticketInfoDivider);
        }
        RecyclerView tripStrip = (RecyclerView) ViewBindings.findChildViewById(selectedJourney, R.id.tripStrip);
        if (tripStrip == null) {
            throw missingView(selectedJourney, R.id.tripStrip);
        }
        // The nested layout's root must be a ConstraintLayout, or this cast throws.
        BestPriceBinding bestPrice = new BestPriceBinding((ConstraintLayout) selectedJourney, changesAmount, duration,
                endStation, startAndEndTime, startStation, ticketInfo, ticketInfoDivider, tripStrip);

        LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dashboard_bottom_panel);
        if (bottomPanel == null) {
            throw missingView(view, R.id.dashboard_bottom_panel);
        }
        EosUiButton dashboardButton = (EosUiButton) ViewBindings.findChildViewById(view, R.id.dashboard_button);
        if (dashboardButton == null) {
            throw missingView(view, R.id.dashboard_button);
        }
        TextView checkOutCountdown = (TextView) ViewBindings.findChildViewById(view, R.id.dashboard_check_out_countdown);
        if (checkOutCountdown == null) {
            throw missingView(view, R.id.dashboard_check_out_countdown);
        }
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.dashboard_image);
        if (image == null) {
            throw missingView(view, R.id.dashboard_image);
        }
        EosUiListItem journeyOptions = (EosUiListItem) ViewBindings.findChildViewById(view, R.id.dashboard_journey_options);
        if (journeyOptions == null) {
            throw missingView(view, R.id.dashboard_journey_options);
        }
        RecyclerView messages = (RecyclerView) ViewBindings.findChildViewById(view, R.id.dashboard_messages);
        if (messages == null) {
            throw missingView(view, R.id.dashboard_messages);
        }
        EosUiMessageBox recordingInfo = (EosUiMessageBox) ViewBindings.findChildViewById(view, R.id.dashboard_recording_info);
        if (recordingInfo == null) {
            throw missingView(view, R.id.dashboard_recording_info);
        }
        EosUiSlider slider = (EosUiSlider) ViewBindings.findChildViewById(view, R.id.dashboard_slider);
        if (slider == null) {
            throw missingView(view, R.id.dashboard_slider);
        }
        EosUiBadgeDouble startStopContainer = (EosUiBadgeDouble) ViewBindings.findChildViewById(view, R.id.dashboard_start_stop_container);
        if (startStopContainer == null) {
            throw missingView(view, R.id.dashboard_start_stop_container);
        }
        TextView tariffInfo = (TextView) ViewBindings.findChildViewById(view, R.id.dashboard_tariff_info);
        if (tariffInfo == null) {
            throw missingView(view, R.id.dashboard_tariff_info);
        }
        RecyclerView ticketRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.dashboard_ticket_recycler);
        if (ticketRecycler == null) {
            throw missingView(view, R.id.dashboard_ticket_recycler);
        }
        TextView tvAllJourneys = (TextView) ViewBindings.findChildViewById(view, R.id.dashboard_tv_all_journeys);
        if (tvAllJourneys == null) {
            throw missingView(view, R.id.dashboard_tv_all_journeys);
        }
        // The your-journey text is checked for presence but not stored in the binding.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.dashboard_tv_your_journey) == null) {
            throw missingView(view, R.id.dashboard_tv_your_journey);
        }
        // The fragment layout root must be a LinearLayout, or this cast throws.
        LinearLayout rootView = (LinearLayout) view;
        return new DashboardBinding(bestPriceAddTicket, bestPriceEdit, bestPrice, bottomPanel, dashboardButton,
                checkOutCountdown, image, journeyOptions, messages, recordingInfo, slider, startStopContainer,
                tariffInfo, ticketRecycler, tvAllJourneys);
    }

    /**
     * Example: a station with id and name and coordinates 1.5 and 2.5 becomes a NamedItem whose
     * Location has latitude 1.5 and longitude 2.5. Without coordinates the location is null, and a
     * null box or station gives null.
     */
    private static NamedItem stationItem(@Nullable ParcelableStationBox box) {
        if (box == null || box.station == null) {
            return null;
        }
        app.core.Station station = box.station;
        android.location.Location position = null;
        if (station.coordinates != null) {
            position = new android.location.Location("station");
            position.setLatitude(station.coordinates.getLatitude());
            position.setLongitude(station.coordinates.getLongitude());
        }
        return new NamedItem(station.id, station.name, position);
    }

    private static NullPointerException missingView(View root, int id) {
        // getResourceName gives the full package, type and entry name, so the message identifies
        // exactly which view is missing.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Has no members.
     */
    public static final class Companion {
    }

    /**
     * Value holder for the price shown on the journey and on the slider. Two instances are equal
     * when both texts are equal.
     */
    public static final class PriceTexts {
        public final CharSequence journeyPriceText;
        public final CharSequence sliderPriceText;

        public PriceTexts(CharSequence journeyPriceText, CharSequence sliderPriceText) {
            this.journeyPriceText = journeyPriceText;
            this.sliderPriceText = sliderPriceText;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PriceTexts)) {
                return false;
            }
            PriceTexts other = (PriceTexts) o;
            return Objects.equals(journeyPriceText, other.journeyPriceText)
                    && Objects.equals(sliderPriceText, other.sliderPriceText);
        }

        @Override
        public final int hashCode() {
            // Example: a journey text with hash 2 and a slider text with hash 5 give 2 * 31 + 5 =
            // 67. A null journey text counts as 0.
            int result = (journeyPriceText == null ? 0 : journeyPriceText.hashCode()) * 31;
            return sliderPriceText.hashCode() + result;
        }

        @Override
        public final String toString() {
            // Prints both texts by their string form, so any styling spans are lost.
            return "PriceTexts(journeyPriceText=" + journeyPriceText + ", sliderPriceText=" + sliderPriceText + ")";
        }
    }
}
