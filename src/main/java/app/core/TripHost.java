/*
 * Fragment that hosts a ViewPager over the timetable's trips and keeps the shown page in
 * tripIndex. The index is set by setConfig before creation and replaced by the saved value on
 * recreation. onCreateView applies it to the pager without animation, and onPageSelected updates
 * it as the user swipes. onPageSelected also passes the new page's title up through setTitle2, and
 * onSaveInstanceState stores the index.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Pages through the trips of the timetable, one PersonalTimetableDetailFragment per trip. The page
 * shown is tripIndex, and only that page's title reaches the tab.
 */
public class TripHost extends TimetableStateFragment implements ViewPager.OnPageChangeListener {
    /**
     * The key is prefixed with the class name, which keeps it apart from other keys written into
     * the same saved-state Bundle.
     */
    public static final String TRIP_INDEX_KEY = TripHost.class.getName() + ".tripIndex";

    public int tripIndex;
    public ViewPager viewPager;

    public final void setConfig(int tripIndex) {
        this.tripIndex = tripIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation, so the setConfig value stays; on recreation the
        // saved index replaces it.
        if (savedInstanceState != null) {
            tripIndex = savedInstanceState.getInt(TRIP_INDEX_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TRIP_INDEX_KEY, tripIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_host, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.trip_pager);
        TripPagerAdapter adapter = new TripPagerAdapter();
        adapter.trips = getTimetable();
        adapter.fragmentManager = getChildFragmentManager();
        viewPager.setAdapter(adapter);
        // The listener is attached after this call, so setting the start page does not run
        // onPageSelected.
        viewPager.setCurrentItem(tripIndex, false);
        viewPager.addOnPageChangeListener(this);
        return view;
    }

    @Override
    public void onPageSelected(int position) {
        tripIndex = position;
        // The page that became current hands its title to the tab.
        Fragment page = getChildFragmentManager().findFragmentByTag(TripPagerAdapter.pageTag(viewPager.getId(), position));
        // This is also false when no fragment carries the tag, and then the title stays as it was.
        if (page instanceof AbstractTabFragment) {
            setTitle2(((AbstractTabFragment) page).getTitleText());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
