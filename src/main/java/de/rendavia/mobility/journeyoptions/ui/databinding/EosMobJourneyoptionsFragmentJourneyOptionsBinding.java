/*
 * Binds the journey options layout to typed fields. The `inflate` methods create the view tree and
 * pass its root to `bind`. `bind` looks up the recycler and the save button under that root and
 * wraps them together with the root, which must be a ConstraintLayout. The stickyPane view must
 * also be present, but it is only checked and not kept. If any required view is absent, `bind`
 * throws a NullPointerException that names the missing resource.
 */
package de.rendavia.mobility.journeyoptions.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;

/**
 * View binding of layout/eos_mob_journeyoptions__fragment_journey_options.
 */
public final class EosMobJourneyoptionsFragmentJourneyOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView journeyOptionsRecycler;

  @NonNull
  public final EosUiButton saveJourneyOptions;

  public EosMobJourneyoptionsFragmentJourneyOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView journeyOptionsRecycler, @NonNull EosUiButton saveJourneyOptions) {
    this.rootView = rootView;
    this.journeyOptionsRecycler = journeyOptionsRecycler;
    this.saveJourneyOptions = saveJourneyOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobJourneyoptionsFragmentJourneyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobJourneyoptionsFragmentJourneyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout root and not
    // the parent; it is added to the parent afterwards. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.eos_mob_journeyoptions__fragment_journey_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobJourneyoptionsFragmentJourneyOptionsBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. Only the return inside the block skips the throw below.
    missingId: {
      id = R.id.journeyOptionsRecycler;
      RecyclerView journeyOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (journeyOptionsRecycler == null) {
        break missingId;
      }

      id = R.id.saveJourneyOptions;
      EosUiButton saveJourneyOptions = ViewBindings.findChildViewById(rootView, id);
      if (saveJourneyOptions == null) {
        break missingId;
      }

      // stickyPane has to exist, but no field holds it.
      id = R.id.stickyPane;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new EosMobJourneyoptionsFragmentJourneyOptionsBinding((ConstraintLayout) rootView, journeyOptionsRecycler, saveJourneyOptions);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
