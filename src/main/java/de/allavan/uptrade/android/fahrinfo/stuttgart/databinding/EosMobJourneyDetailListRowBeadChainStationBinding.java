/*
 * Holds the five views of a bead-chain station row in the journey detail list: the chain line and
 * circle, then time, name and type texts. The inflate methods inflate the row's layout and pass
 * the root to bind. Bind resolves every child by id and either returns the holder or throws for
 * the first id that is absent.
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

public final class EosMobJourneyDetailListRowBeadChainStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chainLine;

  @NonNull
  public final View chainCircle;

  @NonNull
  public final TextView beadChainStationTime;

  @NonNull
  public final TextView beadChainStationName;

  @NonNull
  public final TextView beadChainStationType;

  /**
   * Only stores the references; the caller is responsible for them coming from the same row.
   */
  public EosMobJourneyDetailListRowBeadChainStationBinding(@NonNull ConstraintLayout rootView, @NonNull View chainLine, @NonNull View chainCircle, @NonNull TextView beadChainStationTime, @NonNull TextView beadChainStationName, @NonNull TextView beadChainStationType) {
    this.rootView = rootView;
    this.chainLine = chainLine;
    this.chainCircle = chainCircle;
    this.beadChainStationTime = beadChainStationTime;
    this.beadChainStationName = beadChainStationName;
    this.beadChainStationType = beadChainStationType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobJourneyDetailListRowBeadChainStationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root keeps no layout params from a parent layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobJourneyDetailListRowBeadChainStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, yet the parent still supplies its layout params. The
    // root joins the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.eos_mob_journey__detail_list_row_bead_chain_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobJourneyDetailListRowBeadChainStationBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id being looked up. A break after any failed lookup
    // therefore reports exactly that view; later views are not searched.
    missingId: {
      id = R.id.chainLine;
      View chainLine = ViewBindings.findChildViewById(rootView, id);
      if (chainLine == null) {
        break missingId;
      }

      id = R.id.chainCircle;
      View chainCircle = ViewBindings.findChildViewById(rootView, id);
      if (chainCircle == null) {
        break missingId;
      }

      id = R.id.beadChainStationTime;
      TextView beadChainStationTime = ViewBindings.findChildViewById(rootView, id);
      if (beadChainStationTime == null) {
        break missingId;
      }

      id = R.id.beadChainStationName;
      TextView beadChainStationName = ViewBindings.findChildViewById(rootView, id);
      if (beadChainStationName == null) {
        break missingId;
      }

      id = R.id.beadChainStationType;
      TextView beadChainStationType = ViewBindings.findChildViewById(rootView, id);
      if (beadChainStationType == null) {
        break missingId;
      }

      // Building the holder casts the root to ConstraintLayout, so the row layout has to use that
      // class as its root.
      return new EosMobJourneyDetailListRowBeadChainStationBinding((ConstraintLayout) rootView, chainLine, chainCircle, beadChainStationTime, beadChainStationName, beadChainStationType);
    }
    // The resource name, not the numeric id, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
