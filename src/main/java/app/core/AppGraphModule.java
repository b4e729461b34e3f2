/*
 * Builds the app's dependency graph and the journey options navigation graph. createAppComponent
 * fills an AppComponentGraph.Component field by field in a fixed sequence. First come repository
 * providers drawn from the receipt source and instance factories for the time provider and zone.
 * Next come view model creators that read those fields. Last comes a class-keyed map of four view
 * model factories feeding one memoized view model factory. Fields must be assigned before the
 * creators that read them are built, which is why the repository and time fields come first.
 * createJourneyOptionsGraph returns a contributor that adds a nested options graph and four
 * fragment destinations to a caller's NavGraphBuilder.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import dagger.internal.DaggerCollections;
import javax.inject.Provider;
import kotlin.reflect.KClass;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import dagger.internal.MapFactory;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmStatic;
import dagger.internal.DoubleCheck;

public interface AppGraphModule {
    /**
     * Shared handle to the Factory instance, so callers can reach the static builders through the
     * interface itself.
     */
    Factory FACTORY = Factory.instance;

    final class Factory {
        public static final Factory instance = new Factory();

        /**
         * Each call creates a new Component and new providers, so two calls give two separate
         * graphs that share only the arguments passed in.
         */
        @JvmStatic
        public static ComponentBase createAppComponent(Context context, ReceiptSource receiptSource, TimeProvider timeProvider, ZoneId zoneId) {
            new AppComponentGraph.Builder();
            AppComponentGraph.Component component = new AppComponentGraph.Component();
            // Every repository provider is built from the same receipt source; the creators below
            // read these component fields, so they have to be set before those creators are
            // constructed.
            component.optionsRepository = new AppComponentGraph.Component.OptionsRepositoryProvider(receiptSource);
            component.profileRepository = new AppComponentGraph.Component.ProfileRepositoryProvider(receiptSource);
            component.settingsStore = new AppComponentGraph.Component.SettingsStoreProvider(receiptSource);
            component.contactRepository = new AppComponentGraph.Component.ContactRepositoryProvider(receiptSource);
            component.locationRepository = new AppComponentGraph.Component.LocationRepositoryProvider(receiptSource);
            // The caller's time provider and zone are wrapped as factories that return those same
            // instances, and both the options mapper and the contact list creator read them.
            component.timeProvider = dagger.internal.InstanceFactory.create(timeProvider);
            component.zoneId = dagger.internal.InstanceFactory.create(zoneId);
            DateFormats dateFormats = DateFormats.create();
            BoundsCheckerFactory durationFormats = BoundsCheckerFactory.getInstance();
            Provider<TimedLoader> contactRepository = component.contactRepository;
            Provider<StateProvider3> locationRepository = component.locationRepository;
            dagger.internal.Factory timeProviderFactory = component.timeProvider;
            dagger.internal.Factory zoneIdFactory = component.zoneId;
            // The mapper is built once here; the instance factory around its OptionsMapperFactory
            // wrapper returns that same wrapper on every get.
            OptionsMapper optionsMapper = new OptionsMapper(dateFormats, durationFormats, contactRepository, locationRepository, timeProviderFactory, zoneIdFactory);
            dagger.internal.Factory optionsMapperFactory = dagger.internal.InstanceFactory.create(new OptionsMapperFactory(optionsMapper));
            Provider<LookupSource> optionsRepository = component.optionsRepository;
            Provider<JourneyOptionsUseCase> profileRepository = component.profileRepository;
            Provider<AttributeSyncer> settingsStore = component.settingsStore;
            // Reads three repository fields plus the mapper factory; the result becomes the
            // options view model factory that the map below keys by JourneyOptionsViewModel.
            OptionsViewModelCreator optionsCreator = new OptionsViewModelCreator(optionsRepository, profileRepository, settingsStore, optionsMapperFactory);
            component.optionsViewModelFactory = dagger.internal.InstanceFactory.create(new OptionsViewModelFactoryImpl(optionsCreator));
            // The contact validator and formatter providers are built locally and not stored on
            // the component, so only the contact edit creator holds them.
            AppComponentGraph.Component.ContactValidatorProvider contactValidator = new AppComponentGraph.Component.ContactValidatorProvider(receiptSource);
            AppComponentGraph.Component.ContactFormatterProvider contactFormatter = new AppComponentGraph.Component.ContactFormatterProvider(receiptSource);
            Provider<TimedLoader> contactRepository2 = component.contactRepository;
            ContactEditViewModelCreator contactEditCreator = new ContactEditViewModelCreator(contactRepository2, contactValidator, contactFormatter);
            component.contactEditViewModelFactory = dagger.internal.InstanceFactory.create(new ContactEditViewModelFactoryImpl(contactEditCreator));
            AppComponentGraph.Component.ContactListSourceProvider contactListSource = new AppComponentGraph.Component.ContactListSourceProvider(receiptSource);
            // The contact list creator gets its own DateFormats from a second create call rather
            // than the one given to the options mapper.
            DateFormats dateFormats2 = DateFormats.create();
            dagger.internal.Factory timeProviderFactory2 = component.timeProvider;
            dagger.internal.Factory zoneIdFactory2 = component.zoneId;
            ContactListViewModelCreator contactListCreator = new ContactListViewModelCreator(contactListSource, dateFormats2, timeProviderFactory2, zoneIdFactory2);
            component.contactListViewModelFactory = dagger.internal.InstanceFactory.create(new ContactListViewModelFactoryImpl(contactListCreator));
            Provider<LookupSource> optionsRepository2 = component.optionsRepository;
            // The info view model creator needs only the options repository.
            OptionsInfoViewModelCreator optionsInfoCreator = new OptionsInfoViewModelCreator(optionsRepository2);
            component.optionsInfoViewModelFactory = dagger.internal.InstanceFactory.create(new OptionsInfoViewModelFactoryImpl(optionsInfoCreator));
            dagger.internal.Provider emptyMapFactory = MapFactory.emptyMapProvider();
            // Sized for exactly the four view model factories registered below, each keyed by its
            // view model class.
            LinkedHashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
            dagger.internal.Factory optionsFactory = component.optionsViewModelFactory;
            // Each guard throws NullPointerException with message provider if its field is still
            // unset; all four fields are assigned above, so moving a put ahead of its assignment
            // would fail here.
            if (optionsFactory == null) {
                throw new NullPointerException("provider");
            }
            map.put(JourneyOptionsViewModel.class, optionsFactory);
            dagger.internal.Factory contactEditFactory = component.contactEditViewModelFactory;
            if (contactEditFactory == null) {
                throw new NullPointerException("provider");
            }
            map.put(ContactViewModel.class, contactEditFactory);
            dagger.internal.Factory contactListFactory = component.contactListViewModelFactory;
            if (contactListFactory == null) {
                throw new NullPointerException("provider");
            }
            map.put(ContactListViewModel.class, contactListFactory);
            dagger.internal.Factory optionsInfoFactory = component.optionsInfoViewModelFactory;
            if (optionsInfoFactory == null) {
                throw new NullPointerException("provider");
            }
            map.put(JourneyOptionsInfoViewModel.class, optionsInfoFactory);
            // Copies the four entries, in insertion order, into a MapFactory builder sized for
            // four; adding a view model means raising both sizes and adding a guarded put.
            MapFactory.Builder mapBuilder = MapFactory.builder(4);
            map.forEach((key, value) -> mapBuilder.put(key, (dagger.internal.Provider) value));
            MapFactory mapFactory = mapBuilder.build();
            // DoubleCheck.provider memoizes the ViewModelFactoryCreator result: the view model
            // factory is created on the first get and that same object is returned on later calls.
            dagger.internal.Provider emptyMapFactory2 = MapFactory.emptyMapProvider();
            // The final view model factory combines the keyed map with MapFactory.b.
            component.viewModelFactory = DoubleCheck.provider(new ViewModelFactoryCreator(emptyMapFactory2, mapFactory));
            return component;
        }

        /**
         * Captures context only to resolve destination labels with getText when the contributor
         * runs; nothing is built until contribute is called.
         */
        public static NavGraphContributor createJourneyOptionsGraph(final Context context) {
            return new NavGraphContributor() {
                @Override
                public final void contribute(NavGraphBuilder navGraphBuilder) {
                    buildGraph(navGraphBuilder);
                }

                // Adds one nested graph and four destinations to the given builder. The nested
                // graph has id nav_graph_journey_options and starts at the options fragment, its
                // only destination. The contact edit, contact list and info fragments sit beside
                // it in the outer graph.
                public final void buildGraph(NavGraphBuilder navGraphBuilder) {
                    NavigatorProvider provider = navGraphBuilder.getProvider();
                    NavGraphBuilder navGraphBuilder2 = new NavGraphBuilder(provider, R.id.eos_mob_journeyoptions__nav_graph_journey_options, R.id.eos_mob_journeyoptions__nav_fragment_options);
                    NavigatorProvider nestedProvider = navGraphBuilder2.getProvider();
                    androidx.navigation.fragment.FragmentNavigator navigatorB = nestedProvider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass kClassA = Reflection.getOrCreateKotlinClass(JourneyOptionsFragment.class);
                    FragmentNavigatorDestinationBuilder fragmentDestinationBuilder = new FragmentNavigatorDestinationBuilder(navigatorB, R.id.eos_mob_journeyoptions__nav_fragment_options, (KClass<? extends androidx.fragment.app.Fragment>) kClassA);
                    fragmentDestinationBuilder.setLabel(context.getText(R.string.eos_mob_journeyoptions__label_journey_options));
                    // Both actions get their destination ids from ContactListAction and
                    // JourneyOptionsInfoAction, which point at the contact list and info
                    // destinations added to the outer graph further down.
                    fragmentDestinationBuilder.action(R.id.eos_mob_journeyoptions__nav_action_fragment_journey_options_to_fragment_contact_list, ContactListAction.INSTANCE);
                    fragmentDestinationBuilder.action(R.id.eos_mob_journeyoptions__nav_action_fragment_journey_options_to_fragment_journey_options_info, JourneyOptionsInfoAction.INSTANCE);
                    // The options fragment is added to the nested builder before that builder is
                    // built, since the built graph is what gets added to the outer builder on the
                    // next line.
                    navGraphBuilder2.addDestination(fragmentDestinationBuilder.build());
                    navGraphBuilder.addDestination(((androidx.navigation.NavDestinationBuilder) navGraphBuilder2).build());
                    androidx.navigation.fragment.FragmentNavigator navigatorB2 = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass kClassA2 = Reflection.getOrCreateKotlinClass(ContactEditFragment.class);
                    // ContactEditFragment is registered twice, under a new id and an existing id
                    // with different labels, so one fragment class is reached through two
                    // destinations.
                    FragmentNavigatorDestinationBuilder fragmentDestinationBuilder2 = new FragmentNavigatorDestinationBuilder(navigatorB2, R.id.eos_mob_journeyoptions__nav_fragment_contact_edit_new, (KClass<? extends androidx.fragment.app.Fragment>) kClassA2);
                    fragmentDestinationBuilder2.setLabel(context.getText(R.string.eos_mob_journeyoptions__label_contact_edit_new));
                    navGraphBuilder.addDestination(fragmentDestinationBuilder2.build());
                    androidx.navigation.fragment.FragmentNavigator navigatorB3 = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass kClassA3 = Reflection.getOrCreateKotlinClass(ContactEditFragment.class);
                    FragmentNavigatorDestinationBuilder fragmentDestinationBuilder3 = new FragmentNavigatorDestinationBuilder(navigatorB3, R.id.eos_mob_journeyoptions__nav_fragment_contact_edit_existing, (KClass<? extends androidx.fragment.app.Fragment>) kClassA3);
                    fragmentDestinationBuilder3.setLabel(context.getText(R.string.eos_mob_journeyoptions__label_contact_edit_existing));
                    navGraphBuilder.addDestination(fragmentDestinationBuilder3.build());
                    androidx.navigation.fragment.FragmentNavigator navigatorB4 = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass kClassA4 = Reflection.getOrCreateKotlinClass(ContactListFragment.class);
                    FragmentNavigatorDestinationBuilder fragmentDestinationBuilder4 = new FragmentNavigatorDestinationBuilder(navigatorB4, R.id.eos_mob_journeyoptions__nav_fragment_contact_list, (KClass<? extends androidx.fragment.app.Fragment>) kClassA4);
                    fragmentDestinationBuilder4.setLabel(context.getText(R.string.eos_mob_journeyoptions__label_contact_list));
                    navGraphBuilder.addDestination(fragmentDestinationBuilder4.build());
                    androidx.navigation.fragment.FragmentNavigator navigatorB5 = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass kClassA5 = Reflection.getOrCreateKotlinClass(JourneyOptionsInfoFragment.class);
                    FragmentNavigatorDestinationBuilder fragmentDestinationBuilder5 = new FragmentNavigatorDestinationBuilder(navigatorB5, R.id.eos_mob_journeyoptions__nav_fragment_journey_options_info, (KClass<? extends androidx.fragment.app.Fragment>) kClassA5);
                    fragmentDestinationBuilder5.setLabel(context.getText(R.string.eos_mob_journeyoptions__label_info));
                    navGraphBuilder.addDestination(fragmentDestinationBuilder5.build());
                }
            };
        }
    }
}
