/*
 * Binds the journeyoptions contact_edit layout: a NestedScrollView root and 19 child views. These
 * include name and date-of-birth inputs, three selection buttons, a checkbox, and save and delete
 * buttons. bind looks up every child by id in alphabetical order of the ids and stops at the first
 * one it cannot find, throwing a NullPointerException with that id's resource name. Only a layout
 * holding all 19 produces a binding, which stores them in public final fields.
 */
package de.rendavia.mobility.journeyoptions.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiAvatar;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiCheckbox;
import eos.uptrade.ui_components.EosUiSelectionButton;

/**
 * View binding of layout/eos_mob_journeyoptions__fragment_contact_edit.
 */
public final class EosMobJourneyoptionsFragmentContactEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EosUiAvatar avatar;

  /**
   * One of three TextView fields, along with genderErrorText and moreDataHeadline; the type alone
   * does not tell them apart, so choose the field by name.
   */
  @NonNull
  public final TextView dateOfBirthError;

  /**
   * dateOfBirthGroup and genderGroup are LinearLayouts looked up by their own ids; bind fails if
   * either is missing, whatever else the layout contains.
   */
  @NonNull
  public final LinearLayout dateOfBirthGroup;

  /**
   * The date of birth comes from three separate TextInputEditText fields, day, month and year, and
   * each is looked up by its own id.
   */
  @NonNull
  public final TextInputEditText dayOfBirthInput;

  @NonNull
  public final EosUiButton deleteButton;

  /**
   * diverseSelection, femaleSelection and maleSelection share the type EosUiSelectionButton but
   * are distinct views found by distinct ids.
   */
  @NonNull
  public final EosUiSelectionButton diverseSelection;

  @NonNull
  public final EosUiSelectionButton femaleSelection;

  @NonNull
  public final TextInputEditText firstNameInput;

  /**
   * Input and layout are separate fields and separate lookups: both ids must be present for bind
   * to succeed, and each is reached without going through the other.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextView genderErrorText;

  @NonNull
  public final LinearLayout genderGroup;

  /**
   * The only EosUiCheckbox in this binding; a missing id stops bind like any other child.
   */
  @NonNull
  public final EosUiCheckbox hasBahncardOption;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final EosUiSelectionButton maleSelection;

  @NonNull
  public final TextInputEditText monthOfBirthInput;

  @NonNull
  public final TextView moreDataHeadline;

  /**
   * saveButton and deleteButton are both EosUiButton; their lookups are independent, and a missing
   * one stops bind.
   */
  @NonNull
  public final EosUiButton saveButton;

  @NonNull
  public final TextInputEditText yearOfBirthInput;

  /**
   * Parameters are positional and several share a type, five TextInputEditText among them.
   * Swapping two such arguments still compiles but wires a field to the wrong view. The order
   * matches the alphabetical order used in bind.
   */
  public EosMobJourneyoptionsFragmentContactEditBinding(@NonNull NestedScrollView rootView, @NonNull EosUiAvatar avatar, @NonNull TextView dateOfBirthError, @NonNull LinearLayout dateOfBirthGroup, @NonNull TextInputEditText dayOfBirthInput, @NonNull EosUiButton deleteButton, @NonNull EosUiSelectionButton diverseSelection, @NonNull EosUiSelectionButton femaleSelection, @NonNull TextInputEditText firstNameInput, @NonNull TextInputLayout firstNameLayout, @NonNull TextView genderErrorText, @NonNull LinearLayout genderGroup, @NonNull EosUiCheckbox hasBahncardOption, @NonNull TextInputEditText lastNameInput, @NonNull TextInputLayout lastNameLayout, @NonNull EosUiSelectionButton maleSelection, @NonNull TextInputEditText monthOfBirthInput, @NonNull TextView moreDataHeadline, @NonNull EosUiButton saveButton, @NonNull TextInputEditText yearOfBirthInput) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateOfBirthError = dateOfBirthError;
    this.dateOfBirthGroup = dateOfBirthGroup;
    this.dayOfBirthInput = dayOfBirthInput;
    this.deleteButton = deleteButton;
    this.diverseSelection = diverseSelection;
    this.femaleSelection = femaleSelection;
    this.firstNameInput = firstNameInput;
    this.firstNameLayout = firstNameLayout;
    this.genderErrorText = genderErrorText;
    this.genderGroup = genderGroup;
    this.hasBahncardOption = hasBahncardOption;
    this.lastNameInput = lastNameInput;
    this.lastNameLayout = lastNameLayout;
    this.maleSelection = maleSelection;
    this.monthOfBirthInput = monthOfBirthInput;
    this.moreDataHeadline = moreDataHeadline;
    this.saveButton = saveButton;
    this.yearOfBirthInput = yearOfBirthInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobJourneyoptionsFragmentContactEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobJourneyoptionsFragmentContactEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the NestedScrollView itself, which bind casts; a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.eos_mob_journeyoptions__fragment_contact_edit, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; with attachToParent true and parent null, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobJourneyoptionsFragmentContactEditBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      // This is the first check. If avatar and saveButton are both absent, the message names
      // avatar, because the checks follow this alphabetical order and stop at the first miss.
      id = R.id.avatar;
      EosUiAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.dateOfBirthError;
      TextView dateOfBirthError = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthError == null) {
        break missingId;
      }

      id = R.id.dateOfBirthGroup;
      LinearLayout dateOfBirthGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthGroup == null) {
        break missingId;
      }

      id = R.id.dayOfBirthInput;
      TextInputEditText dayOfBirthInput = ViewBindings.findChildViewById(rootView, id);
      if (dayOfBirthInput == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      EosUiButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.diverseSelection;
      EosUiSelectionButton diverseSelection = ViewBindings.findChildViewById(rootView, id);
      if (diverseSelection == null) {
        break missingId;
      }

      id = R.id.femaleSelection;
      EosUiSelectionButton femaleSelection = ViewBindings.findChildViewById(rootView, id);
      if (femaleSelection == null) {
        break missingId;
      }

      // firstNameInput is checked before firstNameLayout, so when both are missing, the input's id
      // is reported.
      id = R.id.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.genderErrorText;
      TextView genderErrorText = ViewBindings.findChildViewById(rootView, id);
      if (genderErrorText == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      LinearLayout genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.hasBahncardOption;
      EosUiCheckbox hasBahncardOption = ViewBindings.findChildViewById(rootView, id);
      if (hasBahncardOption == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.maleSelection;
      EosUiSelectionButton maleSelection = ViewBindings.findChildViewById(rootView, id);
      if (maleSelection == null) {
        break missingId;
      }

      id = R.id.monthOfBirthInput;
      TextInputEditText monthOfBirthInput = ViewBindings.findChildViewById(rootView, id);
      if (monthOfBirthInput == null) {
        break missingId;
      }

      id = R.id.moreDataHeadline;
      TextView moreDataHeadline = ViewBindings.findChildViewById(rootView, id);
      if (moreDataHeadline == null) {
        break missingId;
      }

      id = R.id.saveButton;
      EosUiButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // yearOfBirthInput is the last check, so a layout lacking only this view throws with its id
      // after all 18 earlier lookups succeed.
      id = R.id.yearOfBirthInput;
      TextInputEditText yearOfBirthInput = ViewBindings.findChildViewById(rootView, id);
      if (yearOfBirthInput == null) {
        break missingId;
      }

      // Reached only after all 19 lookups returned non-null; the cast throws a ClassCastException
      // if the root is not a NestedScrollView.
      return new EosMobJourneyoptionsFragmentContactEditBinding((NestedScrollView) rootView, avatar, dateOfBirthError, dateOfBirthGroup, dayOfBirthInput, deleteButton, diverseSelection, femaleSelection, firstNameInput, firstNameLayout, genderErrorText, genderGroup, hasBahncardOption, lastNameInput, lastNameLayout, maleSelection, monthOfBirthInput, moreDataHeadline, saveButton, yearOfBirthInput);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the
    // package:type/name string in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
