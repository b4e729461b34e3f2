/*
 * Opens a stored ticket in TickeosTicketActivity while the backend carries the secure ticketing
 * licence. The ticket has ticket security on, is bound to this device's hashed id and carries a
 * Base64 Aztec payload. The test waits until the pager holds ticket data with a drawn Aztec
 * barcode. It then checks that auto-refresh is on. The screen and server are closed in finally and
 * the static DeviceInfo is cleared.
 */
package de.rendavia.mticket.ticket;

import static app.core.PlannerStart.await;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static de.rendavia.mticket.ticket.TickeosTicketActivityTest.closeTicket;
import static de.rendavia.mticket.ticket.TickeosTicketActivityTest.openTicket;
import static de.rendavia.mticket.ticket.TickeosTicketActivityTest.storeTicket;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;
import app.core.DeviceIdUtil;
import app.core.DeviceInfo;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.ticket.pager.TicketPager;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A stored secured ticket (ticket security on, bound to this device, with its dynamic Aztec data) opened in the ticket
 * screen behind the licence check, with the backend's Motics ticket security: the pager refreshes its code by itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecuredTicketTest {

    @Test
    public void aStoredSecuredTicketRedrawsItsCodeInTheTicketScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        ActivityController<TickeosTicketActivity> controller = null;
        try {
            useShopServer(server, tls, "\"mobileShop.SecureTicketing.Motics\"");
            // a secured ticket bought on this device, with its dynamic Aztec data
            String aztec = Base64.encodeToString("dynamic ticket data 0123456789".getBytes("UTF-8"), Base64.NO_WRAP);
            // The device_identifier is this device's hashed id, so the ticket counts as bound
            // here; the last argument appends aztec_content after the template.
            storeTicket(context, "s-1", "Secured ticket", "\"device_identifier\":\"" + DeviceIdUtil.getHashedDeviceId(context)
                    + "\",\"ticket_security_enabled\":true", ",\"aztec_content\":\"" + aztec + "\"");

            controller = openTicket(context, "s-1");
            TickeosTicketActivity activity = controller.get();
            // Two waits: first for the pager and its data, then for the barcode inside that data.
            await(() -> activity.ticketPager != null && activity.ticketPager.ticketData != null);
            TicketPager pager = activity.ticketPager;
            await(() -> pager.ticketData != null && pager.ticketData.aztecBarcode != null);

            assertTrue("the secured ticket is not refreshed", pager.autoRefreshEnabled);
            assertNotNull("no code drawn", pager.ticketData.aztecBarcode);
        } finally {
            closeTicket(controller, server);
            // DeviceInfo.instance is static; it is cleared so later tests do not reuse it.
            DeviceInfo.instance = null;
        }
    }
}
