/*
 * Holds the views of layout eos_mob_customer__fragment_address_edit, a scrolling form with
 * addressee and address fields and a save button. inflate creates the layout, and bind looks up
 * twenty child ids in a fixed order, throwing at the first one missing. All views except the two
 * barriers are then kept as fields. Each field name comes as an edt_ TextInputEditText and a til_
 * TextInputLayout pair. The root NestedScrollView is both getRoot() and scrollView.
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

/**
 * View binding of layout/eos_mob_customer__fragment_address_edit.
 */
public final class EosMobCustomerFragmentAddressEditBinding implements ViewBinding {
  /**
   * This is the same object as scrollView; the constructor sets both from the scrollView
   * parameter.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EosUiButton btnSave;

  @NonNull
  public final TextInputEditText edtAddresseeCompanyName;

  @NonNull
  public final TextInputEditText edtAddresseeFirstName;

  @NonNull
  public final TextInputEditText edtAddresseeLastName;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtCountry;

  @NonNull
  public final TextInputEditText edtHouseNumber;

  @NonNull
  public final TextInputEditText edtPostcode;

  @NonNull
  public final TextInputEditText edtStreet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilAddresseeCompanyName;

  @NonNull
  public final TextInputLayout tilAddresseeFirstName;

  @NonNull
  public final TextInputLayout tilAddresseeLastName;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilHouseNumber;

  @NonNull
  public final TextInputLayout tilPostcode;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextView tvHeadline;

  /**
   * There is no separate root parameter. The root is taken from scrollView, so callers must pass
   * the layout's root view there.
   */
  public EosMobCustomerFragmentAddressEditBinding(@NonNull EosUiButton btnSave, @NonNull TextInputEditText edtAddresseeCompanyName, @NonNull TextInputEditText edtAddresseeFirstName, @NonNull TextInputEditText edtAddresseeLastName, @NonNull TextInputEditText edtCity, @NonNull TextInputEditText edtCountry, @NonNull TextInputEditText edtHouseNumber, @NonNull TextInputEditText edtPostcode, @NonNull TextInputEditText edtStreet, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout tilAddresseeCompanyName, @NonNull TextInputLayout tilAddresseeFirstName, @NonNull TextInputLayout tilAddresseeLastName, @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilHouseNumber, @NonNull TextInputLayout tilPostcode, @NonNull TextInputLayout tilStreet, @NonNull TextView tvHeadline) {
    this.rootView = scrollView;
    this.btnSave = btnSave;
    this.edtAddresseeCompanyName = edtAddresseeCompanyName;
    this.edtAddresseeFirstName = edtAddresseeFirstName;
    this.edtAddresseeLastName = edtAddresseeLastName;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtHouseNumber = edtHouseNumber;
    this.edtPostcode = edtPostcode;
    this.edtStreet = edtStreet;
    this.scrollView = scrollView;
    this.tilAddresseeCompanyName = tilAddresseeCompanyName;
    this.tilAddresseeFirstName = tilAddresseeFirstName;
    this.tilAddresseeLastName = tilAddresseeLastName;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilHouseNumber = tilHouseNumber;
    this.tilPostcode = tilPostcode;
    this.tilStreet = tilStreet;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout parameters still come from parent. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentAddressEditBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    // Ids are checked in this order: the barriers, the button, all edt_ views, all til_ views,
    // then tv_headline. If edt_city and til_street are both absent, the message names edt_city,
    // the first one reached.
    missingId: {
      // Both barriers must exist in the layout, but they are only checked for presence. They are
      // not kept, so the binding gives no access to them.
      id = R.id.barrier_postcode_city;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.barrier_street_house_number;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The button is looked up before any field, so a layout missing both btn_save and a field
      // reports btn_save.
      id = R.id.btn_save;
      EosUiButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_addressee_company_name;
      TextInputEditText edtAddresseeCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtAddresseeCompanyName == null) {
        break missingId;
      }

      id = R.id.edt_addressee_first_name;
      TextInputEditText edtAddresseeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtAddresseeFirstName == null) {
        break missingId;
      }

      id = R.id.edt_addressee_last_name;
      TextInputEditText edtAddresseeLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtAddresseeLastName == null) {
        break missingId;
      }

      id = R.id.edt_city;
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_country;
      TextInputEditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edt_house_number;
      TextInputEditText edtHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtHouseNumber == null) {
        break missingId;
      }

      id = R.id.edt_postcode;
      TextInputEditText edtPostcode = ViewBindings.findChildViewById(rootView, id);
      if (edtPostcode == null) {
        break missingId;
      }

      id = R.id.edt_street;
      TextInputEditText edtStreet = ViewBindings.findChildViewById(rootView, id);
      if (edtStreet == null) {
        break missingId;
      }

      // The til_ layouts are looked up only after every edt_ field is found. A missing layout is
      // therefore reported only when all eight edit fields exist.
      id = R.id.til_addressee_company_name;
      TextInputLayout tilAddresseeCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tilAddresseeCompanyName == null) {
        break missingId;
      }

      id = R.id.til_addressee_first_name;
      TextInputLayout tilAddresseeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilAddresseeFirstName == null) {
        break missingId;
      }

      id = R.id.til_addressee_last_name;
      TextInputLayout tilAddresseeLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilAddresseeLastName == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_country;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.til_house_number;
      TextInputLayout tilHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilHouseNumber == null) {
        break missingId;
      }

      id = R.id.til_postcode;
      TextInputLayout tilPostcode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostcode == null) {
        break missingId;
      }

      id = R.id.til_street;
      TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      // tv_headline is checked last, so its absence is reported only when every other view exists.
      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      // No lookup is needed because the root is the view passed in. A root of another type throws
      // ClassCastException here, after all the lookups have succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The arguments follow the constructor's order, which differs from the lookup order:
      // scrollView sits between edtStreet and the til_ layouts.
      return new EosMobCustomerFragmentAddressEditBinding(btnSave, edtAddresseeCompanyName, edtAddresseeFirstName, edtAddresseeLastName, edtCity, edtCountry, edtHouseNumber, edtPostcode, edtStreet, scrollView, tilAddresseeCompanyName, tilAddresseeFirstName, tilAddresseeLastName, tilCity, tilCountry, tilHouseNumber, tilPostcode, tilStreet, tvHeadline);
    }
    // The resource name of the last id tried goes into the message, which tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
