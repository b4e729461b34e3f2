/*
 * Forwards many unrelated callbacks to one target object, and a type code picks the branch where a
 * callback has more than one. Each callback casts target to the class it needs and hands the call
 * to it. onActivityResult, onResult and invoke read type. Every other method ignores type and
 * assumes one fixed target class. A dispatcher therefore only works for the callback it was built
 * for, and a mismatched target throws ClassCastException at the cast. The dispatcher holds no
 * mutable state; both fields are set once in the constructor.
 */
package app.core;

import android.graphics.ColorSpace;
import android.view.View;
import android.widget.Toast;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.fragment.web.DismissWebViewFragmentListener;
import de.rendavia.mticket.fragment.debug.DebugPagerFragment;
import de.rendavia.mticket.fragment.web.purchase.PurchaseWebFragment;
import de.rendavia.xixo.sdk.exceptions.ActivationException;

import eos.uptrade.ui_components.EosUiNumberStepper;
import eos.uptrade.ui_components.EosUiSlider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Shared implementation of several callbacks; {@link #type} selects the behaviour where a method has more than one.
 */
public final class ActionDispatcher2 implements DoubleFunction, OnSubscribeHandler, androidx.activity.result.ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy, ItemCallback, ResultListener5, EosUiNumberStepper.NumberStepperListener, TwoArgFunction, Runnable, DragListener, DismissWebViewFragmentListener {
    /**
     * Branch selector: 4 picks the SEPA branch of onActivityResult, 3 the Ticket branch of
     * onResult, and 0 the ColorSpace branch of invoke; any other value falls to each method's
     * default branch.
     */
    public final int type;
    /**
     * Receiver of every callback, cast per method; its runtime class must match the branch that
     * type selects.
     */
    public final Object target;

    public ActionDispatcher2(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Type 4 handles a SEPA fragment's activity result; any other type treats obj as a Map of
     * permission results for a PermissionFragment.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 4:
                SepaPaymentMethodAddFragment sepaPaymentMethodAddFragment = (SepaPaymentMethodAddFragment) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(sepaPaymentMethodAddFragment, "this$0");
                // -1 is Activity.RESULT_OK, so only a successful result submits the personal-data
                // state; canceled or other codes do nothing.
                if (activityResult.getResultCode() == -1) {
                    sepaPaymentMethodAddFragment.submitInteraction(CustomerKeys.DataState.PERSONAL_DATA);
                    break;
                }
                break;
            default:
                PermissionFragment.handlePermissionResults((PermissionFragment) this.target, (Map) obj);
                break;
        }
    }

    /**
     * Builds the next SlidingWindow from the current one plus one value taken from obj2: the items
     * of current that pass the target's predicate, the new value alone, and a per-item list of
     * predicate results.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        ExpiringCache expiringCacheImpl = (ExpiringCache) this.target;
        SlidingWindow slidingWindow = (SlidingWindow) obj;
        AbstractObservable abstractObservable = (AbstractObservable) obj2;
        expiringCacheImpl.getClass();
        List list = slidingWindow.current;
        // A null current list throws NullPointerException with the message "source is null" before
        // any stream is built.
        Objects.requireNonNull(list, "source is null");
        Observable iterableObservable = Observable.fromIterable(list);
        PredicateAdapter predicateAdapter = new PredicateAdapter(expiringCacheImpl);
        Observable filteringObservable = iterableObservable.filter(predicateAdapter);
        // 16 is only the initial capacity passed to toList; longer inputs still collect fully.
        Preconditions.requirePositive(16, "capacityHint");
        Single observable2 = filteringObservable.toList(16);
        // fromIterable with filter emits synchronously, so blockingGet returns once the list has
        // been walked.
        List list2 = (List) observable2.blockingGet();
        List list3 = slidingWindow.current;
        Objects.requireNonNull(list3, "source is null");
        Observable iterableObservable2 = Observable.fromIterable(list3);
        PredicateAdapter predicateAdapter2 = new PredicateAdapter(expiringCacheImpl);
        // Mapping each item to the predicate result keeps list4 the same length and order as
        // current; for current [a, b, c] with only b passing, list2 is [b] and list4 is [false,
        // true, false].
        Observable mappingObservable = iterableObservable2.map(predicateAdapter2::test);
        Preconditions.requirePositive(16, "capacityHint");
        Single observable1 = mappingObservable.toList(16);
        List list4 = (List) observable1.blockingGet();
        abstractObservable.getClass();
        BlockingResultFuture resultFuture3 = new BlockingResultFuture(1);
        abstractObservable.subscribe(resultFuture3);
        // The value subscribed from obj2 is read with blockingGet, and a null result means no new
        // item.
        Timestamped timestamped = (Timestamped) resultFuture3.blockingGet();
        List singletonList = timestamped == null ? Collections.emptyList() : Collections.singletonList(timestamped);
        // toList collects into an ArrayList, so addAll can append the new item to the filtered
        // list.
        list2.addAll(singletonList);
        return new SlidingWindow(list2, singletonList, list4);
    }

    /**
     * Completes the activation check when Bluetooth is not required, emulator mode is on, or the
     * device reports Bluetooth LE; otherwise it fails with an ActivationException. The checks
     * short-circuit, so the configuration repository and package manager are only consulted when
     * Bluetooth is required.
     */
    @Override
    public final void subscribe(EmitterSource.Emitter emitter) {
        ActivatingState activatingState = (ActivatingState) this.target;
        Intrinsics.checkNotNullParameter(activatingState, "this$0");
        if (!activatingState.sdkConfiguration.bluetoothRequired || activatingState.configurationRepository.get(AppConfig3.emulatorMode).booleanValue() || activatingState.context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            emitter.complete();
        } else {
            emitter.tryError(new ActivationException(0, "Device must pass FEATURE_BLUETOOTH_LE check."));
        }
    }

    /**
     * A null favorite is ignored. An external provider opens an ExternalProductFragment built from
     * the favorite's ticket action, which must be a CartProductAction or the cast throws. Any
     * other provider is looked up by identifier, and a TicketActionHandler receives the result.
     */
    @Override
    public final void onEvent(BaseFavorite baseFavorite) {
        BaseFavorite baseFavorite2 = baseFavorite;
        TickeosActivity tickeosActivity = (TickeosActivity) this.target;
        CopyOnWriteArraySet<SessionListener> copyOnWriteArraySet = LibraryInternal.sessionListeners;
        if (baseFavorite2 != null) {
            if (baseFavorite2.getProvider().isExternal()) {
                ExternalProductFragment externalProductFragment = new ExternalProductFragment();
                CartProductAction cartProductAction = (CartProductAction) baseFavorite2.getTicketAction();
                externalProductFragment.pendingCart = cartProductAction;
                externalProductFragment.relationProduct = cartProductAction.getParams();
                tickeosActivity.getFragmentNavigator().showFragment(externalProductFragment, null, true, "ExternalProductFragment");
                return;
            }
            new ProductRepositoryWrapperImpl(tickeosActivity).getProductByIdentifier(baseFavorite2.getProvider(), new TicketActionHandler(baseFavorite2, tickeosActivity));
        }
    }

    /**
     * Position 1 gets the log title and 2 the debug title; 0 and any other position fall to the
     * version title.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        DebugPagerFragment debugPagerFragment = (DebugPagerFragment) this.target;
        switch (position) {
            case 1:
                tab.setText(debugPagerFragment.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_tab_log));
                break;
            case 2:
                tab.setText(debugPagerFragment.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_tab_debug));
                break;
            default:
                tab.setText(debugPagerFragment.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_tab_version));
                break;
        }
    }

    @Override
    public final boolean onDrag(View view, DragListener.DragEvent dragEvent) {
        return EosUiSlider.onSliderAction((EosUiSlider) this.target, view, dragEvent);
    }

    /**
     * Pops the top fragment of the hosting activity's navigator; dismissWebViewFragment routes
     * here too.
     */
    @Override
    public final void run() {
        WebViewFragment2 purchaseWebFragment = (WebViewFragment2) this.target;
        int i = PurchaseWebFragment.DEFAULT_INT;
        purchaseWebFragment.mActivity.getFragmentNavigator().popTopFragmentIfNeeded();
    }

    @Override
    public final void dismissWebViewFragment() {
        run();
    }

    /**
     * Type 3 stores the flag as the ticket's purchasable state; any other type shows a short toast
     * saying whether the product was found.
     */
    @Override
    public final void onResult(boolean z) {
        Ticket ticket;
        ProductFormFragment productFormFragment;
        switch (this.type) {
            case 3:
                ticket = (Ticket) this.target;
                ticket.setPurchasable(z);
                return;
            default:
                productFormFragment = (ProductFormFragment) this.target;
                int i = ProductFormFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(productFormFragment, "this$0");
                Toast.makeText(productFormFragment.getActivity(), "The simple product was " + (z ? "found" : "NOT found"), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Type 0 applies the RGB color space's OETF, and a non-RGB ColorSpace fails the cast. Other
     * types invert the parametric curve y = (a·x + b)^gamma for x ≥ d and y = c·x for x < d. The
     * threshold d·c is that curve's output at x = d.
     */
    @Override
    public final double invoke(double d) {
        switch (this.type) {
            case 0:
                ColorSpace colorSpace = (ColorSpace) this.target;
                Intrinsics.checkNotNullParameter(colorSpace, "$this_composeColorSpace");
                return ((ColorSpace.Rgb) colorSpace).getOetf().applyAsDouble(d);
            default:
                TransferParameters transferFunction = (TransferParameters) this.target;
                Intrinsics.checkNotNullParameter(transferFunction, "$function");
                double d2 = transferFunction.getD();
                double d3 = transferFunction.getC();
                // At or above d·c the power branch applies, below it the input is divided by c;
                // with gamma 2, a 1, b 0, an input of 0.25 above the threshold gives 0.5.
                return d >= d2 * d3 ? (Math.pow(d, 1.0d / transferFunction.getGamma()) - transferFunction.getB()) / transferFunction.getA() : d / d3;
        }
    }

    /**
     * Passes the stepper's new value to the form field as its decimal text, for example 3 becomes
     * "3".
     */
    @Override
    public final void onNumberStepperValueChange(int i) {
        FormFieldController formFieldController = (FormFieldController) this.target;
        formFieldController.getClass();
        formFieldController.applyInputValue(String.valueOf(i), false);
    }
}
