/*
 * Builds the settings screen as a list of adjustment rows and shows it in a ListView with an
 * app-info line beneath. The GROUPS_KEY argument decides which rows are built: the root screen or
 * one sub-screen. onCreateView creates each row around a ChoiceSetting or similar item and
 * registers SettingsPrefs on that item, then hands the list to setGroups, which also registers
 * this fragment on each row's item. When an item reports a change, onOptionChanged refreshes the
 * adapter so the rows redraw. Tapping the info line cycles infoMode through four texts made by
 * buildInfoText. View references are dropped in onDestroyView and the rows in onDestroy.
 */
package app.core;

import android.content.Context;
import android.database.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.fragment.app.FragmentActivity;

public class SettingsFragment extends AbstractTabFragment implements OptionObserver, View.OnClickListener {

    /**
     * Selects which of four info texts buildInfoText shows; valid values are 0 to 3, and onClick
     * advances it modulo 4.
     */
    public int infoMode = 0;
    /**
     * Starts as an immutable empty list, so anything reading it before onCreateView sees no rows;
     * setGroups replaces it and onDestroy sets it to null.
     */
    public List<AdjustmentRow> groups = Collections.emptyList();
    /**
     * Argument key whose string value picks the screen: absent means the root screen, "search" and
     * "notifications" build those groups, and any other value yields no rows.
     */
    public static final String GROUPS_KEY = SettingsFragment.class.getName() + ".GROUPS";

    public ListItemAdapter adapter;
    public ListView listView;
    public TextView infoTextView;

