/*
 * Binds the country-selection layout, whose root is a LinearLayout holding a RecyclerView list and
 * a search field. inflate creates the view tree and delegates to bind. bind looks up both
 * children, list first, and throws a NullPointerException naming the first missing id, so only a
 * fully resolved layout yields an instance.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiSearchField;

/**
 * View binding of layout/eos_mob_customer__fragment_country_selection.
 */
public final class EosMobCustomerFragmentCountrySelectionBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final EosUiSearchField countrySearch;

  public EosMobCustomerFragmentCountrySelectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView countryList, @NonNull EosUiSearchField countrySearch) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.countrySearch = countrySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_country_selection, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentCountrySelectionBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      // Checked before countrySearch, so if both are absent the error names countryList.
      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.countrySearch;
      EosUiSearchField countrySearch = ViewBindings.findChildViewById(rootView, id);
      if (countrySearch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new EosMobCustomerFragmentCountrySelectionBinding((LinearLayout) rootView, countryList, countrySearch);
    }
    // Builds the exception message from the resource name of the id left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
