/*
 * Binds the journeyoptions contacts layout: a LinearLayout root with a save button, a RecyclerView
 * for the contact list and a search field. Both inflate overloads build the tree and hand it to
 * bind. bind looks up the three children by id in the order buttonSave, contactListRecycler,
 * contactSearch. It throws a NullPointerException with the resource name of the first missing id.
 */
package de.rendavia.mobility.journeyoptions.ui.databinding;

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
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiSearchField;

/**
 * View binding of layout/eos_mob_journeyoptions__fragment_contacts.
 */
public final class EosMobJourneyoptionsFragmentContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EosUiButton buttonSave;

  @NonNull
  public final RecyclerView contactListRecycler;

  @NonNull
  public final EosUiSearchField contactSearch;

  /**
   * Arguments are positional, in the same order as bind's lookups; each child has its own type, so
   * a swapped argument fails to compile.
   */
  public EosMobJourneyoptionsFragmentContactsBinding(@NonNull LinearLayout rootView, @NonNull EosUiButton buttonSave, @NonNull RecyclerView contactListRecycler, @NonNull EosUiSearchField contactSearch) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.contactListRecycler = contactListRecycler;
    this.contactSearch = contactSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobJourneyoptionsFragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobJourneyoptionsFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root instead of the parent; attaching
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.eos_mob_journeyoptions__fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobJourneyoptionsFragmentContactsBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.buttonSave;
      EosUiButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.contactListRecycler;
      RecyclerView contactListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactListRecycler == null) {
        break missingId;
      }

      id = R.id.contactSearch;
      EosUiSearchField contactSearch = ViewBindings.findChildViewById(rootView, id);
      if (contactSearch == null) {
        break missingId;
      }

      // All three children were found; the cast throws a ClassCastException if the root is not a
      // LinearLayout.
      return new EosMobJourneyoptionsFragmentContactsBinding((LinearLayout) rootView, buttonSave, contactListRecycler, contactSearch);
    }
    // Only the break leads here, so id names the lookup that failed, for example contactSearch
    // when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
