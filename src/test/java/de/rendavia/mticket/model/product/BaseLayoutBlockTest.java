/*
 * Checks that copy() carries the product identifier over to the new BaseLayoutBlock.
 */
package de.rendavia.mticket.model.product;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLayoutBlockTest {

    @Test
    public void copyKeepsProductIdentifier() {
        final BaseLayoutBlock block = new BaseLayoutBlock();
        block.setProductIdentifier(new JsonProductIdentifierTickeos(42));

        final BaseLayoutBlock copy = block.copy();

        // The identifier was built from the int 42, but getId hands it back as the string "42".
        assertEquals("42", copy.getProductIdentifier().getId());
    }
}
