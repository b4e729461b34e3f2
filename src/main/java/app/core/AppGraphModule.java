package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Entry points that assemble the app component and the journey options navigation graph.
 */
public interface AppGraphModule {
    Factory FACTORY = Factory.instance;

    final class Factory {
        public static final Factory instance = new Factory();

        @ij5
        public static ComponentBase createAppComponent(Context context, ReceiptSource receiptSource, TimeProvider timeProvider, ZoneId zoneId) {
            // The builder is created and discarded, and the component is filled in by hand below.
            new AppComponentGraph.Builder();
            AppComponentGraph.Component component = new AppComponentGraph.Component();
            // All five repository and store providers draw from the same receiptSource.
            component.optionsRepository = new AppComponentGraph.Component.OptionsRepositoryProvider(receiptSource);
            component.profileRepository = new AppComponentGraph.Component.ProfileRepositoryProvider(receiptSource);
            component.settingsStore = new AppComponentGraph.Component.SettingsStoreProvider(receiptSource);
            component.contactRepository = new AppComponentGraph.Component.ContactRepositoryProvider(receiptSource);
            component.locationRepository = new AppComponentGraph.Component.LocationRepositoryProvider(receiptSource);
            component.timeProvider = hf4.a(timeProvider);
            component.zoneId = hf4.a(zoneId);
            // The options mapper and the contact list each get their own DateFormats instance.
            DateFormats dateFormats = DateFormats.create();
            DurationFormats durationFormats = DurationFormats.create();
            cj7<ContactRepository> contactRepository = component.contactRepository;
            cj7<LocationRepository> locationRepository = component.locationRepository;
            hf4 timeProviderFactory = component.timeProvider;
            hf4 zoneIdFactory = component.zoneId;
            OptionsMapper optionsMapper = new OptionsMapper(dateFormats, durationFormats, contactRepository, locationRepository, timeProviderFactory, zoneIdFactory);
            hf4 optionsMapperFactory = hf4.a(new OptionsMapperFactory(optionsMapper));
            cj7<OptionsRepository> optionsRepository = component.optionsRepository;
            cj7<ProfileRepository> profileRepository = component.profileRepository;
            cj7<SettingsStore> settingsStore = component.settingsStore;
            OptionsViewModelCreator optionsCreator = new OptionsViewModelCreator(optionsRepository, profileRepository, settingsStore, optionsMapperFactory);
            component.optionsViewModelFactory = hf4.a(new OptionsViewModelFactoryImpl(optionsCreator));
            // The validator and formatter are created here per call and are not stored on the
            // component.
            AppComponentGraph.Component.ContactValidatorProvider contactValidator = new AppComponentGraph.Component.ContactValidatorProvider(receiptSource);
            AppComponentGraph.Component.ContactFormatterProvider contactFormatter = new AppComponentGraph.Component.ContactFormatterProvider(receiptSource);
            cj7<ContactRepository> contactRepository2 = component.contactRepository;
            ContactEditViewModelCreator contactEditCreator = new ContactEditViewModelCreator(contactRepository2, contactValidator, contactFormatter);
            component.contactEditViewModelFactory = hf4.a(new ContactEditViewModelFactoryImpl(contactEditCreator));
            AppComponentGraph.Component.ContactListSourceProvider contactListSource = new AppComponentGraph.Component.ContactListSourceProvider(receiptSource);
            DateFormats dateFormats2 = DateFormats.create();
            hf4 timeProviderFactory2 = component.timeProvider;
            hf4 zoneIdFactory2 = component.zoneId;
            ContactListViewModelCreator contactListCreator = new ContactListViewModelCreator(contactListSource, dateFormats2, timeProviderFactory2, zoneIdFactory2);
            component.contactListViewModelFactory = hf4.a(new ContactListViewModelFactoryImpl(contactListCreator));
            cj7<OptionsRepository> optionsRepository2 = component.optionsRepository;
            OptionsInfoViewModelCreator optionsInfoCreator = new OptionsInfoViewModelCreator(optionsRepository2);
            component.optionsInfoViewModelFactory = hf4.a(new OptionsInfoViewModelFactoryImpl(optionsInfoCreator));
            hf4 emptyMapFactory = wk5.b;
            // Sized for exactly the four view model factories registered below, each keyed by its
            // factory interface class.
            LinkedHashMap map = a22.Y(4);
            hf4 optionsFactory = component.optionsViewModelFactory;
            // A factory missing here means it was not assigned above. Creation then fails at once
            // instead of registering null.
            if (optionsFactory == null) {
                throw new NullPointerException("provider");
            }
            map.put(OptionsViewModelFactory.class, optionsFactory);
            hf4 contactEditFactory = component.contactEditViewModelFactory;
            if (contactEditFactory == null) {
                throw new NullPointerException("provider");
            }
            map.put(ContactEditViewModelFactory.class, contactEditFactory);
            hf4 contactListFactory = component.contactListViewModelFactory;
            if (contactListFactory == null) {
                throw new NullPointerException("provider");
            }
            map.put(ContactListViewModelFactory.class, contactListFactory);
            hf4 optionsInfoFactory = component.optionsInfoViewModelFactory;
            if (optionsInfoFactory == null) {
                throw new NullPointerException("provider");
            }
            map.put(OptionsInfoViewModelFactory.class, optionsInfoFactory);
            wk5 mapFactory = new wk5<>(map);
            hf4 emptyMapFactory2 = wk5.b;
            // The final view model factory combines the keyed map with wk5.b.
            component.viewModelFactory = ska.b(new ViewModelFactoryCreator(emptyMapFactory2, mapFactory));
            return component;
        }

