/*
 * Routes a click to one of a dozen screen actions, chosen by the kind number fixed at construction
 * and applied to the target object supplied with it. Each case casts target to the type that
 * branch expects, so a kind paired with the wrong target fails with a ClassCastException on the
 * first click. The cases toggle password visibility, open screens and dialogs, flip a stored
 * preference and pass form text to view models. Any kind outside 1 to 12 forwards the click to a
 * text input's own end-icon listener.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.HostActivity;

import de.rendavia.mticket.fragment.login.LoginFragment;
import eos.uptrade.ui_components.EosUiTextInput;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.google.android.material.textfield.TextInputLayout;

public final class ClickAction implements View.OnClickListener {
	/**
	 * Selects the branch in onClick; values 1 to 12 have their own case and every other value
	 * takes the default branch.
	 */
	public final int kind;
	/**
	 * Object the chosen branch acts on; its runtime type must match what that branch casts it to.
	 */
	public final Object target;
	
	public ClickAction(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		String empty = "";
		String secondInput = null;
		Object target = this.target;
		switch(kind) {
			case 1:
				TextInputLayout delegate = (TextInputLayout)target;
				TextView editText = delegate.getEditText();
				if (editText != null) {
					// The cursor position is saved so it can be put back after the transformation
					// is swapped; a negative value means there is no cursor, and then nothing is
					// restored.
					int selection = editText.getSelectionEnd();
					TextView currentEditText = delegate.getEditText();
					// A password transformation that currently hides the text is removed to show
					// it; otherwise, including when no transformation is set, the text is masked.
					if (currentEditText != null && currentEditText.getTransformationMethod() instanceof PasswordTransformationMethod) {
						delegate.getEditText().setTransformationMethod(null);
					} else {
						delegate.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					if (selection >= 0) {
						delegate.getEditText().setSelection(selection);
					}
					
					// Updates the end icon so its drawn state matches the new visibility.
					delegate.refreshEndIconDrawableState();
				}
				break;
			case 2:
				LoginFragment2 loginFragment = (LoginFragment2)target;
				KProperty[] loginProperties = LoginFragment2.delegatedProperties;
				Intrinsics.checkNotNullParameter(loginFragment, "this$0");
				// Prefills the reset screen with whatever is typed in the email field and flags
				// that it was opened from login.
				loginFragment.startActivity(HostActivity.Destination.PASSWORD_RESET.createIntent(loginFragment.requireContext()).putExtra("android.intent.extra.EMAIL", loginFragment.getBinding().email.getEditText().getText().toString()).putExtra("fromLogin", true));
				break;
			case 3:
				KProperty[] kProps = CiboSettingsFragment.bindingProperties;
				Intrinsics.checkNotNullParameter(((CiboSettingsFragment)target), "this$0");
				SharedPreferences prefs = ((SettingsViewModel) ((CiboSettingsFragment)target).viewModel.getValue()).preferences;
				// Stores the inverse of the current value; an unset key counts as false, so the
				// first click stores true, and apply writes asynchronously.
				prefs.edit().putBoolean("vehicleLeftNotificationSetting", !prefs.getBoolean("vehicleLeftNotificationSetting", false)).apply();
				break;
			case 4:
				((SettingsFragment)target).onClick(view);
				break;
			case 5:
				ChangeEmailFragment emailFragment = (ChangeEmailFragment)target;
				ChangeEmailViewModel emailProperties = emailFragment.getViewModel();
				Intrinsics.checkNotNullParameter(emailFragment, "this$0");
				ChangeEmailViewModel emailViewModel = emailFragment.getViewModel();
				// Null text from either field is passed on as an empty string, so changeEmail
				// always receives two non-null strings.
				Editable emailText = emailFragment.getBinding().edtNewEmail.getText();
				String email;
				if (emailText != null) {
					email = emailText.toString();
				} else {
					email = null;
				}
				
				if (email == null) {
					email = "";
				}
				
				CharSequence passwordText = emailFragment.getBinding().currentPasswordInput.getText();
				if (passwordText != null) {
					secondInput = passwordText.toString();
				}
				
				emailViewModel.changeEmail(email, secondInput != null ? secondInput : empty);
				break;
			case 6:
				ChangePasswordFragment passwordFragment = (ChangePasswordFragment)target;
				ChangePasswordViewModel passwordProperties = passwordFragment.getViewModel();
				Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
				ChangePasswordViewModel passwordViewModel = passwordFragment.getViewModel();
				// Current and new password are read the same way, with null text replaced by an
				// empty string before changePassword is called.
				CharSequence oldPasswordText = passwordFragment.getBinding().currentPasswordInput.getText();
				String oldPassword;
				if (oldPasswordText != null) {
					oldPassword = oldPasswordText.toString();
				} else {
					oldPassword = null;
				}
				
				if (oldPassword == null) {
					oldPassword = "";
				}
				
				CharSequence newPasswordText = passwordFragment.getBinding().newPasswordInput.getText();
				if (newPasswordText != null) {
					secondInput = newPasswordText.toString();
				}
				
				passwordViewModel.changePassword(oldPassword, secondInput != null ? secondInput : empty);
				break;
			case 7:
				PersonalDataFragment dataFragment = (PersonalDataFragment)target;
				PersonalDataViewModel dataProperties = dataFragment.getViewModel();
				Intrinsics.checkNotNullParameter(dataFragment, "this$0");
				PersonalDataViewModel dataViewModel = dataFragment.getViewModel();
				Gender gender = Gender.MALE;
				// Removes any GENDER entry from the field-error map before storing the male
				// selection, so a pending error for that field is cleared when the value is set.
				dataViewModel.getFieldErrors().setValue(kotlin.collections.MapsKt.minus(dataViewModel.getFieldErrors().getValue(), PersonalDataViewModel.Field.GENDER));
				dataViewModel.getGender().setValue(gender);
				break;
			case 8:
				((ContactListFragment)target).onSaveClick();
				break;
			case 9:
				ProductListFragment2 productFragment = (ProductListFragment2)target;
				int unsetValue = ProductListFragment2.UNSET_INT;
				productFragment.getClass();
				ProductVoucherFragment voucherFragment = new ProductVoucherFragment();
				// Marks the voucher screen as opened directly; it is shown through the activity's
				// fragment navigator with its class name as the tag.
				voucherFragment.ensureArguments().putString("origin", "direct");
				productFragment.mActivity.getFragmentNavigator().showFragment(voucherFragment, null, true, "ProductVoucherFragment");
				break;
			case 10:
				LoginFragment login = (LoginFragment)target;
				String usernameKey = LoginFragment.TAG;
				Intrinsics.checkNotNullParameter(login, "this$0");
				Dialog dialog = login.tConnectBottomSheetDialog;
				// Throws if the bottom sheet dialog has not been created yet instead of silently
				// showing nothing.
				Intrinsics.checkNotNull(dialog);
				dialog.show();
				break;
			case 11:
				TicketUserListFragment ticketFragment = (TicketUserListFragment)target;
				String ticketUserIdArg = TicketUserListFragment.TICKETUSER_ID_ARG;
				// Passes null instead of a selected ticket user.
				ticketFragment.showDetail(null);
				break;
			case 12:
				CartProductFragment cartFragment = (CartProductFragment)target;
				int initialIndex = CartProductFragment.INITIAL_INDEX;
				Intrinsics.checkNotNullParameter(cartFragment, "this$0");
				Context context = cartFragment.getContext2();
				Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				// The confirmation text embeds the label of the cart field, taken from the
				// fragment's field manager.
				String message = cartFragment.getContext2().getString(R.string.eos_ms_dialog_cart_remove_product, new Object[] {cartFragment.fieldManager.field.getLabel()});
				Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
				EosAlertDialogBuilder dialogBuilder = DialogBuilderFactory.create(context, message);
				dialogBuilder.setMessage(R.string.eos_ms_dialog_cart_remove_product_title);
				// The neutral button runs DialogClickListener kind 5 on the cart fragment; the
				// positive button gets no listener of its own.
				dialogBuilder.setNeutralButton(R.string.eos_ms_dialog_set, new DialogClickListener(5, cartFragment));
				dialogBuilder.setPositiveButton(R.string.eos_ms_dialog_cancel, null);
				dialogBuilder.show();
				break;
			default:
				((EosUiTextInput)target).getInternalEndIconOnClickListener().onClick(view);
		}
		
	}
}
