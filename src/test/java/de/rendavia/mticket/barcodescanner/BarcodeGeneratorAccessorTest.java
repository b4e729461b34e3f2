package de.rendavia.mticket.barcodescanner;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Show a ticket: the Aztec code drawn for a ticket's bytes reads back as those bytes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeGeneratorAccessorTest {

    @Test
    public void theAztecBitmapDecodesToTheTicketBytes() throws Exception {
        byte[] ticket = new byte[120];
        for (int i = 0; i < ticket.length; i++) {
            ticket[i] = (byte) (i * 37 + 11); // all byte values, as a signed ticket holds
        }
        Bitmap bitmap = BarcodeGeneratorAccessor.getAztecBarcodeBitmap(ticket);
        assertEquals(800, bitmap.getWidth());
        assertEquals(800, bitmap.getHeight());

        // a scanner sees the code on white paper: add a quiet zone around it
        int border = 40;
        int size = 800 + 2 * border;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, 0xFFFFFFFF);
        int[] row = new int[800];
        for (int y = 0; y < 800; y++) {
            bitmap.getPixels(row, 0, 800, 0, y, 800, 1);
            System.arraycopy(row, 0, pixels, (y + border) * size + border, 800);
        }
        String text = new AztecReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(size, size, pixels)))).getText();
        assertEquals(new String(ticket, StandardCharsets.ISO_8859_1), text);
    }
}
