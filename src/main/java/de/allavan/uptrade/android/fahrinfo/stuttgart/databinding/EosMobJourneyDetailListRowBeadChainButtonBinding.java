/*
 * Holds the three child views of a bead-chain button row in the journey detail list, under a
 * ConstraintLayout root. The inflate methods build the row from its layout and hand it to bind.
 * Bind finds each child by id and either returns the holder or throws with the name of the first
 * id it could not find.
 */
package de.allavan.uptrade.android.fahrinfo.stuttgart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class EosMobJourneyDetailListRowBeadChainButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beadChainStationCount;

  @NonNull
  public final TextView beadChainButtonName;

  @NonNull
  public final ImageView beadChainButtonChevron;

  /**
   * The views are stored as given; this constructor does not check that they belong to rootView.
   */
  public EosMobJourneyDetailListRowBeadChainButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beadChainStationCount, @NonNull TextView beadChainButtonName, @NonNull ImageView beadChainButtonChevron) {
    this.rootView = rootView;
    this.beadChainStationCount = beadChainStationCount;
    this.beadChainButtonName = beadChainButtonName;
    this.beadChainButtonChevron = beadChainButtonChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobJourneyDetailListRowBeadChainButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout to take layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobJourneyDetailListRowBeadChainButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so the root gets the parent's layout
    // params. It is added to the parent only when asked.
    View root = inflater.inflate(R.layout.eos_mob_journey__detail_list_row_bead_chain_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobJourneyDetailListRowBeadChainButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving this block names the view that was
    // missing. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.beadChainStationCount;
      TextView beadChainStationCount = ViewBindings.findChildViewById(rootView, id);
      if (beadChainStationCount == null) {
        break missingId;
      }

      id = R.id.beadChainButtonName;
      TextView beadChainButtonName = ViewBindings.findChildViewById(rootView, id);
      if (beadChainButtonName == null) {
        break missingId;
      }

      id = R.id.beadChainButtonChevron;
      ImageView beadChainButtonChevron = ViewBindings.findChildViewById(rootView, id);
      if (beadChainButtonChevron == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root fails this cast even when all three
      // children are present.
      return new EosMobJourneyDetailListRowBeadChainButtonBinding((ConstraintLayout) rootView, beadChainStationCount, beadChainButtonName, beadChainButtonChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