    @Override
    public final CharSequence getDefaultTitle() {
        return this.getString(R.string.title_fragment_settings);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // Set content of this view
        final String groupId = this.getArguments() == null ? null : this.getArguments().getString(GROUPS_KEY);
        // Root screen, reached when there is no arguments bundle or the bundle holds no GROUPS_KEY
        // string.
        if (groupId == null) {
            final SettingsPrefs prefs = SettingsPrefs.getInstance();
            final FragmentActivity appContext = this.getActivity();
            // Only this branch reloads the preferences; the sub-screen branch reads the shared
            // instance as it is.
            prefs.reload();
            ArrayList<AdjustmentRow> list = new ArrayList<>();

            // The third argument of these two rows matches the group ids "search" and
            // "notifications" that the else branch below handles.
            list.add(new FragmentScreenFactory(appContext, "Settings_title_search", "search", this));
            list.add(new FragmentScreenFactory(appContext, "Settings_title_notification", "notifications", this));

            // Value and label suffix run opposite: the entry with value "1" shows the _0 label, so
            // when confirmOnClose is true the current value is "1" and the id ends in "_0",
            // matching that entry.
            final String id = "Settings_activity_close_confirmation_" + (prefs.confirmOnClose ? "0" : "1");
            final ChoiceSetting dcrSetting = new ChoiceSetting(SettingsPrefs.getLabel(appContext, "Settings_activity_close_confirmation"), SettingsPrefs.getLabel(appContext, "Settings_activity_close_confirmation_desc"), "Settings_activity_close_confirmation", id, prefs.confirmOnClose ? "1" : "0", new ChoiceEntry[]
                    {
                            new ChoiceEntry("1", appContext.getString(R.string.Settings_activity_close_confirmation_0), null),
                            new ChoiceEntry("0", appContext.getString(R.string.Settings_activity_close_confirmation_1), null),
                    });
            // Registering prefs lets a chosen value flow back into SettingsPrefs; the fragment
            // itself is registered later by setGroups.
            dcrSetting.registerObserver(prefs);
            list.add(new SingleChoiceAdjustment(appContext, dcrSetting));

            list.add(new SettingsRowItem(appContext));

            // Add feedback actions
            if (AppConfig2.getInstance().findValue(AppConfig2.FEEDBACK_EMAIL_PATH) != null) {
                list.add(new FeedbackAction(appContext, null));
            }
            // Must run before the adapter is built below, because the adapter is created from
            // this.groups.
            this.setGroups(list);

        } else {
            final SettingsPrefs prefs = SettingsPrefs.getInstance();
            final Context context = this.getContext();
            // getClass() only throws a NullPointerException if getInstance() returned null; its
            // result is unused.
            prefs.getClass();
            ArrayList<AdjustmentRow> list = new ArrayList<>();

            DefaultSubscriptionState sharedState = EosApplication.sharedState;

            if ("search".equals(groupId)) {
                // The same null guard, applied to the shared subscription state.
                sharedState.getClass();

                final String id = "Settings_graphical_timetable_enabled_" + "1";
                final ChoiceSetting dcrSetting = new ChoiceSetting(SettingsPrefs.getLabel(context, "Settings_graphical_timetable_enabled"), SettingsPrefs.getLabel(context, "Settings_graphical_timetable_enabled_desc"), "Settings_graphical_timetable_enabled", id, prefs.timetableEnabled ? "1" : "0", new ChoiceEntry[]
                        {
                                new ChoiceEntry("1", context.getString(R.string.Settings_graphical_timetable_enabled_0), null),
                                new ChoiceEntry("0", context.getString(R.string.Settings_graphical_timetable_enabled_1), null),
                        });
                dcrSetting.registerObserver(prefs);
                list.add(new SingleChoiceAdjustment(context, dcrSetting));

                // ----------------------------------------
                // departure time style switch
                // ----------------------------------------
                final String departureTimeStyle = "Settings_departure_time_style_" + String.valueOf(0);
                // The current value is departureTimeStyle as text, so only 0 and 1 match an entry;
                // for example, a stored 1 selects the _1 label.
                final ChoiceSetting departureTimeStyleSetting = new ChoiceSetting(SettingsPrefs.getLabel(context, "Settings_departure_time_style"), SettingsPrefs.getLabel(context, "Settings_departure_time_style_desc"), "Settings_departure_time_style", departureTimeStyle, String.valueOf(prefs.departureTimeStyle), new ChoiceEntry[]
                        {
                                new ChoiceEntry(String.valueOf(0), context.getString(R.string.Settings_departure_time_style_0), null),
                                new ChoiceEntry(String.valueOf(1), context.getString(R.string.Settings_departure_time_style_1), null),
                        });
                departureTimeStyleSetting.registerObserver(prefs);
                list.add(new SingleChoiceAdjustment(context, departureTimeStyleSetting));


                // ----------------------------------------
                // build and add setting to filter the searchs providers
                // ----------------------------------------
                final ArrayList<String> providerIds = new ArrayList<>();
                // Copies the stored provider array into a mutable list that becomes the row's
                // current selection.
                final List<String> providerSelection = kotlin.collections.ArraysKt.toMutableList(prefs.searchProviders);
                final ArrayList<ChoiceEntry> optionList = new ArrayList<>(4);

                // Only providers whose kind is not 1 and that have at least one search target are
                // offered; providerIds and optionList grow together, so their indices line up.
                for (ProviderEntry entry : ProviderRegistry.getInstance().providers) {
                    int providerKind = entry.provider.kind;
                    List<SearchTarget> searchTargets = entry.searchTargets;
                    if (providerKind != 1 && searchTargets.size() > 0) {
                        String providerId = entry.id;
                        providerIds.add(providerId);
                        String label = SettingsPrefs.getLabel(context, "Settings_search_provider_" + providerId);
                        optionList.add(new ChoiceEntry(providerId, label, null));
                    }
                }
                // With no eligible provider the multi-choice row is left out entirely rather than
                // shown empty.
                if (optionList.size() > 0) {
                    StringItemList providerItems = new StringItemList(
                            SettingsPrefs.getLabel(context, "Settings_search_providers"),
                            SettingsPrefs.getLabel(context, "Settings_search_providers_desc"),
                            "Settings_search_providers",
                            providerIds,
                            providerSelection,
                            optionList.toArray(new ChoiceEntry[optionList.size()])
                    );
                    providerItems.registerObserver(prefs);
                    list.add(new MultiChoiceDialog(context, providerItems));
                }

                final String dcr = "Settings_read_contacts_allowed_" + "0";
                // Uses the same value and label order as above: value "1" is shown with the _0
                // label.
                final ChoiceSetting dcrSetting2 = new ChoiceSetting(SettingsPrefs.getLabel(context, "Settings_read_contacts_allowed"), SettingsPrefs.getLabel(context, "Settings_read_contacts_allowed_desc"), "Settings_read_contacts_allowed", dcr, prefs.contactsAllowed ? "1" : "0", new ChoiceEntry[]
                        {
                                new ChoiceEntry("1", context.getString(R.string.Settings_read_contacts_allowed_0), null),
                                new ChoiceEntry("0", context.getString(R.string.Settings_read_contacts_allowed_1), null),
                        });
                dcrSetting2.registerObserver(prefs);
                list.add(new SingleChoiceAdjustment(context, dcrSetting2));
            }
            // notification tab
            else if ("notifications".equals(groupId)) {
                list.add(new ActiveNotificationsRow(context, this, "Settings_active_notifications"));
                sharedState.getClass();
                // The current value is the interval as text; for example, notificationInterval 15
                // gives "15", which selects the _15 entry, while a number outside 1, 2, 5, 10, 15,
                // 20, 30, 60 matches no entry.
                final ChoiceSetting mldSetting = new ChoiceSetting(
                        SettingsPrefs.getLabel(context, "Settings_notification_arrival_interval"),
                        SettingsPrefs.getLabel(context, "Settings_notification_arrival_interval_desc"),
                        "Settings_notification_arrival_interval",
                        "Settings_notification_interval_1",
                        "" + prefs.notificationInterval,
                        new ChoiceEntry[]
                                {
                                        new ChoiceEntry("1", context.getString(R.string.Settings_notification_interval_1), null),
                                        new ChoiceEntry("2", context.getString(R.string.Settings_notification_interval_2), null),
                                        new ChoiceEntry("5", context.getString(R.string.Settings_notification_interval_5), null),
                                        new ChoiceEntry("10", context.getString(R.string.Settings_notification_interval_10), null),
                                        new ChoiceEntry("15", context.getString(R.string.Settings_notification_interval_15), null),
                                        new ChoiceEntry("20", context.getString(R.string.Settings_notification_interval_20), null),
                                        new ChoiceEntry("30", context.getString(R.string.Settings_notification_interval_30), null),
                                        new ChoiceEntry("60", context.getString(R.string.Settings_notification_interval_60), null),
                                }
                );
                mldSetting.registerObserver(prefs);
                list.add(new SingleChoiceAdjustment(context, mldSetting));
            }
            // An unrecognised groupId arrives here with an empty list, giving a screen with no
            // rows.
            this.setGroups(list);
        }

        // Checked only after the rows are built and registered, so this early return leaves groups
        // set but creates no view.
        if (finished) {
            return null;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);

        listView = view.findViewById(R.id.list_adjustments);
        infoTextView = view.findViewById(R.id.tv_appinfo);

        // Create adapter for list
        this.adapter = new ListItemAdapter(this.getActivity(), this.groups);
        listView.setAdapter(this.adapter);

        infoTextView.setOnClickListener(this);
        // Shows the text for the current infoMode, so a recreated view keeps the mode last chosen.
        infoTextView.setText(buildInfoText());


        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The rows are dropped only here, after the view is gone; the next onCreateView builds and
        // registers a fresh set.
        this.groups = null;
    }

