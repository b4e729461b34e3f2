/*
 * A navigation host fragment that builds its navigation graph in code when it is created. It
 * registers a destination-change listener, lets the billing component fill a graph builder whose
 * start destination is "fragment_billing_list", and installs the built graph.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;

public final class BillingListFragment2 extends NavHostFragment {
   public static final int DEFAULT_REQUEST_CODE;

   static {
      DEFAULT_REQUEST_CODE = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registered before setGraph so the listener is already attached when the start destination
      // is first reached.
      this.getNavController().addOnDestinationChangedListener(new DestinationChangeListener(this));
      NavController navController = this.getNavController();
      NavGraphBuilder graphBuilder = new NavGraphBuilder(navController.getNavigatorProvider(), "fragment_billing_list", null);
      BillingComponent.Companion companion = BillingComponent.INSTANCE;
      Context context = this.requireContext();
      companion.getClass();
      BillingComponent.Companion.billingNavigationGraph(context).onEvent(graphBuilder);
      NavGraph graph = graphBuilder.build();
      // getArguments() is passed as the start destination's arguments.
      this.getNavController().setGraph(graph, this.getArguments());
   }
}
