/*
 * Binds the personal-data form. It holds first and last name fields and day, month and year
 * birth-date fields, each paired with its TextInputLayout. It also holds three gender selection
 * buttons, two error texts, a barrier and a save button. bind checks nineteen child ids in
 * alphabetical order of id, two of them only for presence, and throws a NullPointerException
 * naming the first missing one. The layout root is not looked up but cast, and it is stored both
 * as rootView and as the public scrollView field. inflate builds the tree and hands it to bind.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiSelectionButton;

/**
 * View binding of layout/eos_mob_customer__fragment_personal_data.
 */
public final class EosMobCustomerFragmentPersonalDataBinding implements ViewBinding {
  /**
   * Set from the scrollView argument in the constructor, so it is the same object as the public
   * scrollView field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier found under the id barrier_birthdate.
   */
  @NonNull
  public final Barrier barrierBirthdate;

  @NonNull
  public final EosUiButton buttonSave;

  @NonNull
  public final TextInputEditText dateOfBirthDay;

  @NonNull
  public final TextInputLayout dateOfBirthDayLayout;

  /**
   * A plain TextView under date_of_birth_error, separate from the three TextInputLayout fields of
   * the birth date.
   */
  @NonNull
  public final TextView dateOfBirthError;

  @NonNull
  public final TextInputEditText dateOfBirthMonth;

  @NonNull
  public final TextInputLayout dateOfBirthMonthLayout;

  @NonNull
  public final TextInputEditText dateOfBirthYear;

  @NonNull
  public final TextInputLayout dateOfBirthYearLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final EosUiSelectionButton genderDivers;

  @NonNull
  public final TextView genderError;

  @NonNull
  public final EosUiSelectionButton genderFemale;

  @NonNull
  public final EosUiSelectionButton genderMale;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  /**
   * The layout root itself rather than a child; it is the same object as rootView, which getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Takes no separate root argument: scrollView fills both rootView and scrollView, and it is the
   * last parameter rather than the first.
   */
  public EosMobCustomerFragmentPersonalDataBinding(@NonNull Barrier barrierBirthdate, @NonNull EosUiButton buttonSave, @NonNull TextInputEditText dateOfBirthDay, @NonNull TextInputLayout dateOfBirthDayLayout, @NonNull TextView dateOfBirthError, @NonNull TextInputEditText dateOfBirthMonth, @NonNull TextInputLayout dateOfBirthMonthLayout, @NonNull TextInputEditText dateOfBirthYear, @NonNull TextInputLayout dateOfBirthYearLayout, @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameLayout, @NonNull EosUiSelectionButton genderDivers, @NonNull TextView genderError, @NonNull EosUiSelectionButton genderFemale, @NonNull EosUiSelectionButton genderMale, @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = scrollView;
    this.barrierBirthdate = barrierBirthdate;
    this.buttonSave = buttonSave;
    this.dateOfBirthDay = dateOfBirthDay;
    this.dateOfBirthDayLayout = dateOfBirthDayLayout;
    this.dateOfBirthError = dateOfBirthError;
    this.dateOfBirthMonth = dateOfBirthMonth;
    this.dateOfBirthMonthLayout = dateOfBirthMonthLayout;
    this.dateOfBirthYear = dateOfBirthYear;
    this.dateOfBirthYearLayout = dateOfBirthYearLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.genderDivers = genderDivers;
    this.genderError = genderError;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params, and attaching is done by
    // the following step.
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_personal_data, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentPersonalDataBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so when several are absent the message names the
      // one that sorts first, e.g. button_save before first_name.
      id = R.id.barrier_birthdate;
      Barrier barrierBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (barrierBirthdate == null) {
        break missingId;
      }

      id = R.id.button_save;
      EosUiButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.date_of_birth_day;
      TextInputEditText dateOfBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthDay == null) {
        break missingId;
      }

      id = R.id.date_of_birth_day_layout;
      TextInputLayout dateOfBirthDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthDayLayout == null) {
        break missingId;
      }

      id = R.id.date_of_birth_error;
      TextView dateOfBirthError = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthError == null) {
        break missingId;
      }

      // date_of_birth_headline must exist but is not kept, so it cannot be reached from this
      // binding.
      id = R.id.date_of_birth_headline;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.date_of_birth_month;
      TextInputEditText dateOfBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthMonth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_month_layout;
      TextInputLayout dateOfBirthMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthMonthLayout == null) {
        break missingId;
      }

      id = R.id.date_of_birth_year;
      TextInputEditText dateOfBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthYear == null) {
        break missingId;
      }

      id = R.id.date_of_birth_year_layout;
      TextInputLayout dateOfBirthYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthYearLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.gender_divers;
      EosUiSelectionButton genderDivers = ViewBindings.findChildViewById(rootView, id);
      if (genderDivers == null) {
        break missingId;
      }

      id = R.id.gender_error;
      TextView genderError = ViewBindings.findChildViewById(rootView, id);
      if (genderError == null) {
        break missingId;
      }

      id = R.id.gender_female;
      EosUiSelectionButton genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.gender_male;
      EosUiSelectionButton genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      // headline is likewise required but not stored.
      id = R.id.headline;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      // The root is not searched for as a child: it is cast directly and becomes both rootView and
      // scrollView. A root of another type throws ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new EosMobCustomerFragmentPersonalDataBinding(barrierBirthdate, buttonSave, dateOfBirthDay, dateOfBirthDayLayout, dateOfBirthError, dateOfBirthMonth, dateOfBirthMonthLayout, dateOfBirthYear, dateOfBirthYearLayout, firstName, firstNameLayout, genderDivers, genderError, genderFemale, genderMale, lastName, lastNameLayout, scrollView);
    }
    // Reached only through a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
