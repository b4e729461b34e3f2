/*
 * Screen showing details for one stop handed in through the arguments. A list header shows an icon
 * per distinct line serving the stop, an accessibility note and a bike-and-ride count, followed by
 * tappable actions for an elevator and the surroundings map. onCreate reads the stop and finishes
 * the fragment when none came. onCreateView loads the stop's lines from PointDatabase once and
 * caches them on the stop. onItemClick opens the surroundings when that action is tapped.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.view.MultiDrawableLineView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StationInfoFragment
        extends AbstractTabFragment
        implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreate; it stays null only when no stop arrived, and the fragment is then marked
     * finished.
     */
    public ClickableTrip point;

    /**
     * The empty public constructor lets the framework recreate the fragment.
     */
    public StationInfoFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.point = (ClickableTrip) bundle2.getParcelable("bundledPoint");
        }
        // With no stop the fragment marks itself finished; onCreateView checks finished before
        // using point.
        if (this.point == null) {
            markFinished();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.finished) {
            return null;
        }
        View view = layoutInflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.fragment_station_info, viewGroup, false);
        ListView listView = (ListView) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.personaltimetable_information_listview);
        setTitle2(this.point.getNameOrEmpty());
        // The header is inflated against the list without attaching. Its label is upper-cased with
        // the German locale, independent of the device language.
        View view2 = layoutInflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.header_station_info, listView, false);
        ((TextView) view2.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tv_group_lines)).setText(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.PersonalTimetable_information_label_lines).toUpperCase(Locale.GERMAN));
        MultiDrawableLineView multiDrawableLineView = (MultiDrawableLineView) view2.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.multi_lineicons);
        TextView textView = (TextView) view2.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tv_h19e);
        TextView textView2 = (TextView) view2.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tv_bandr);
        ClickableTrip closeable = this.point;
        IconHelper helper = new IconHelper(getActivity());
        helper.style = IconStyle.DEFAULT;
        ArrayList arrayList = new ArrayList();
        // Lines are loaded only while the stop has none cached; the query joins point_line to line
        // for this stop's id.
        if (closeable.routeList == null) {
            PointDatabase pointDatabase = PointDatabase.INSTANCE;
            pointDatabase.getClass();
            String[] arrstring = new String[]{Integer.toString(closeable.stopId)};
            Cursor cursor = null;
            // Stays empty when the query finds no lines or fails.
            List<TransitLine> list = Collections.emptyList();
            try {
                Cursor cursor2;
                cursor = cursor2 = pointDatabase.getDatabase().rawQuery("SELECT l.* FROM point_line pl LEFT JOIN line l ON l.id = pl.line_id WHERE pl.point_id = ?", arrstring);
                // The first moveToNext both tests for rows and positions on the first row, which
                // the do-while reads before advancing. The list is sized from the row count.
                if (cursor2.moveToNext()) {
                    ArrayList<TransitLine> arrayList2 = new ArrayList<TransitLine>(cursor.getCount());
                    do {
                        TransitLine transitLine = new TransitLine();
                        transitLine.setName(cursor.getString(cursor.getColumnIndex("name")));
                        transitLine.setVehicleType(cursor.getString(cursor.getColumnIndex("vehicle_type")));
                        transitLine.setVehicleCode(cursor.getInt(cursor.getColumnIndex("vehicle_code")));
                        arrayList2.add(transitLine);
                    } while (cursor.moveToNext());
                    list = arrayList2;
                }
            } catch (Exception exception) {
                // Failures are logged under "v57", and the finally block closes the cursor on
                // every path.
                ErrorLogger.logException("v57", exception);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The list is cached before sorting, but it is the same object, so the cached copy
            // ends up sorted and later views skip the query.
            closeable.routeList = list;
            Collections.sort(list);
        }
        List<TransitLine> list = closeable.routeList;
        // Collects one icon per distinct line kind.
        HashMap<LineKey, Boolean> map = new HashMap<>();
        int n = list.size();
        for (int i = 0; i < n; ++i) {
            TransitLine line = list.get(i);
            // The helper's key is reused: station is set to this line before getValue is read.
            helper.key.station = line;
            LineKey icon = (LineKey) helper.getValue();
            // Icons of type 0 are skipped, and put returns non-null for an icon already seen,
            // which drops duplicates; three lines giving icons X, X, Y yield X and Y.
            if (icon.type == 0 || map.put(icon, Boolean.TRUE) != null) continue;
            arrayList.add(icon.drawable);
        }
        multiDrawableLineView.drawables.addAll(arrayList);
        // The drawables are appended to any already there, and invalidate makes the view redraw
        // with them.
        multiDrawableLineView.invalidate();
        // A count of -1 hides the note; 1 shows the accessible text and any other value the
        // not-accessible text.
        if (this.point.count != -1) {
            textView.setVisibility(View.VISIBLE);
            if (this.point.count == 1) {
                textView.setText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.PersonalTimetable_information_text_handicappedaccessible);
            } else {
                textView.setText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.PersonalTimetable_information_text_nothandicappedaccessible);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
        // A negative priority hides the line; otherwise it is formatted into the bike-and-ride
        // text, so 12 puts "12" into the string.
        if (this.point.priority >= 0) {
            textView2.setText(String.format(getResources().getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.PersonalTimetable_information_text_bikeandride), Integer.toString(this.point.priority)));
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.GONE);
        }
        Context closeable2 = getActivity();
        ArrayList<StationActionAdapter.ActionItem> arrayList2 = new ArrayList<>();
        String string2 = getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.stationinfo_title_actions).toUpperCase(Locale.GERMAN);
        // The first entry is an upper-cased section title with icon 0 and type 0.
        arrayList2.add(new StationActionAdapter.ActionItem(string2, 0, 0));
        Resources resources = getActivity().getResources();
        // A capacity of 1 adds the elevator action with type 1; a known geo position adds the
        // surroundings action with type 2.
        if (this.point.capacity == 1) {
            string2 = resources.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.PersonalTimetable_information_label_elevator);
            arrayList2.add(new StationActionAdapter.ActionItem(string2, de.allavan.uptrade.android.fahrinfo.stuttgart.R.drawable.ic_elevator, 1));
        }
        if (this.point.hasGeoPosition()) {
            string2 = resources.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.PersonalTimetable_information_label_surrounding);
            arrayList2.add(new StationActionAdapter.ActionItem(string2, de.allavan.uptrade.android.fahrinfo.stuttgart.R.drawable.ic_tab_surrounding, 2));
        }
        // A lone title entry without actions is not shown.
        if (arrayList2.size() == 1) {
            arrayList2.clear();
        }
        StationActionAdapter adapter = new StationActionAdapter(closeable2, arrayList2);
        // The header goes in before setAdapter, since ListView before API 19 rejects headers added
        // after an adapter is set.
        listView.addHeaderView(view2);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the stop's id under "bundledPointId"; onCreate reads the stop only from the
        // arguments.
        bundle.putString("bundledPointId", this.point.getPointId());
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int n, long id) {
        // Rows whose tag is not an ActionItem are ignored.
        Object tag = view.getTag();
        if (!(tag instanceof StationActionAdapter.ActionItem)) {
            return;
        }

        StationActionAdapter.ActionItem item = (StationActionAdapter.ActionItem) tag;
        // Only type 2 starts something: the surroundings map with flags 3 and a StopPoint for the
        // point; types 1, 3 and others do nothing.
        switch (item.type) {
            default: {
                return;
            }
            // The cast and getClass still throw if the payload is not a StationFeature or is null.
            case 3: {
                ((StationFeature) item.payload).getClass();
                return;
            }
            case 2: {
                ClickableTrip point = this.point;
                ParcelableState bufferedInserter = new ParcelableState();
                // The state is reset before flags 3 and the StopPoint child are added, and is then
                // launched with a tab holder around this fragment.
                bufferedInserter.reset();
                bufferedInserter.addFlags(3);
                bufferedInserter.addChild(new StopPoint(point, true, true), false);
                StateLauncher.of(bufferedInserter).launch(new FragmentTabHolder(this));
            }
        }
    }

    /**
     * The int argument is ignored; this builds the same empty fragment.
     */
    public StationInfoFragment(int i) {
    }
}
