/*
 * Gives a new EosUiStationSearchResult the single signet U_BAHN and checks, through the drawable's
 * Robolectric shadow, that the first view in the signet container has the subway icon as its
 * background.
 */
package eos.uptrade.ui_components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A station result shows one signet per transport type it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EosUiStationSearchResultTest {

    @Test
    public void theUndergroundSignetShowsTheSubwayIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_EosUi);
        EosUiStationSearchResult result = new EosUiStationSearchResult(activity);
        result.setSignets(Collections.singletonList(EosUiStationSearchResult.U_BAHN));
        ViewGroup signets = result.findViewById(R.id.eos_ui_station_result_signet_container);
        // getCreatedFromResId gives the resource the background was inflated from. Only the first
        // child is checked, so the number of signets is not.
        assertEquals(R.drawable.eos_ui_ic_transport_subway,
                shadowOf(signets.getChildAt(0).getBackground()).getCreatedFromResId());
    }
}
