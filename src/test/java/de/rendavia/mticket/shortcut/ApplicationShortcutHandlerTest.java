package de.rendavia.mticket.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

/** The app's shortcuts: the one valid ticket opens straight from the launcher, and the product list has one of its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationShortcutHandlerTest {

    @Test
    public void theOnlyValidTicketAndTheProductListGetShortcuts() {
        Context context = RuntimeEnvironment.getApplication();
        // Behind the licence check: the backend it would hand over, with app shortcuts licensed.
        ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", GsonUtils.getGson().fromJson(
                "{\"identifier\":\"shortcuts\",\"licenses\":[\"mobileShop.ApplicationShortcuts\"]}", Backend.class));
        long end = System.currentTimeMillis() + 86_400_000L;
        String meta = "{\"purchase_id\":\"t-1\",\"title\":\"Day ticket\",\"validity_begin\":0,\"validity_end\":" + end + "}";
        TicketStorageHelper.storeTickets(context, Collections.singletonMap("t-1", GsonUtils.getGson().fromJson(
                "{\"ticket_id\":\"t-1\",\"meta\":" + GsonUtils.getGson().toJson(meta) + "}", BaseTicket.class)));
        ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);

        // As the dashboard does when it shows the tickets and the shop.
        ApplicationShortcutHandler.updateTicketShortcuts(context);
        long deadline = System.currentTimeMillis() + 10_000;
        while (shortcuts.getDynamicShortcuts().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        ApplicationShortcutHandler.updateProductListShortcut(context);

        List<ShortcutInfo> dynamic = shortcuts.getDynamicShortcuts();
        assertEquals(2, dynamic.size());
        Intent ticket = dynamic.get(0).getIntent();
        assertEquals("MYTICKET:t-1", ticket.getAction());
        assertEquals("t-1", ticket.getStringExtra("ticket"));
        assertEquals(ApplicationShortcutHandler.PRODUCT_LIST, dynamic.get(1).getIntent().getAction());
        // Both open screens the app declares.
        for (ShortcutInfo shortcut : dynamic) {
            assertNotNull(shortcut.getIntent().toString(),
                    context.getPackageManager().resolveActivity(shortcut.getIntent(), 0));
        }
    }
}
