package de.rendavia.mticket.options;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.options.items.BaseOptionItem;
import de.rendavia.mticket.options.items.MessageOptionItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The info screen's options: read from the raw option file, the items built by their type, names resolved from the
 * strings, and the items the active backend has no licence for left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionFileReaderTest {

    @Test
    public void readsTheInfoOptionsAndLeavesOutWhatTheBackendLacks() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            // Behind the licence check: a backend with the payment manager alone (no login, no Tickeos Connect).
            ShopServer.useOldShopBackend("{\"backendHost\":\"127.0.0.1\",\"licenses\":[\"mobileShop.PaymentManager\"]}");
            BackendManager.initBackends(context);
            // As InfoOptionFragment reads its file (its host TickeosActivity can't start: the fragment stays unattached).
            InfoOptionFragment fragment = new InfoOptionFragment();
            OptionStructure options = new OptionFileReader(context, "eos_ms_info_options", "eos_ms_info_options", fragment)
                    .getOptionStructure();
            // The old screen knows 19 of the file's item types; the subscription and account deletion items are the new host's.
            assertEquals(19, options.getOptionGroups().get(0).getItems().size());
            fragment.filterOptionStructureObjects(options);

            assertEquals(1, options.getOptionGroups().size());
            OptionGroup group = options.getOptionGroups().get(0);
            assertEquals("Information", group.getName().toString());
            List<String> types = new ArrayList<>();
            for (BaseOptionItem shown : group.getItems()) {
                types.add(shown.getType());
            }
            // The items that need no licence, and the one the backend has.
            assertEquals(Arrays.asList("message", "payment", "webview", "browser", "email", "playstore"), types);
            BaseOptionItem item = group.getItems().get(0);
            assertEquals(MessageOptionItem.class, item.getClass());
            assertEquals("Information", item.getText().toString());
        } finally {
            ShopServer.closeBackend();
        }
    }
}
