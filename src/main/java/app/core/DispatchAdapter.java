/*
 * One adapter class serves many callback interfaces at once: each method casts the shared target
 * to the type it expects, and apply and invoke also branch on kind. The wrong target type for a
 * method fails with a ClassCastException. The largest branch builds an Rx stream that turns beacon
 * sightings into station updates, polled on a fixed interval. Other methods open the trip list,
 * cancel a fragment operation, show a save dialog, pop a fragment, apply a colour transfer curve
 * or read the current time.
 */
package app.core;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.rx3.RxCompletableKt;

public final class DispatchAdapter implements Transformer5, io.reactivex.rxjava3.functions.Function, DoubleFunction, androidx.core.os.CancellationSignal.OnCancelListener, TripClickHandler, FieldHandler2.Listener, InstantSupplier, ResetListener, SentinelHolder3.Listener {
    public final int kind;
    public final Object target;

    public DispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ResultHost.onResult((ResultHost) this.target, (ResultData) obj);
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The input is a Boolean switch. False gives an empty stream. True builds the
                // beacon polling pipeline.
                OfferRepository adapterPolicy = (OfferRepository) obj2;
                Boolean bool = (Boolean) obj;
                adapterPolicy.getClass();
                if (!bool.booleanValue()) {
                    return Observable.empty();
                }
                // The Bluetooth state check runs first, then RunnableTask2 with the context.
                // Updates start only after this Completable completes, and its error ends the
                // stream.
                Completable setup = RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> adapterPolicy.bluetoothMonitor.checkState(continuation)).andThen(new RunOnSubscribe(new RunnableTask2(0, adapterPolicy.context)::run));
                ExpiringCache pollingConfig = new ExpiringCache<>(adapterPolicy.deviceClock, adapterPolicy.schedulers.primaryScheduler);
                final BeaconStore beaconStore = adapterPolicy.beaconStore;
                Objects.requireNonNull(beaconStore);
                MappingFunction toBeacon = new MappingFunction(2, beaconStore);
                Observable transformed = adapterPolicy.updates.getScope().flatMapMaybe(toBeacon::apply);
                // Consecutive sightings with the same beaconId are dropped, so a beacon seen over
                // and over yields one station until a different beacon appears.
                Observable distinctBeacons = transformed.distinctUntilChanged(device -> ((StationFieldDevice) device).beaconId);
                // The map through DispatchAdapter kind 1 turns each device into a NamedItem tagged
                // as a beacon source.
                Observable stations = distinctBeacons.filter(Objects::nonNull).map(new DispatchAdapter(1, adapterPolicy)).map(new MappingFunction(1, adapterPolicy)::apply);
                // The -1 value is shared with PollingCombiner for this subscription chain.
                AtomicLong lastPollTime = new AtomicLong(-1L);
                Long initialTick = 0L;
                Objects.requireNonNull(initialTick, "item is null");
                // The immediate 0 tick lets combineLatest emit as soon as the first station
                // arrives, without waiting one full interval.
                Observable firstTick = Observable.just(initialTick);
                long interval = pollingConfig.intervalSeconds;
                TimeUnit unit = TimeUnit.SECONDS;
                Objects.requireNonNull(unit, "unit is null");
                io.reactivex.rxjava3.core.Scheduler scheduler = pollingConfig.scheduler;
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Negative intervals clamp to 0. With intervalSeconds 30, the merged ticks are 0
                // at once, then 0, 1, 2 at 30, 60 and 90 seconds.
                long initialDelay = Math.max(0L, interval);
                long period = Math.max(0L, interval);
                Observable combined = Observable.combineLatest(stations, Observable.mergeArray(firstTick, Observable.interval(initialDelay, period, unit, scheduler)), new PollingCombiner(pollingConfig, lastPollTime));
                SlidingWindow initialState = new SlidingWindow(new ArrayList<>(), Collections.emptyList(), Collections.emptyList());
                ActionDispatcher2 accumulator = new ActionDispatcher2(11, pollingConfig);
                io.reactivex.rxjava3.functions.Supplier seed = Functions.justSupplier(initialState);
                Observable scanned = combined.scanWith(seed, accumulator::apply);
                // A window passes only if something was added or its fresh list holds a false
                // entry. Its current list then goes through PipelineStep.
                Observable updates = scanned.filter(window -> !((SlidingWindow) window).added.isEmpty() || ((SlidingWindow) window).fresh.contains(false)).map(window -> ((SlidingWindow) window).current).map(new PipelineStep(1, adapterPolicy)::apply);
                Observable deferred = setup.andThen(updates);
                // Equal consecutive results are suppressed, so subscribers see only real changes.
                return deferred.distinctUntilChanged();
            case 1:
                OfferRepository adapterPolicy2 = (OfferRepository) obj2;
                StationFieldDevice stationFieldDevice = (StationFieldDevice) obj;
                adapterPolicy2.getClass();
                // The station id, name and centre are copied from the device, and the origin is
                // fixed to BEACON.
                return new NamedItem(stationFieldDevice.stationId, stationFieldDevice.stationName, stationFieldDevice.center, SignalOrigin.BEACON);
            default:
                TrackingState trackingState = (TrackingState) obj2;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(trackingState, "this$0");
                Intrinsics.checkNotNullParameter(th, "it");
                // On any error an empty location result stands in for the failure, and the
                // throwable itself is not inspected.
                return new TrackingState.LocationResult(null);
        }
    }

    @Override
    public void onTripClick(long j) {
        DashboardFragment2 dashboardFragment2 = (DashboardFragment2) this.target;
        int i = DashboardFragment2.DEFAULT_CODE;
        dashboardFragment2.getClass();
        Bundle bundle = new Bundle();
        // TripListFragment reads this key in onCreateView to choose which trip to load.
        bundle.putLong("TRIP_DATABASE_ID_KEY", j);
        androidx.fragment.app.FragmentManager fragmentManager = dashboardFragment2.requireActivity().getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.tickeos_fragment_container, TripListFragment.class, bundle, "TRIP_FRAGMENT_TAG");
        // The transaction is added to the back stack, so Back returns to the screen shown before
        // the trip list.
        transaction.addToBackStack("TRIP_FRAGMENT_TAG");
        transaction.commit();
    }

    @Override
    public void onCancel() {
        androidx.fragment.app.SpecialEffectsController.Operation bVar = (androidx.fragment.app.SpecialEffectsController.Operation) this.target;
        Intrinsics.checkNotNullParameter(bVar, "this$0");
        // The operation is cancelled against the container holding the fragment's view.
        // requireView throws if the fragment has no view.
        bVar.cancel((android.view.ViewGroup) bVar.getFragment().requireView().getParent());
    }

    @Override
    public void onSummary(ProductSummary productSummary) {
        ExternalProductFragment externalProductFragment = (ExternalProductFragment) this.target;
        String title = externalProductFragment.product.getTitle();
        // The dialog gets the product's title and provider along with the pending cart, and it is
        // shown right away.
        externalProductFragment.notifier.showSaveDialog(externalProductFragment, productSummary, externalProductFragment.product.getProvider(), externalProductFragment.pendingCart, title).show();
    }

    @Override
    public void resetState() {
        BaseFragment fragment = (BaseFragment) this.target;
        // The pop is requested through the activity's navigator, which may not pop anything.
        fragment.mActivity.getFragmentNavigator().popTopFragmentIfNeeded();
    }

    @Override
    public double invoke(double d) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                androidx.compose.ui.graphics.colorspace.Rgb colorSpace = (androidx.compose.ui.graphics.colorspace.Rgb) obj;
                Intrinsics.checkNotNullParameter(colorSpace, "this$0");
                // The input is first clamped to the range of component 0, then the original EOTF
                // is applied. With range 0 to 1, an input of 1.5 is evaluated as 1.0.
                return colorSpace.getEotfOrig$ui_graphics_release().invoke(kotlin.ranges.RangesKt.coerceIn(d, colorSpace.getMinValue(0), colorSpace.getMaxValue(0)));
            default:
                androidx.compose.ui.graphics.colorspace.TransferParameters curve = (androidx.compose.ui.graphics.colorspace.TransferParameters) obj;
                Intrinsics.checkNotNullParameter(curve, "$function");
                // Below the threshold D the curve is linear. With c = 0.1 and D = 0.04, an input
                // of 0.02 gives 0.002.
                if (d < curve.getD()) {
                    return d * curve.getC();
                }
                double d2 = curve.getA() * d;
                double d3 = curve.getB();
                // At or above D the result is (a·d + b) raised to gamma. With a = 1, b = 0 and
                // gamma = 2, an input of 0.5 gives 0.25.
                return Math.pow(d2 + d3, curve.getGamma());
        }
    }

    @Override
    public Instant get() {
        TimeProvider timeProvider = (TimeProvider) this.target;
        Intrinsics.checkNotNullParameter(timeProvider, "$timeProvider");
        return timeProvider.now();
    }
}
