/*
 * Sets the EosUi theme, builds an attribute set with a headline and a drawable reference, and
 * checks that a new EosUiEmptyCard shows that headline and has an icon.
 */
package eos.uptrade.ui_components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The UI kit reads its own attributes: an empty card shows the headline and icon its layout gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EosUiEmptyCardTest {

    @Test
    public void showsTheHeadlineAndIconFromItsAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the card is created, since the view reads its styled attributes
        // in its constructor.
        activity.setTheme(R.style.Theme_EosUi);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.eosUiEmptyCardHeadline, "No tickets yet")
                .addAttribute(R.attr.eosUiEmptyCardIcon, "@drawable/eos_ui_ic_close")
                .build();
        EosUiEmptyCard card = new EosUiEmptyCard(activity, attrs);
        assertEquals("No tickets yet", card.getHeadlineText().toString());
        // Checks only that an icon is present, not which drawable it is.
        assertNotNull(card.getIconDrawable());
    }
}
