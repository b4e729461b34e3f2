/*
 * Click handler for a buy button. It logs the button's subtitle as a tracker event, clears the
 * activity's current focus, and then branches on the owning fragment's form. When
 * hasValidEntries() returns false, it increments the view model's active counter and opens
 * checkout. When it returns true, it gives haptic feedback and scrolls to the first error. If the
 * fragment has no form, only the tracking and focus steps run.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class BuyButtonClickListener implements View.OnClickListener {
    public final NamePair buyButton;
    public final SummaryFragment owner;

    public BuyButtonClickListener(NamePair buyButton, SummaryFragment owner) {
        this.buyButton = buyButton;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int defaultResult = SummaryFragment.DEFAULT_RESULT;
        NamePair buyButton = this.buyButton;
        Intrinsics.checkNotNullParameter(buyButton, "$buyButton");
        SummaryFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        TrackerRegistry.getTracker().trackEvent(buyButton.subtitle);
        Activity activity = owner.getActivity();
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
        FieldHandler2 form = owner.fieldHandler;
        if (form != null) {
            if (!form.hasValidEntries()) {
                SummaryViewModel viewModel = owner.getViewModel();
                MutableStateFlow activeCount;
                Object value;
                // Increments the counter atomically.
                do {
                    // Re-reads the flow on each try and retries until compareAndSet succeeds, so a
                    // concurrent update is not lost; for example, a value of 3 ends as 4.
                    activeCount = viewModel.activeCountState;
                } while (!activeCount.compareAndSet(value = activeCount.getValue(), ((Number) value).intValue() + 1));
                owner.openCheckout(owner.getCheckoutDestination(), owner.buildCheckoutData(true));
            } else {
                HapticFeedbackHelper.performHaptic(owner.getView());
                FieldHandler2 scrollTarget = owner.fieldHandler;
                ScrollView scroll = owner.mScrollView;
                // If mScrollView was never assigned, this throws
                // UninitializedPropertyAccessException instead of scrolling.
                if (scroll == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mScrollView");
                    throw null;
                }
                FieldScroller.scrollToFirstError(scrollTarget, scroll);
            }
        }
    }
}
