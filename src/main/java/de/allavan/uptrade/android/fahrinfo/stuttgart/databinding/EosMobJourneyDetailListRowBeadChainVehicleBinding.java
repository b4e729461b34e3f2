/*
 * Holds the five views of a bead-chain vehicle row in the journey detail list: chain line,
 * means-of-transport icon, line number, destination and chevron. The inflate methods inflate the
 * row layout and then call bind. Bind resolves the views by id, in field order, and throws at the
 * first one the layout lacks.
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

public final class EosMobJourneyDetailListRowBeadChainVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chainLine;

  @NonNull
  public final ImageView beadChainMeansOfTransport;

  @NonNull
  public final TextView beadChainLineNumber;

  @NonNull
  public final TextView beadChainDestination;

  @NonNull
  public final ImageView beadChainButtonChevron;

  /**
   * Takes the views as they are; nothing here checks that they are children of rootView.
   */
  public EosMobJourneyDetailListRowBeadChainVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull View chainLine, @NonNull ImageView beadChainMeansOfTransport, @NonNull TextView beadChainLineNumber, @NonNull TextView beadChainDestination, @NonNull ImageView beadChainButtonChevron) {
    this.rootView = rootView;
    this.chainLine = chainLine;
    this.beadChainMeansOfTransport = beadChainMeansOfTransport;
    this.beadChainLineNumber = beadChainLineNumber;
    this.beadChainDestination = beadChainDestination;
    this.beadChainButtonChevron = beadChainButtonChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobJourneyDetailListRowBeadChainVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobJourneyDetailListRowBeadChainVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps control of attaching here. The parent shapes the root's
    // layout params, but the root is added only on request.
    View root = inflater.inflate(R.layout.eos_mob_journey__detail_list_row_bead_chain_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobJourneyDetailListRowBeadChainVehicleBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so the exception after the block names the first missing
    // view. Of the two rows with a chevron, this one finds it last, after four other lookups.
    missingId: {
      id = R.id.chainLine;
      View chainLine = ViewBindings.findChildViewById(rootView, id);
      if (chainLine == null) {
        break missingId;
      }

      id = R.id.beadChainMeansOfTransport;
      ImageView beadChainMeansOfTransport = ViewBindings.findChildViewById(rootView, id);
      if (beadChainMeansOfTransport == null) {
        break missingId;
      }

      id = R.id.beadChainLineNumber;
      TextView beadChainLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (beadChainLineNumber == null) {
        break missingId;
      }

      id = R.id.beadChainDestination;
      TextView beadChainDestination = ViewBindings.findChildViewById(rootView, id);
      if (beadChainDestination == null) {
        break missingId;
      }

      id = R.id.beadChainButtonChevron;
      ImageView beadChainButtonChevron = ViewBindings.findChildViewById(rootView, id);
      if (beadChainButtonChevron == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout and throws otherwise.
      return new EosMobJourneyDetailListRowBeadChainVehicleBinding((ConstraintLayout) rootView, chainLine, beadChainMeansOfTransport, beadChainLineNumber, beadChainDestination, beadChainButtonChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the resource as text, which is easier to match to the layout than a
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
