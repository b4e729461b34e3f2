/*
 * Builds the journey detail view binding from the fragment's current view by looking up three
 * child views by id. The lookups run in a fixed order, and the first one that fails stops the
 * search; its resource name goes into the thrown exception. The guideline is only checked for
 * presence; the binding gets the root, cast to ConstraintLayout, the map container and the
 * recycler.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobility.journey.ui.databinding.EosMobJourneyFragmentJourneyDetailBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingProvider extends Lambda implements Function0 {
  public final androidx.fragment.app.Fragment $this_viewBinding;

  public ViewBindingProvider(androidx.fragment.app.Fragment $this_viewBinding) {
    super(0);
    this.$this_viewBinding = $this_viewBinding;
  }

  @Override
  public final Object invoke() {
    // requireView() throws when the fragment has no view, so this producer is valid only while the
    // view exists.
    View root = this.$this_viewBinding.requireView();
    // i always holds the id being looked up, so the message names the view that was missing; e.g.
    // a guideline found but no map container reports journeyDetailMap.
    int i = R.id.guideline;
    Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline);
    if (guideline != null) {
      i = R.id.journeyDetailMap;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.journeyDetailMap);
      if (fragmentContainerView != null) {
        i = R.id.journeyDetailRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.journeyDetailRecycler);
        if (recyclerView != null) {
          ConstraintLayout layout = (ConstraintLayout) root;
          return new EosMobJourneyFragmentJourneyDetailBinding(layout, fragmentContainerView, recyclerView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
  }
}
