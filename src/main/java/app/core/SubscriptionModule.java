/*
 * Wires the subscription feature in two ways: a hand-built component that supplies its view model,
 * and a listener that adds the feature's navigation graph. createSubscriptionProvider builds the
 * subscribe and unsubscribe providers from the use cases and combines them into the view model
 * provider. It then registers that provider in a one-entry map keyed by view model class and wraps
 * the map in a factory created once. createNavGraph returns a listener that adds a nested graph,
 * with list and detail fragments, to whatever graph builder it receives.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import kotlin.jvm.JvmStatic;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public interface SubscriptionModule {

	Factory FACTORY = SubscriptionModule.Factory.INSTANCE;

	final class Factory {

		public static final Factory INSTANCE = new Factory();

		@JvmStatic
		public static ProviderModule createSubscriptionProvider(
			Context context,
			SubscriptionUseCases subscriptionUseCases
		) {
			new SubscriptionComponents.Builder();
			SubscriptionComponents.ComponentImpl component = new SubscriptionComponents.ComponentImpl();
			SubscriptionComponents.ComponentImpl.SubscribeProvider subscribeProvider =
				new SubscriptionComponents.ComponentImpl.SubscribeProvider(subscriptionUseCases);
			SubscriptionComponents.ComponentImpl.UnsubscribeProvider unsubscribeProvider =
				new SubscriptionComponents.ComponentImpl.UnsubscribeProvider(subscriptionUseCases);
			// Both providers share the same use cases instance, so subscribe and unsubscribe act
			// on one source.
			component.viewModelProvider = new SubscriptionViewModelProvider(subscribeProvider, unsubscribeProvider);
			LinkedHashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(1);
			SubscriptionViewModelProvider subscriptionViewModelProvider = component.viewModelProvider;
			if (subscriptionViewModelProvider == null) {
				throw new NullPointerException("provider");
			}
			// The key is the view model class, so a request for SubscriptionViewModel resolves to
			// this provider; other classes have no entry.
			map.put(SubscriptionViewModel.class, subscriptionViewModelProvider);
			// The capacity of 1 matches the single entry put into the map above.
			MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(1);
			map.forEach((key, value) -> mapBuilder.put(key, (javax.inject.Provider) value));
			MapProviderFactory mapProvider = mapBuilder.build();
			// The second map given to the factory is empty, so every mapping comes from
			// mapProvider.
			dagger.internal.Provider defaultProvider = MapFactory.emptyMapProvider();
			// the view model factory is created once and then reused
			component.viewModelFactory = DoubleCheck.provider(new ViewModelFactoryCreator(mapProvider, defaultProvider));
			// The caller receives the component as a ProviderModule, with viewModelProvider and
			// viewModelFactory already set.
			return component;
		}

		/**
		 * The application context is captured only to read the label strings when the graph is
		 * built.
		 */
		public static Listener11 createNavGraph(Context applicationContext) {
			return new Listener11() {

				@Override
				public final void onEvent(NavGraphBuilder builder) {
					buildGraph(builder);
				}

				public final void buildGraph(NavGraphBuilder graphBuilder) {
					NavigatorProvider parentProvider = graphBuilder.getProvider();
					// The nested graph uses the list fragment as its start destination, so
					// navigating to the graph id opens the list first.
					NavGraphBuilder subscriptionGraph = new NavGraphBuilder(
						parentProvider,
						R.id.eos_mob_subscription__nav_subscription_graph,
						R.id.eos_mob_subscription__nav_fragment_subscription_list
					);
					// Both fragment destinations get their navigator from the nested graph's
					// provider, which is the one taken from the parent builder.
					NavigatorProvider provider = subscriptionGraph.getProvider();
					FragmentNavigator listNavigator = provider.getNavigator(FragmentNavigator.class);
					KClass listFragmentClass = Reflection.getOrCreateKotlinClass(SubscriptionListFragment.class);
					FragmentNavigatorDestinationBuilder listFragment = new FragmentNavigatorDestinationBuilder(
						listNavigator,
						R.id.eos_mob_subscription__nav_fragment_subscription_list,
						(KClass<? extends Fragment>) (KClass) listFragmentClass
					);
					listFragment.setLabel(applicationContext.getText(R.string.eos_mob_subscription__label_subscription_list));
					// This action leads from the list to the detail fragment, and
					// SubscriptionDetailAction sets the detail fragment as its target.
					listFragment.action(
						R.id.eos_mob_subscription__nav_action_fragment_subscription_list_to_fragment_subscription_detail,
						SubscriptionDetailAction.INSTANCE
					);
					// destination() builds the destination at once, so its label and action must
					// be set before this call.
					subscriptionGraph.destination(listFragment);
					FragmentNavigator detailNavigator = provider.getNavigator(FragmentNavigator.class);
					KClass detailFragmentClass = Reflection.getOrCreateKotlinClass(SubscriptionDetailFragment.class);
					FragmentNavigatorDestinationBuilder detailFragment = new FragmentNavigatorDestinationBuilder(
						detailNavigator,
						R.id.eos_mob_subscription__nav_fragment_subscription_detail,
						(KClass<? extends Fragment>) (KClass) detailFragmentClass
					);
					detailFragment.setLabel(applicationContext.getText(R.string.eos_mob_subscription__label_subscription_detail));
					subscriptionGraph.destination(detailFragment);
					// The nested graph is attached only after both fragments are added, because
					// adding it builds the graph from what it holds at that moment.
					graphBuilder.destination(subscriptionGraph);
				}
			};
		}
	}
}
