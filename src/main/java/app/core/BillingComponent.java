package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public interface BillingComponent {
    public static final Companion INSTANCE = Companion.$$INSTANCE;

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        @StaticFactory
        public static BillingDiComponent create(Context context, BillingApiConfig apiConfig, BillingSource source, ZoneId zoneId, BillingHost host) {
            new DaggerBillingDiComponent.Factory();
            DaggerBillingDiComponent.ComponentImpl component = new DaggerBillingDiComponent.ComponentImpl();
            InstanceProvider sourceProvider = component.sourceProvider = InstanceProvider.of(source);
            ApplicationInfoProvider infoProvider = ApplicationInfoProvider.create();
            component.listModelProvider = new BillingListModelProvider(sourceProvider, infoProvider);
            LinkedHashMap modelProviders = LinkedMaps.withExpectedSize(1);
            BillingListModelProvider listModelProvider = component.listModelProvider;
            if (listModelProvider == null) {
                throw new NullPointerException("provider");
            }
            modelProviders.put(BillingListModel.class, listModelProvider);
            component.modelProviders = new ProviderMap<>(modelProviders);
            component.contextProvider = InstanceProvider.of(context);
            InstanceProvider apiConfigProvider = component.apiConfigProvider = InstanceProvider.of(apiConfig);
            InstanceProvider contextProvider = component.contextProvider;
            component.clientProvider = CachedProvider.of(new BillingClientProvider(contextProvider, apiConfigProvider));
            component.hostProvider = InstanceProvider.of(host);
            component.zoneIdProvider = InstanceProvider.of(zoneId);
            InstanceProvider currentSourceProvider = component.sourceProvider;
            ValueProvider<BillingClient> clientProvider = component.clientProvider;
            InstanceProvider currentApiConfigProvider = component.apiConfigProvider;
            InstanceProvider hostProvider = component.hostProvider;
            ApplicationInfoProvider detailInfoProvider = ApplicationInfoProvider.create();
            InstanceProvider zoneIdProvider = component.zoneIdProvider;
            BillingDetailModelCreator detailCreator = new BillingDetailModelCreator(currentSourceProvider, clientProvider, currentApiConfigProvider, hostProvider, detailInfoProvider, zoneIdProvider);
            component.detailFactoryProvider = InstanceProvider.of(new BillingDetailModelFactory(detailCreator));
            InstanceProvider emptyFactories = FactoryMap.EMPTY;
            LinkedHashMap factories = LinkedMaps.withExpectedSize(1);
            InstanceProvider detailFactoryProvider = component.detailFactoryProvider;
            if (detailFactoryProvider == null) {
                throw new NullPointerException("provider");
            }
            factories.put(BillingDetailModel.class, detailFactoryProvider);
            FactoryMap factoryMap = new FactoryMap<>(factories);
            ProviderMap providerMap = component.modelProviders;
            component.modelFactoryProvider = LazyProvider.of(new ModelFactory(providerMap, factoryMap));
            return component;
        }

        public static Listener11 billingNavigationGraph(final Context context) {
            return new Listener11() {
                @Override
                public final void onEvent(NavGraphBuilder navGraphBuilder) {
                    addDestinations(navGraphBuilder);
                }

                public final void addDestinations(NavGraphBuilder graphBuilder) {
                    NavigatorRegistry provider = graphBuilder.provider;
                    provider.getClass();
                    FragmentScreenNavigator navigator = (FragmentScreenNavigator) provider.getNavigator(NavigatorRegistry.Names.nameOf(FragmentScreenNavigator.class));
                    KotlinClassReference listClass = ClassReference.classOf(BillingListFragment.class);
                    FragmentDestinationBuilder renderer = new FragmentDestinationBuilder(navigator, -1, "fragment_billing_list");
                    renderer.fragmentClass = (KeyedMatcher<? extends Fragment>) (KeyedMatcher) listClass;
                    renderer.label = context.getText(R.string.eos_mob_billing__title_my_billing);
                    ArrayList nodes = graphBuilder.nodes;
                    nodes.add(renderer.build());
                    FragmentScreenNavigator navigator2 = (FragmentScreenNavigator) provider.getNavigator(NavigatorRegistry.Names.nameOf(FragmentScreenNavigator.class));
                    KotlinClassReference detailClass = ClassReference.classOf(BillingDetailFragment.class);
                    FragmentDestinationBuilder renderer2 = new FragmentDestinationBuilder(navigator2, -1, "fragment_billing_detail/{selectedDate}");
                    renderer2.fragmentClass = (KeyedMatcher<? extends Fragment>) (KeyedMatcher) detailClass;
                    renderer2.label = context.getText(R.string.eos_mob_billing__title_billing_details);
                    renderer2.argument("selectedDate", SelectedDateArgument.INSTANCE);
                    nodes.add(renderer2.build());
                    FragmentScreenNavigator navigator3 = (FragmentScreenNavigator) provider.getNavigator(NavigatorRegistry.Names.nameOf(FragmentScreenNavigator.class));
                    KotlinClassReference journeyClass = ClassReference.classOf(JourneyDetailFragment.class);
                    FragmentDestinationBuilder renderer3 = new FragmentDestinationBuilder(navigator3, -1, "fragment_journey_detail/{journeyId}");
                    renderer3.fragmentClass = (KeyedMatcher<? extends Fragment>) (KeyedMatcher) journeyClass;
                    renderer3.label = context.getText(R.string.eos_mob_journey__title_journey_detail);
                    renderer3.argument("journeyId", JourneyIdArgument.INSTANCE);
                    nodes.add(renderer3.build());
                }
            };
        }
    }
}
