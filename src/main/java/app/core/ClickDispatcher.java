/*
 * One click listener that picks its behaviour from an integer action code and casts the stored
 * target to the type that code needs. Each case acts on its own target type: fragments, view
 * models, a view holder, a dropdown delegate or a number stepper. The pairing of code and target
 * is fixed at construction, so a mismatched pair fails with a ClassCastException on the first
 * click.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.mticket.fragment.login.LoginFragment;

import eos.uptrade.ui_components.EosUiNumberStepper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            // Action 0 opens or closes the dropdown of an end-icon delegate.
            case 0:
                ((DropdownMenuEndIconDelegate) target).toggleDropdown();
                return;
            // Action 1 opens the SEPA payment destination through the parent fragment manager,
            // passing an empty bundle.
            case 1: {
                PaymentOverviewFragment paymentOverviewFragment = (PaymentOverviewFragment) target;
                Object properties = paymentOverviewFragment.getBinding();
                Intrinsics.checkNotNullParameter(paymentOverviewFragment, "this$0");
                FragmentTransitions.addFragmentWithAnimations(paymentOverviewFragment.getParentFragmentManager(), HostActivity.Destination.PAYMENT_ADD_SEPA, new android.os.Bundle());
                return;
            }
            // Action 2 calls the holder's load-more callback.
            case 2: {
                LoadMoreViewHolder holder = (LoadMoreViewHolder) target;
                int itemType = LoadMoreViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.onLoadMore.invoke();
                return;
            }
            // Action 3 handles a change-password form.
            case 3: {
                ChangePasswordFragment fragment = (ChangePasswordFragment) target;
                ChangePasswordViewModel properties = fragment.getViewModel();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sends the entered current and new passwords as typed.
                fragment.getViewModel().changePassword(fragment.getBinding().currentPasswordInput.getEditText().getText().toString(), fragment.getBinding().newPasswordInput.getEditText().getText().toString());
                return;
            }
            // Action 4 reads the email input at click time and asks the view model to send a reset
            // for that text.
            case 4: {
                PasswordResetFragment fragment = (PasswordResetFragment) target;
                PasswordResetViewModel properties = fragment.getViewModel();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().resetPassword(fragment.getBinding().emailInput.getEditText().getText().toString());
                return;
            }
            // Action 5 selects female gender.
            case 5: {
                PersonalDataFragment fragment = (PersonalDataFragment) target;
                PersonalDataViewModel properties = fragment.getViewModel();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PersonalDataViewModel m = fragment.getViewModel();
                Gender gender = Gender.FEMALE;
                PersonalDataViewModel.Field field = PersonalDataViewModel.Field.GENDER;
                // MapsKt.minus builds a new map without the gender key, so any gender error is
                // cleared before the new value is set.
                m.getFieldErrors().setValue(kotlin.collections.MapsKt.minus(m.getFieldErrors().getValue(), field));
                m.getGender().setValue(gender);
                return;
            }
            // Action 6 resets the delete-profile use case first and only then starts a new
            // deletion.
            case 6: {
                DeleteProfileFragment fragment = (DeleteProfileFragment) target;
                DeleteProfileViewModel properties = fragment.getViewModel();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeleteProfileViewModel viewModel = fragment.getViewModel();
                viewModel.deleteProfileUseCase.reset();
                viewModel.deleteProfile();
                return;
            }
            // Action 7 refreshes the journey options.
            case 7:
                ((JourneyOptionsFragment) target).refreshOptions();
                return;
            // Action 8 logs a tracking event named by the best-price button string and then opens
            // the best-price screen.
            case 8: {
                DashboardFragment2 dashboardFragment2 = (DashboardFragment2) target;
                int typeId = DashboardFragment2.DEFAULT_CODE;
                dashboardFragment2.getClass();
                TrackerRegistry.getTracker().trackEvent(dashboardFragment2.getString(R.string.eos_ms_tickeos_tracking_dashboard_button_best_price));
                XiXoAccessor accessor = XiXoAccessor.INSTANCE;
                Context context = dashboardFragment2.requireContext();
                accessor.getClass();
                Intent createBestPriceIntent = XiXoAccessor.createBestPriceIntent(context, null);
                // When the accessor returns null, nothing is started, but the tracking event has
                // already been sent.
                if (createBestPriceIntent != null) {
                    context.startActivity(createBestPriceIntent);
                    return;
                }
                return;
            }
            // Action 9 navigates back from any BaseFragment.
            case 9: {
                BaseFragment fragment = (BaseFragment) target;
                int flag = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateBack();
                return;
            }
            // Action 10 starts the login flow of the login fragment.
            case 10: {
                LoginFragment fragment = (LoginFragment) target;
                String key = LoginFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onClickLogin();
                return;
            }
            // Any other code, including negative values and values above 10, increases a number
            // stepper, so such a code must be paired with an EosUiNumberStepper.
            default:
                ((EosUiNumberStepper) target).increase();
                return;
        }
    }

    /**
     * No case checks the target's type before casting, so the caller must pass the target type
     * that the action code expects.
     */
    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
