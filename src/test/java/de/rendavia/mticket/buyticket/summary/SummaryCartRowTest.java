package de.rendavia.mticket.buyticket.summary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import app.core.BackendConfig;
import app.core.BackendRegistry;
import app.core.CartProductInputView;
import app.core.FormSection;
import app.core.LayoutBlockContainer;
import com.google.gson.Gson;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The summary's cart: a product of the cart price's summary block, inflated as SummaryFragment inflates it, is a row
 * headed by the product's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SummaryCartRowTest {

    @Test
    public void aCartRowShowsItsProductsName() {
        BackendConfig previous = BackendRegistry.currentBackend;
        BackendRegistry.currentBackend = new Gson().fromJson("{\"identifier\":\"shop\",\"licenses\":[]}", BackendConfig.class);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            activity.setTheme(R.style.eos_ms_ThemeDefault);
            LinearLayout inflationArea = new LinearLayout(activity);
            // The shop's summary block with one product, without a description.
            FormSection block = new Gson().fromJson("{\"fields\":[{\"type\":\"product\",\"name\":\"g-1\",\"label\":\"Day ticket\","
                    + "\"content\":{\"price\":2.90,\"currency\":\"EUR\"}}]}", FormSection.class);
            LayoutBlockContainer blocks = new LayoutBlockContainer(null, inflationArea, false);
            blocks.inflateItems(List.of(block));

            CartProductInputView row = (CartProductInputView) blocks.getTicketViews().get(0).controller.view;
            assertEquals("Day ticket", String.valueOf(row.product.getHeadlineText()));
        } finally {
            BackendRegistry.currentBackend = previous;
        }
    }
}