    @Override
    public final void onDestroyView() {
        // With the adapter cleared, onOptionChanged and setGroups skip their adapter notifications
        // while no view exists.
        this.listView = null;
        this.adapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onClick(View v) {
        // Only the info line is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.tv_appinfo) {
            // For example, from 3 the mode becomes (3 + 1) % 4 = 0, back to the version text.
            infoMode = (infoMode + 1) % 4;
            infoTextView.setText(buildInfoText());
        }
    }

    @Override
    public final void onOptionChanged(BaseList setting) {
        // The adapter is null after onDestroyView, so option changes that arrive while no view
        // exists are ignored.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps infoMode to text: 0 gives the app name and version, 1 the manifest revision and server
     * host, 2 the build revision and date, and 3 the session host and build number.
     */
    public final CharSequence buildInfoText() {
        CharSequence s;
        switch (infoMode) {
            case 0:
                // show app version
                s = this.getString(R.string.app_name_inapp) + " " + AppEnvironment.getVersionName();
                break;
            case 1:
                // show resource revision and active host
                String revision = "none";
                // Falls back to "none" when the repository holds no manifest.
                ResourceManifest manifest = MapRepository.getInstance().manifest;
                if (manifest != null) {
                    revision = manifest.getRevision();
                }
                String host = "null";
                // Only the first configured server URL is shown.
                String serverUrl = BuildInfo.serverUrls[0];
                if (serverUrl != null) {
                    host = serverUrl;
                }
                // If parsing finds no host, the unparsed string is kept.
                String serverHost = Uri.parse(host).getHost();
                if (serverHost != null) {
                    host = serverHost;
                }
                if (host.endsWith(".mobile.example")) {
                    host = host.substring(0, host.length() - 15);
                }
                s = "Manifest " + revision + " - " + host;
                break;
            case 2:
                // show build number and build date
                s = "Build " + getString(R.string.fahrinfo_revision) + " - " + getString(R.string.fahrinfo_build_date);
                break;
            case 3:
                // show active host and build number
                String hostUrl = AppEnvironment.instance.session.getServerTime().url;
                if (hostUrl == null) {
                    hostUrl = "null";
                } else {
                    String urlHost = Uri.parse(hostUrl).getHost();
                    if (urlHost != null) {
                        hostUrl = urlHost;
                    }
                    if (hostUrl.endsWith(".mobile.example")) {
                        hostUrl = hostUrl.substring(0, hostUrl.length() - 15);
                    }
                }

                String buildIdentifier = BuildInfo.buildNumber;
                if (buildIdentifier != null) {
                    // Capped at 15 characters; a 20-character build number keeps only its first
                    // 15.
                    if (buildIdentifier.length() > 15) {
                        buildIdentifier = buildIdentifier.substring(0, 15);
                    }
                } else {
                    buildIdentifier = "null";
                }
                s = hostUrl + " - " + buildIdentifier;
                break;
            default:
                // An out-of-range mode, such as 7 set directly on the public field, is reset to 0,
                // and the single recursive call returns the version text.
                infoMode = 0;
                s = buildInfoText();
        }
        return s;
    }

    public final void setGroups(ArrayList<AdjustmentRow> list) {
        // Stored by reference, so later changes to the passed list show up in any adapter built
        // from it.
        this.groups = list;

        for (AdjustmentRow group : this.groups) {
            // Rows with no observable item are not watched; for the others, registering this
            // fragment makes onOptionChanged fire when the item changes.
            Observable item = group.getItem();
            if (item != null) {
                item.registerObserver(this);
            }
        }

        // Make sure data is left alone if adapter was destroyed
        if (this.adapter != null)
            this.adapter.notifyDataSetInvalidated();
    }
}