        /**
         * Labels are read from the given context when the graph is built, not when a destination
         * is shown.
         */
        public static NavGraphContributor createJourneyOptionsGraph(final Context context) {
            return new NavGraphContributor() {
                @Override
                public final void contribute(w46 navGraphBuilder) {
                    // Only adds nodes to the given builder's list and returns nothing.
                    buildGraph(navGraphBuilder);
                }

                public final void buildGraph(w46 navGraphBuilder) {
                    y56 provider = navGraphBuilder.h;
                    // The nested graph is created with the journey options graph id and the
                    // options fragment id. The options fragment is its only destination.
                    w46 navGraphBuilder2 = new w46(provider, R.id.eos_mob_journeyoptions__nav_graph_journey_options, R.id.eos_mob_journeyoptions__nav_fragment_options);
                    y56 nestedProvider = navGraphBuilder2.h;
                    wk3 navigatorB = (wk3) nestedProvider.b(y56.a.a(wk3.class));
                    n21 kClassA = kr7.a(JourneyOptionsFragment.class);
                    xk3 fragmentDestinationBuilder = new xk3(navigatorB, R.id.eos_mob_journeyoptions__nav_fragment_options, null);
                    fragmentDestinationBuilder.h = (gv4<? extends androidx.fragment.app.f>) (gv4) kClassA;
                    fragmentDestinationBuilder.d = context.getText(R.string.eos_mob_journeyoptions__label_journey_options);
                    // Both actions lead from the options fragment to destinations that are added
                    // to the outer graph below, not the nested one.
                    fragmentDestinationBuilder.a(R.id.eos_mob_journeyoptions__nav_action_fragment_journey_options_to_fragment_contact_list, ContactListAction.INSTANCE);
                    fragmentDestinationBuilder.a(R.id.eos_mob_journeyoptions__nav_action_fragment_journey_options_to_fragment_journey_options_info, JourneyOptionsInfoAction.INSTANCE);
                    navGraphBuilder2.k.add(fragmentDestinationBuilder.c());
                    ArrayList nodes = navGraphBuilder.k;
                    // The nested graph is added to the outer graph before the other destinations.
                    nodes.add(((t46) navGraphBuilder2).c());
                    wk3 navigatorB2 = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 kClassA2 = kr7.a(ContactEditFragment.class);
                    // ContactEditFragment is registered twice, under separate new and existing
                    // ids, each with its own label.
                    xk3 fragmentDestinationBuilder2 = new xk3(navigatorB2, R.id.eos_mob_journeyoptions__nav_fragment_contact_edit_new, null);
                    fragmentDestinationBuilder2.h = (gv4<? extends androidx.fragment.app.f>) (gv4) kClassA2;
                    fragmentDestinationBuilder2.d = context.getText(R.string.eos_mob_journeyoptions__label_contact_edit_new);
                    nodes.add(fragmentDestinationBuilder2.c());
                    wk3 navigatorB3 = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 kClassA3 = kr7.a(ContactEditFragment.class);
                    xk3 fragmentDestinationBuilder3 = new xk3(navigatorB3, R.id.eos_mob_journeyoptions__nav_fragment_contact_edit_existing, null);
                    fragmentDestinationBuilder3.h = (gv4<? extends androidx.fragment.app.f>) (gv4) kClassA3;
                    fragmentDestinationBuilder3.d = context.getText(R.string.eos_mob_journeyoptions__label_contact_edit_existing);
                    nodes.add(fragmentDestinationBuilder3.c());
                    wk3 navigatorB4 = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 kClassA4 = kr7.a(ContactListFragment.class);
                    xk3 fragmentDestinationBuilder4 = new xk3(navigatorB4, R.id.eos_mob_journeyoptions__nav_fragment_contact_list, null);
                    fragmentDestinationBuilder4.h = (gv4<? extends androidx.fragment.app.f>) (gv4) kClassA4;
                    fragmentDestinationBuilder4.d = context.getText(R.string.eos_mob_journeyoptions__label_contact_list);
                    nodes.add(fragmentDestinationBuilder4.c());
                    wk3 navigatorB5 = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 kClassA5 = kr7.a(JourneyOptionsInfoFragment.class);
                    xk3 fragmentDestinationBuilder5 = new xk3(navigatorB5, R.id.eos_mob_journeyoptions__nav_fragment_journey_options_info, null);
                    fragmentDestinationBuilder5.h = (gv4<? extends androidx.fragment.app.f>) (gv4) kClassA5;
                    fragmentDestinationBuilder5.d = context.getText(R.string.eos_mob_journeyoptions__label_info);
                    nodes.add(fragmentDestinationBuilder5.c());
                }
            };
        }
    }
}
