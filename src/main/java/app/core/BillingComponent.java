package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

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
                    NavigatorProvider provider = graphBuilder.getProvider();
                    provider.getClass();
                    FragmentNavigator navigator = provider.getNavigator(FragmentNavigator.class);
                    KClass listClass = Reflection.getOrCreateKotlinClass(BillingListFragment.class);
                    FragmentNavigatorDestinationBuilder renderer = new FragmentNavigatorDestinationBuilder(navigator, "fragment_billing_list", (KClass<? extends Fragment>) (KClass) listClass);
                    renderer.setLabel(context.getText(R.string.eos_mob_billing__title_my_billing));
                    graphBuilder.destination(renderer);
                    FragmentNavigator navigator2 = provider.getNavigator(FragmentNavigator.class);
                    KClass detailClass = Reflection.getOrCreateKotlinClass(BillingDetailFragment.class);
                    FragmentNavigatorDestinationBuilder renderer2 = new FragmentNavigatorDestinationBuilder(navigator2, "fragment_billing_detail/{selectedDate}", (KClass<? extends Fragment>) (KClass) detailClass);
                    renderer2.setLabel(context.getText(R.string.eos_mob_billing__title_billing_details));
                    renderer2.argument("selectedDate", SelectedDateArgument.INSTANCE);
                    graphBuilder.destination(renderer2);
                    FragmentNavigator navigator3 = provider.getNavigator(FragmentNavigator.class);
                    KClass journeyClass = Reflection.getOrCreateKotlinClass(JourneyDetailFragment.class);
                    FragmentNavigatorDestinationBuilder renderer3 = new FragmentNavigatorDestinationBuilder(navigator3, "fragment_journey_detail/{journeyId}", (KClass<? extends Fragment>) (KClass) journeyClass);
                    renderer3.setLabel(context.getText(R.string.eos_mob_journey__title_journey_detail));
                    renderer3.argument("journeyId", JourneyIdArgument.INSTANCE);
                    graphBuilder.destination(renderer3);
                }
            };
        }
    }
}
