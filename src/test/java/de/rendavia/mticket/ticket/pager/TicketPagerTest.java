/*
 * Checks that a focused TicketPager turns its Base64 aztecData into an Aztec image and stores that
 * image, Base64-encoded, on its adapter. The test sets a Motics licence on the static backend and
 * builds a pager in a bare activity with an adapter, the Base64 of a fixed 90-byte payload and
 * auto refresh on. It then gives the window focus and steps the main looper until the adapter's
 * aztecBarcode appears. The image is decoded and compared pixel for pixel with
 * BarcodeGeneratorAccessor's bitmap for the raw bytes. NATIVE graphics mode gives bitmaps real
 * pixels, and the finally block restores the static backend and DeviceInfo state.
 */
package de.rendavia.mticket.ticket.pager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;

import app.core.BackendConfig;
import app.core.BackendRegistry;
import app.core.DeviceInfo;
import app.core.TicketPagerAdapter2;
import com.google.gson.Gson;
import de.rendavia.mticket.barcodescanner.BarcodeGeneratorAccessor;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Secure ticketing (Motics): while the ticket screen has focus its pager redraws the ticket's Aztec code from the
 * ticket's dynamic data (Base64, as MoticsAccessor and SecureTicketingAccessor read it) and hands the image to the
 * pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketPagerTest {

    @Test
    public void redrawsTheSecuredAztecCodeFromTheTicketsDynamicData() {
        // A fixed payload, so every run draws the same code. Each byte is i*53+7 narrowed to a
        // byte; for example, i=5 gives 272, which becomes 16.
        byte[] ticket = new byte[90];
        for (int i = 0; i < ticket.length; i++) {
            ticket[i] = (byte) (i * 53 + 7);
        }
        // currentBackend is static, so the value found here is put back in the finally block for
        // later tests in the same JVM.
        BackendConfig previous = BackendRegistry.currentBackend;
        // Behind the licence check: the backend it would select, with Motics ticket security.
        BackendRegistry.currentBackend = new Gson().fromJson("{\"licenses\":[\"mobileShop.SecureTicketing.Motics\"]}",
                BackendConfig.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TicketPager pager = new TicketPager(activity, null);
        try {
            // As TickeosTicketActivity sets up the pager for a ticket whose security is on.
            pager.ticketData = new TicketPagerAdapter2(activity, null, null, null);
            // The pager gets the Base64 text, while the expected bitmap below is drawn from the
            // raw bytes. The match therefore also covers the pager's decoding.
            pager.aztecData = Base64.encodeToString(ticket, Base64.DEFAULT);
            pager.autoRefreshEnabled = true;
            activity.setContentView(pager);
            // Gaining window focus is what starts the redraw, with auto refresh on.
            pager.onWindowFocusChanged(true);
            // The deadline runs on wall-clock time, while each pass moves Robolectric's main
            // looper ahead 50 ms and runs the tasks that fall due. If no code appears within 10 s,
            // the loop just ends and the assertion below fails.
            long end = System.currentTimeMillis() + 10_000;
            while (pager.ticketData.aztecBarcode == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }

            assertNotNull("no code drawn", pager.ticketData.aztecBarcode);
            // aztecBarcode holds a Base64-encoded image. If its bytes are not a decodable image,
            // BitmapFactory returns null and getPixels then throws.
            byte[] png = Base64.decode(pager.ticketData.aztecBarcode, Base64.DEFAULT);
            Bitmap shown = BitmapFactory.decodeByteArray(png, 0, png.length);
            Bitmap expected = BarcodeGeneratorAccessor.getAztecBarcodeBitmap(ticket);
            // Both buffers take the expected bitmap's size. A shown image smaller than that makes
            // getPixels throw, rather than the arrays simply differing.
            int[] shownPixels = new int[expected.getWidth() * expected.getHeight()];
            int[] expectedPixels = new int[shownPixels.length];
            shown.getPixels(shownPixels, 0, expected.getWidth(), 0, 0, expected.getWidth(), expected.getHeight());
            expected.getPixels(expectedPixels, 0, expected.getWidth(), 0, 0, expected.getWidth(), expected.getHeight());
            assertTrue("the code shown is not the ticket's", java.util.Arrays.equals(expectedPixels, shownPixels));
        } finally {
            // Undoes the focus gain that started the redraw.
            pager.onWindowFocusChanged(false);
            BackendRegistry.currentBackend = previous;
            // Resets the static DeviceInfo.instance to null so no value set during this run
            // carries into another test in the same JVM.
            DeviceInfo.instance = null;
        }
    }
}
