/*
 * Builds a fixed registry of the app's tabs once, when the class is loaded. The static block
 * creates each tab with a key, a sort index and a boolean flag. It adds the bestprice tab only
 * when an intent for it can be created, and the imprint tab only when the "impress" map entry is
 * downloaded. All tabs are then sorted by index, and the names of tabs with the visible flag set
 * are collected. The map, the sorted list and the name list are published as unmodifiable views.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

import de.allavan.uptrade.android.core.EosApplication;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.TickeosLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FeatureRegistry {
    public static final Map<String, Tab> featuresByKey;
    public static final List<String> flaggedKeys;
    public static final List<Tab> sortedFeatures;

    static {
        // Orders tabs by ascending index. Every index used below is distinct, so the resulting
        // order is fully defined.
        Comparator comparator = new Comparator<Tab>() {
            @Override
            public final int compare(Tab tab, Tab tab2) {
                int index = tab.index;
                int otherIndex = tab2.index;
                if (index < otherIndex) {
                    return -1;
                }
                return index > otherIndex ? 1 : 0;
            }
        };
        // A HashMap does not keep insertion order, which is why the values are sorted by index
        // afterwards.
        HashMap map = new HashMap();
        map.put("timetable", new Tab.ActivityTab("timetable", 2, false) {
            @Override
            public final boolean accepts(String str) {
                int i = LocationSearchFragment.DEFAULT_STATE;
                Integer num = TimetableSearchFragment.TAB_TIMETABLES;
                // This tab claims the keys "search" and "location_search", besides its own entry
                // in the map.
                return str.equals("search") || str.equals("location_search");
            }

            @Override
            public final TabRootFragment createPanel() {
                return new LocationSearchFragment();
            }
        });
        map.put("monitor", new Tab.ActivityTab("monitor", 3, false) {
            @Override
            public final TabRootFragment createPanel() {
                return new StationEventFragment();
            }
        });
        map.put("surrounding", new Tab.ActivityTab("surrounding", 5, false) {
            @Override
            public final TabRootFragment createPanel() {
                return new TabFragmentHost();
            }
        });
        map.put("mticket", new Tab.IntentTab("mticket", 11, false) {
            @Override
            public final Intent createIntent(Bundle bundle) {
                LibraryIntentBuilder builder = new LibraryIntentBuilder();
                // Starts with no extras, so a null bundle yields an intent with no extras at all.
                builder.extras = null;
                builder.hasExtras = false;
                if (bundle != null) {
                    builder.extras = bundle;
                }
                // the tab opens on the dashboard unless the bundle asks for another screen
                if (bundle == null || !bundle.containsKey("de.rendavia.mticket.TickeosLibrary.ACTION")) {
                    builder.setAction(TickeosLibrary.LibraryAction.SHOW_DASHBOARD);
                }
                // The intent is built against the application instance, not against any activity.
                return builder.buildIntent(EosApplication.getInstance());
            }
        });
        final EosApplication eosApplication = EosApplication.getInstance();
        CopyOnWriteArraySet<SessionListener> set = LibraryInternal.sessionListeners;
        MainThreadGuard.ensureMainThread();
        // The best price tab is only offered when an intent for it is available
        final Intent intentCreateBestPriceIntent = XiXoAccessor.createBestPriceIntent(eosApplication, null);
        if (intentCreateBestPriceIntent != null) {
            map.put("bestprice", new Tab.IntentTab("bestprice", 12, false) {
                @Override
                public final Intent createIntent(Bundle bundle) {
                    // Returns the same intent instance created at class load on every call, and
                    // ignores the bundle.
                    return intentCreateBestPriceIntent;
                }
            });
        }
        map.put("maps", new Tab.ActivityTab("maps", 13, false) {
            @Override
            public final TabRootFragment createPanel() {
                return new MapsFragment();
            }
        });
        map.put("reports", new Tab.ActivityTab("reports", 17, false) {
            @Override
            public final TabRootFragment createPanel() {
                return new TicketStatsFragment();
            }
        });
        map.put("settings", new Tab.ActivityTab("settings", 23, true) {
            @Override
            public final TabRootFragment createPanel() {
                return new SettingsTabFragment();
            }
        });
        MapRepository repository = MapRepository.getInstance();
        boolean imprintEnabled;
        try {
            // A lookup that throws ProcessingException is treated as not downloaded, so the
            // imprint tab is left out rather than failing class initialisation.
            imprintEnabled = repository.isDownloaded(repository.findEntry("impress"));
        } catch (ProcessingException e) {
            imprintEnabled = false;
        }
        if (imprintEnabled) {
            map.put("imprint", new Tab.ActivityTab("imprint", 27, false) {
                @Override
                public final TabRootFragment createPanel() {
                    return new ImpressTabFragment();
                }
            });
        }
        // Example order: timetable 2, monitor 3, surrounding 5, mticket 11, bestprice 12 (if
        // present), maps 13, reports 17, settings 23, imprint 27 (if present).
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(map.values());
        Collections.sort(arrayList, comparator);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Tab tab = (Tab) it.next();
            // Keeps the names of tabs whose visible flag is set. Because the iteration runs over
            // the sorted list, the names stay in index order.
            if (tab.visible) {
                arrayList2.add(tab.tabName);
            }
        }
        // The views wrap the working collections, so nothing can change the registry through these
        // fields.
        featuresByKey = Collections.unmodifiableMap(map);
        sortedFeatures = Collections.unmodifiableList(arrayList);
        flaggedKeys = Collections.unmodifiableList(arrayList2);
    }
}
