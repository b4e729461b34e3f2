/*
 * Click listener for the contact edit screen, whose behaviour is chosen by actionId. Action 0 sets
 * the view model's gender to female. Any other value collects the form fields and launches a save
 * coroutine in the view model's scope.
 */
package app.core;

import android.text.Editable;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class ClickHandler9 implements View.OnClickListener {
  public final int actionId;
  public final ContactEditFragment owner;

  public ClickHandler9(ContactEditFragment owner, int actionId) {
    this.actionId = actionId;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int action = actionId;
    ContactEditFragment fragment = this.owner;
    // Every value other than 0 falls into default, so any new action id needs its own case placed
    // before it.
    switch (action) {
      case 0:
        {
          ContactEditFragment.Companion companion = ContactEditFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          ContactEditViewModel viewModel = fragment.getViewModel();
          Gender gender = Gender.FEMALE;
          viewModel.gender.set(gender);
          return;
        }
      default:
        {
          ContactEditFragment.Companion companion = ContactEditFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          ContactEditViewModel viewModel = fragment.getViewModel();
          Editable firstName;
          Editable lastName;
          Editable street;
          Editable postcode;
          Editable city;
          ContactEditViewModel.FormInput input;
          // Each field's text becomes a String, or null when getText returns null. The consent
          // checkbox is passed as its checked state.
          input = new ContactEditViewModel.FormInput(
              (firstName = fragment.getBinding().firstNameInput.getText()) != null ? firstName.toString() : null,
              (lastName = fragment.getBinding().lastNameInput.getText()) != null ? lastName.toString() : null,
              (street = fragment.getBinding().streetInput.getText()) != null ? street.toString() : null,
              (postcode = fragment.getBinding().postcodeInput.getText()) != null ? postcode.toString() : null,
              (city = fragment.getBinding().cityInput.getText()) != null ? city.toString() : null,
              fragment.getBinding().consentCheckbox.isChecked());
          CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
          SaveContactBlock block = new SaveContactBlock(viewModel, input, null);
          // Launching in the view model's scope ties the save to the view model's lifetime rather
          // than to the fragment's view, and it runs on the view model's dispatcher.
          CoroutineLauncher.launch(scope, viewModel.dispatcher, null, block, 2);
          return;
        }
    }
  }
}
