/*
 * Wires the billing feature by hand and declares its navigation routes. create fills a
 * DaggerBillingDiComponent.ComponentImpl field by field: instance providers wrap the passed
 * arguments, a list model provider and a detail model factory are registered under their view
 * model classes, and both maps feed one memoised ViewModelFactoryCreator stored in
 * modelFactoryProvider. billingNavigationGraph returns a listener that adds three fragment
 * destinations, addressed by route strings, to a NavGraphBuilder; two of the routes carry a
 * required string argument.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import javax.inject.Provider;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmStatic;
import dagger.internal.MapProviderFactory;

public interface BillingComponent {
    /**
     * Handle to the shared companion; its methods are static, so no other instance is needed.
     */
    public static final Companion INSTANCE = Companion.$$INSTANCE;

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        @JvmStatic
        public static BillingDiComponent create(Context context, BillingModuleConfig apiConfig, BillingRepository source, ZoneId zoneId, SelectPaymentMethodIntentProvider host) {
            new DaggerBillingDiComponent.Factory();
            DaggerBillingDiComponent.ComponentImpl component = new DaggerBillingDiComponent.ComponentImpl();
            // InstanceFactory wraps an object that already exists, so every get returns this same
            // source.
            Provider sourceProvider = component.sourceProvider = InstanceFactory.create(source);
            ApplicationInfoProvider infoProvider = ApplicationInfoProvider.create();
            component.listModelProvider = new BillingListModelProvider(sourceProvider, infoProvider);
            // Map of view model providers: BillingListViewModel maps to its provider, and
            // MapProviderFactory hands out the provider itself rather than a created value.
            LinkedHashMap modelProviders = DaggerCollections.newLinkedHashMapWithExpectedSize(1);
            BillingListModelProvider listModelProvider = component.listModelProvider;
            if (listModelProvider == null) {
                throw new NullPointerException("provider");
            }
            modelProviders.put(BillingListViewModel.class, listModelProvider);
            MapProviderFactory.Builder providerMapBuilder = MapProviderFactory.builder(1);
            modelProviders.forEach((key, value) -> providerMapBuilder.put(key, (Provider) value));
            component.modelProviders = providerMapBuilder.build();
            component.contextProvider = InstanceFactory.create(context);
            Provider apiConfigProvider = component.apiConfigProvider = InstanceFactory.create(apiConfig);
            Provider contextProvider = component.contextProvider;
            // DoubleCheck memoises the client, so context and api config are used to build it once
            // and later gets reuse that client.
            component.clientProvider = DoubleCheck.provider(new BillingClientProvider(contextProvider, apiConfigProvider));
            component.hostProvider = InstanceFactory.create(host);
            component.zoneIdProvider = InstanceFactory.create(zoneId);
            Provider currentSourceProvider = component.sourceProvider;
            Provider<BillingShareUtils> clientProvider = component.clientProvider;
            Provider currentApiConfigProvider = component.apiConfigProvider;
            Provider hostProvider = component.hostProvider;
            ApplicationInfoProvider detailInfoProvider = ApplicationInfoProvider.create();
            Provider zoneIdProvider = component.zoneIdProvider;
            // The detail creator receives providers, not values, so source, client, config, host,
            // app info and zone id are resolved only when it runs.
            BillingDetailModelCreator detailCreator = new BillingDetailModelCreator(currentSourceProvider, clientProvider, currentApiConfigProvider, hostProvider, detailInfoProvider, zoneIdProvider);
            // The detail model factory is built right away and wrapped as a fixed instance.
            component.detailFactoryProvider = InstanceFactory.create(new BillingDetailModelFactory(detailCreator));
            Provider emptyFactories = MapFactory.emptyMapProvider();
            LinkedHashMap factories = DaggerCollections.newLinkedHashMapWithExpectedSize(1);
            Provider detailFactoryProvider = component.detailFactoryProvider;
            if (detailFactoryProvider == null) {
                throw new NullPointerException("provider");
            }
            factories.put(BillingDetailViewModel.class, detailFactoryProvider);
            // MapFactory, unlike the MapProviderFactory above, yields a map of resolved values,
            // here the detail model factory.
            MapFactory.Builder factoryMapBuilder = MapFactory.builder(1);
            factories.forEach((key, value) -> factoryMapBuilder.put(key, (Provider) value));
            MapFactory factoryMap = factoryMapBuilder.build();
            MapProviderFactory providerMap = component.modelProviders;
            // ViewModelFactoryCreator gets the provider map for the list view model and the value
            // map for the detail factory, and DoubleCheck keeps one shared instance of it.
            component.modelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryCreator(providerMap, factoryMap));
            return component;
        }

        /**
         * The context is captured only to resolve the destination labels when the listener runs.
         */
        public static Listener11 billingNavigationGraph(final Context context) {
            return new Listener11() {
                @Override
                public final void onEvent(NavGraphBuilder navGraphBuilder) {
                    // Each call adds the three destinations to whichever builder it is handed.
                    addDestinations(navGraphBuilder);
                }

                public final void addDestinations(NavGraphBuilder graphBuilder) {
                    // All three destinations use the FragmentNavigator looked up from this
                    // builder's provider.
                    NavigatorProvider provider = graphBuilder.getProvider();
                    provider.getClass();
                    FragmentNavigator navigator = provider.getNavigator(FragmentNavigator.class);
                    KClass listClass = Reflection.getOrCreateKotlinClass(BillingListFragment.class);
                    // The list route "fragment_billing_list" takes no arguments.
                    FragmentNavigatorDestinationBuilder renderer = new FragmentNavigatorDestinationBuilder(navigator, "fragment_billing_list", (KClass<? extends Fragment>) (KClass) listClass);
                    renderer.setLabel(context.getText(R.string.eos_mob_billing__title_my_billing));
                    graphBuilder.destination(renderer);
                    FragmentNavigator navigator2 = provider.getNavigator(FragmentNavigator.class);
                    KClass detailClass = Reflection.getOrCreateKotlinClass(BillingDetailFragment.class);
                    // The {selectedDate} placeholder must match the name given to argument below,
                    // which SelectedDateArgument declares as a non-null string.
                    FragmentNavigatorDestinationBuilder renderer2 = new FragmentNavigatorDestinationBuilder(navigator2, "fragment_billing_detail/{selectedDate}", (KClass<? extends Fragment>) (KClass) detailClass);
                    renderer2.setLabel(context.getText(R.string.eos_mob_billing__title_billing_details));
                    renderer2.argument("selectedDate", SelectedDateArgument.INSTANCE);
                    graphBuilder.destination(renderer2);
                    FragmentNavigator navigator3 = provider.getNavigator(FragmentNavigator.class);
                    KClass journeyClass = Reflection.getOrCreateKotlinClass(JourneyDetailFragment.class);
                    // Same pattern for {journeyId}, whose type is set by JourneyIdArgument.
                    FragmentNavigatorDestinationBuilder renderer3 = new FragmentNavigatorDestinationBuilder(navigator3, "fragment_journey_detail/{journeyId}", (KClass<? extends Fragment>) (KClass) journeyClass);
                    renderer3.setLabel(context.getText(R.string.eos_mob_journey__title_journey_detail));
                    renderer3.argument("journeyId", JourneyIdArgument.INSTANCE);
                    graphBuilder.destination(renderer3);
                }
            };
        }
    }
}
