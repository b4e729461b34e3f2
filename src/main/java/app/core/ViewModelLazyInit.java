package app.core;

import kotlin.jvm.internal.Lambda;

public final class ViewModelLazyInit extends Lambda implements kotlin.jvm.functions.Function0 {
  public final androidx.fragment.app.Fragment $this_viewModels;
  public final JourneyDetailFragment this$0;

  public ViewModelLazyInit(androidx.fragment.app.Fragment $this_viewModels, JourneyDetailFragment journeyDetailFragment) {
    super(0);
    this.$this_viewModels = $this_viewModels;
    this.this$0 = journeyDetailFragment;
  }

  @Override
  public final Object invoke() {
    DefaultComponentGetter lookup = DefaultComponentGetter.INSTANCE;
    androidx.fragment.app.Fragment fragment = this.$this_viewModels;
    // Runs when the view model is first read. The factory comes from the entry point found via
    // requireContext().
    return lookup.getComponent(fragment.requireContext(), MapViewFactory.class).createMapBuilder().create(fragment, this.this$0.getArguments());
  }
}
