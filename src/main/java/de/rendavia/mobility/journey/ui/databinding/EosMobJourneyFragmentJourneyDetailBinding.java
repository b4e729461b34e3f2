/*
 * Binds the journey_detail layout: a ConstraintLayout root with a FragmentContainerView for the
 * map and a RecyclerView. bind checks three ids in a fixed order, the guideline, then the map,
 * then the recycler. It stops at the first one that is missing and throws a NullPointerException
 * with that id's resource name.
 */
package de.rendavia.mobility.journey.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * View binding of layout/eos_mob_journey__fragment_journey_detail.
 */
public final class EosMobJourneyFragmentJourneyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView journeyDetailMap;

  @NonNull
  public final RecyclerView journeyDetailRecycler;

  public EosMobJourneyFragmentJourneyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView journeyDetailMap, @NonNull RecyclerView journeyDetailRecycler) {
    this.rootView = rootView;
    this.journeyDetailMap = journeyDetailMap;
    this.journeyDetailRecycler = journeyDetailRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobJourneyFragmentJourneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobJourneyFragmentJourneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root; attaching happens on the
    // next lines only if asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.eos_mob_journey__fragment_journey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobJourneyFragmentJourneyDetailBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      // The guideline must exist for bind to succeed, yet it is not kept as a field, so callers
      // cannot reach it through this binding.
      id = R.id.guideline;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.journeyDetailMap;
      FragmentContainerView journeyDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailMap == null) {
        break missingId;
      }

      // Because the checks run in this order, a layout missing both the map and the recycler
      // reports only the map.
      id = R.id.journeyDetailRecycler;
      RecyclerView journeyDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailRecycler == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new EosMobJourneyFragmentJourneyDetailBinding((ConstraintLayout) rootView, journeyDetailMap, journeyDetailRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
