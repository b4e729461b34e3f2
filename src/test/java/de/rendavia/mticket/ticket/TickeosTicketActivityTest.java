/*
 * Exercises the shop's ticket screens under Robolectric against a loopback HTTPS shop. They are
 * the legacy TickeosTicketActivity opened from an intent, the shop host TickeosActivity with its
 * dashboard and ticket list, and the native TicketActivity, whose Compose content is reached
 * through its view model and semantics tree. Tickets reach storage in two ways: storeTicket builds
 * the shop's JSON and stores it through the storage helper, and syncAndDownload starts the sync
 * and download workers by hand and waits for them. Codes are checked by encoding text with zxing's
 * AztecWriter into a template PNG and reading the drawn bitmap back with AztecReader. Each test
 * undoes its static changes in finally, and the @After hook unpauses the frames that openRow
 * pauses.
 */
package de.rendavia.mticket.ticket;

import static app.core.PlannerStart.await;
import static de.rendavia.mticket.ShopServer.closeHost;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.openShopTab;
import static de.rendavia.mticket.ShopServer.useShopServer;
import static de.rendavia.mticket.ShopServer.runUntil;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.storedLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import app.core.AztecCode;
import app.core.ReceiptFragment;
import app.core.DeviceIdUtil;
import app.core.DeviceInfo;
import app.core.EntitlementCodeBitmap;
import app.core.NativeTicketUi;
import app.core.TicketKey;
import app.core.TicketViewModel;
import de.rendavia.mobility.ticket.ui.common.TicketActivity;
import java.util.concurrent.CompletableFuture;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.future.FutureKt;
import app.core.BackendRegistry;
import app.core.FileUtils;
import app.core.PreferenceKey;
import app.core.PreferencesHelper;
import app.core.ScheduledWork;
import app.core.MobileShopSession;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import eos.uptrade.ui_components.EosUiTicket;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.util.ReflectionHelpers;
import android.widget.Button;
import app.core.BleBeaconScanner;
import app.core.ServiceLocator;
import app.core.TicketDto;
import app.core.TicketEntry;
import app.core.TicketNotificationManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.common.TimeIndex;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import javax.net.ssl.SSLContext;
import kotlinx.serialization.json.Json;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import android.graphics.Bitmap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

/**
 * A stored ticket opened in the ticket screen, as the ticket notification opens it (its product bought again from there), and offered by the shop host when an
 * inspection beacon is seen, behind the licence check; a logged-in customer's synced tickets downloaded after the dashboard's sync, listed from the dashboard's
 * ticket header and one opened from its row in its week's colour; without ticket sync 2, a plain and a secured ticket opened from their rows in the
 * native ticket screen, with their product, validity and code; without secure ticketing, two tickets there with their
 * template's code; with secure ticketing and no ticket secured for the device, the login's sync ending well and a ticket
 * opened there with the code of the template downloaded after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TickeosTicketActivityTest {

    /** A logged-in customer's stored credentials: a bearer token. */
    private static final String CUSTOMER_LOGIN =
            "[{\"name\":\"customer\",\"type\":\"token\",\"header\":{\"name\":\"Authorization\",\"type\":\"Bearer\",\"value\":\"tok-1\"}}]";

    /**
     * Runs after every test because openRow pauses Choreographer frames through a static switch,
     * which would otherwise carry into the next test.
     */
    @After
    public void framesOnTheirOwnAgain() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void showsAStoredTicketOpenedFromItsNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        ActivityController<TickeosTicketActivity> controller = null;
        try {
            // An empty licence list; the stored ticket opens in the legacy ticket screen.
            useShopServer(server, tls, "");
            // The single next action is a rebuy of the shop product "day", which backs the
            // buy-again menu item tapped below.
            storeTicket(context, "t-1", "Day ticket", "\"next_actions\":[{\"action\":\"PRODUCT_TICKEOS_REBUY\",\"request_blocks\":"
                    + "{\"identifier\":{\"type\":\"tickeos\",\"service\":\"shop\",\"id\":\"day\"}}}]", "");

            controller = openTicket(context, "t-1");
            TickeosTicketActivity activity = controller.get();
            // The ticket view only becomes visible once loading is done, so the test waits for
            // that before checking the presenter and the hidden loading layout.
            await(() -> activity.ticketView != null && activity.ticketView.getVisibility() == View.VISIBLE);

            assertNotNull(activity.presenter.getTicket());
            assertEquals("Day ticket", activity.presenter.getTicket().getTitle());
            assertEquals(View.GONE, activity.loadingLayout.getVisibility());
            assertNotNull(activity.ticketPager);

            // buy again: the ticket's product opened in the shop
            shadowOf(activity).clickMenuItem(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.action_buy_again);
            // getNextStartedActivity pops the intent the menu action started; its library data
            // bundle names the origin and carries the ticket action.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(TickeosActivity.class.getName(), opened.getComponent().getClassName());
            android.os.Bundle data = opened.getBundleExtra("de.rendavia.mticket.TickeosLibrary.DATA");
            assertEquals("rebuy_ticket", data.getString("origin"));
            assertNotNull(data.getParcelable(app.core.ProductFragment.TICKET_ACTION_KEY));
            assertTrue(activity.isFinishing());
        } finally {
            closeTicket(controller, server);
        }
    }

    @Test
    public void anInspectionBeaconInTheShopHostOffersTheStoredTicket() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        ActivityController<TickeosActivity> controller = null;
        // The missing scan permissions are taken before any are granted, so finally can deny
        // exactly those again.
        String[] scanPermissions = BleBeaconScanner.getMissingPermissions(context).toArray(new String[0]);
        try {
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.BeaconTicketInspection\"");
            shadowOf(context).grantPermissions(scanPermissions);
            storeTicket(context, "t-1", "Day ticket", "\"next_actions\":[]", "");
            controller = openShopTab();
            TickeosActivity host = controller.get();
            // A non-null permissionRequest shows that the host took the beacon scanning path with
            // the permissions granted.
            assertNotNull("the host does not scan for inspection beacons", host.permissionRequest);

            // the scanner reports an inspection beacon
            host.onResult(null);
            await(() -> host.inspectionDialog != null);

            assertTrue(host.inspectionDialog.isShowing());
            // The neutral button is the one that offers the stored ticket; the test expects it to
            // be visible.
            Button show = host.inspectionDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            assertEquals("the dialog offers no ticket", View.VISIBLE, show.getVisibility());
            show.performClick();
            await(() -> true);
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(TickeosTicketActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("t-1", opened.getStringExtra("ticket"));
        } finally {
            // The scan permissions are denied again so later tests find them missing, as before
            // this one.
            shadowOf(context).denyPermissions(scanPermissions);
            closeHost(controller, server);
        }
    }

    @Test
    public void aSyncedTicketOpensFromTheDashboardsTicketListWithItsWeekColour() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // the week colour file as the shop serves it: gzipped JSON, AES-encrypted with the backend's key
        Calendar week = Calendar.getInstance(Locale.GERMAN);
        // Monday as the first day and four days minimum in week one give ISO-8601 week numbering,
        // so the year and week here are today's ISO week-year and week.
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.setMinimalDaysInFirstWeek(4);
        // The colour file holds one entry, for the current week, with colour #FF8800.
        byte[] colours = weekColours("[{\"year\":" + week.getWeekYear() + ",\"week\":" + week.get(Calendar.WEEK_OF_YEAR)
                + ",\"color\":\"#FF8800\"}]");
        // The SHA-256 of the exact bytes served at /colors, as lowercase hex, so the hash the sync
        // announces matches the file.
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(colours)) {
            hash.append(String.format("%02x", b));
        }
        // Each request's path and body is recorded; the assertion below expects exactly five.
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        // The shop's date-time format; the trip runs from an hour ago to a day ahead, so it is
        // current.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(path + " " + body);
            // sync2 lists two tickets, a trip holding t-1, and where to fetch the colour file: its
            // hash, size, type and a URL on this server's port.
            if (path.equals("/index.php/mobileService/sync2")) {
                sendSigned(exchange, "{\"tickets\":[\"t-1\",\"t-2\"],\"trips\":[{\"name\":\"Trip to Ulm\",\"description\":\"\","
                        + "\"validFrom\":\"" + day.format(LocalDateTime.now().minusHours(1)) + "\",\"validTo\":\"" + day.format(LocalDateTime.now().plusDays(1))
                        + "\",\"validityText\":\"today\",\"tickets\":[\"t-1\"]}],"
                        + "\"ticket_template_colors\":{\"identifier\":\"colors\",\"hash\":\"" + hash + "\",\"mime_type\":\"application/octet-stream\","
                        + "\"size\":" + colours.length + ",\"url\":\"https://127.0.0.1:" + server.getAddress().getPort() + "/colors\"}}");
            } else if (path.equals("/index.php/mobileService/ticket")) {
                // Only ids named in the request body are answered. A body with loadFromCache true
                // also gets each ticket's template, otherwise the meta alone. For example, a body
                // naming only "t-2" yields {"tickets":{"t-2":...}}.
                StringBuilder tickets = new StringBuilder();
                for (String id : new String[] {"t-1", "t-2"}) {
                    if (body.contains("\"" + id + "\"")) {
                        tickets.append(tickets.length() == 0 ? "" : ",").append("\"").append(id).append("\":")
                                .append(ticket(id, body.contains("\"loadFromCache\":true"), ""));
                    }
                }
                sendSigned(exchange, "{\"tickets\":{" + tickets + "}}");
            } else if (path.equals("/colors")) {
                // The colour file is served raw and unsigned, with its exact length.
                exchange.sendResponseHeaders(200, colours.length);
                exchange.getResponseBody().write(colours);
                exchange.close();
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        ActivityController<TickeosTicketActivity> ticketScreen = null;
        MobileShopSession session = null;
        // Holds the WorkManager that was in place before this test set up its own, so finally can
        // put it back.
        WorkManagerImpl earlier = null;
        try {
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.TicketSync2\"");
            // The backend's encryptionKey is set to the same string weekColours encrypts with.
            ReflectionHelpers.setField(BackendRegistry.getCurrentBackend(), "encryptionKey", "week-key");
            earlier = ownWorkManager(context);
            // No stored last sync time, so the sync starts without one.
            PreferencesHelper.remove(context, PreferenceKey.LAST_TICKET_SYNC);
            session = storedLogin(CUSTOMER_LOGIN);
            controller = openShopTab();
            TickeosActivity host = controller.get();
            syncAndDownload(context);
            // the dashboard's ticket header opens the ticket list: the trip (holding t-1) and t-2
            openTicketList(host);
            List<String> headlines = new ArrayList<>();
            List<EosUiTicket> rows = new ArrayList<>();
            // Each poll collects the visible EosUiTicket rows afresh and compares their headlines
            // with the expected order; t-1 shows only as part of its trip.
            runUntil(() -> {
                rows.clear();
                collect(host.getWindow().getDecorView(), rows);
                headlines.clear();
                rows.forEach(row -> headlines.add(String.valueOf(row.getHeadlineText())));
                return headlines.equals(List.of("Trip to Ulm", "Day ticket t-2"));
            });
            assertEquals(List.of("Trip to Ulm", "Day ticket t-2"), headlines);
            // Five requests means the two metas came in one ticket request and each download in
            // its own: 1 + 1 + 1 + 2.
            assertEquals("sync, colours, both tickets' meta, then each download: " + seen, 5, seen.size());
            // Row 1 is t-2's row, as the headlines above show.
            rows.get(1).performClick();
            runUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(TickeosTicketActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("t-2", opened.getStringExtra("ticket"));
            // Robolectric only records started intents, so the ticket screen is built here from
            // the recorded one.
            ticketScreen = Robolectric.buildActivity(TickeosTicketActivity.class, opened).setup();
            TickeosTicketActivity shown = ticketScreen.get();
            await(() -> shown.ticketPager != null && shown.ticketPager.ticketData != null);
            // The colour comes from the decrypted week file's entry for today's ISO week.
            assertEquals("this week's colour", "#FF8800", shown.ticketPager.ticketData.color);
        } finally {
            if (ticketScreen != null) {
                ticketScreen.pause().stop().destroy();
            }
            if (session != null) {
                session.logout();
            }
            // TicketNotificationManager.instance is static; it is cleared so later tests do not
            // reuse it.
            TicketNotificationManager.instance = null;
            PreferencesHelper.remove(context, PreferenceKey.LAST_TICKET_SYNC);
            // The stored colour file is deleted so a later test does not read this week's colour.
            FileUtils.getTicketTemplateColorsFile(context).delete();
            closeHost(controller, server);
            if (earlier != null) {
                // Restores the WorkManager that ownWorkManager found in place.
                WorkManagerImpl.setDelegate(earlier);
            }
        }
    }

    @Test
    public void aTicketOpenedOnTheLastMondayOfTheYearShowsTheColourOfTheNewYearsFirstWeek() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        ActivityController<TickeosTicketActivity> controller = null;
        try {
            useShopServer(server, tls, "");
            // Same key string as weekColours uses, so the stored file can be decrypted.
            ReflectionHelpers.setField(BackendRegistry.getCurrentBackend(), "encryptionKey", "week-key");
            // the shop's last answer was dated Monday 29 December 2025, the first day of 2026's first (ISO) week
            ServiceUtils.updateServerTime(context, Instant.parse("2025-12-29T12:00:00Z").toEpochMilli(), SystemClock.elapsedRealtime());
            // the week colour file as the sync stores it
            FileUtils.getTicketTemplateColorsFile(context).getParentFile().mkdirs();
            // Two entries for week 1 of two consecutive week-years. The shown colour depends on
            // taking the ISO week-year of that Monday, which is already the next year while the
            // calendar year is not.
            Files.write(FileUtils.getTicketTemplateColorsFile(context).toPath(),
                    weekColours("[{\"year\":2025,\"week\":1,\"color\":\"#0055AA\"},{\"year\":2026,\"week\":1,\"color\":\"#FF8800\"}]"));
            storeTicket(context, "t-1", "Day ticket", "\"next_actions\":[]", "");

            controller = openTicket(context, "t-1");
            TickeosTicketActivity activity = controller.get();
            await(() -> activity.ticketPager != null && activity.ticketPager.ticketData != null);
            assertEquals("the colour of 2026's week 1", "#FF8800", activity.ticketPager.ticketData.color);
        } finally {
            FileUtils.getTicketTemplateColorsFile(context).delete();
            // the shop's clock as before any server answer
            ReflectionHelpers.setStaticField(ServiceUtils.class, "lastServerTime", new TimeIndex(0, 0));
            closeTicket(controller, server);
        }
    }

    @Test
    public void aTicketSyncedInWinterEndsAtItsBerlinSummerTime() {
        String meta = "{\"purchase_id\":\"t-1\",\"title\":\"Day ticket\",\"anonymous\":false,\"customer_code\":\"c-1\","
                + "\"validity_begin\":\"2025-07-01 08:00:00\",\"validity_end\":\"2025-07-01 20:00:00\",\"display_valid_end\":null,"
                + "\"display_ticket_template_end\":null,\"valid_datetime_string\":\"today\",\"purchase_datetime\":\"2025-01-15 12:00:00\","
                + "\"distribution_method\":\"app\",\"price\":null,\"vat\":null,\"currency\":\"EUR\"}";
        // The meta is embedded as a JSON string, as the shop sends it.
        TicketDto dto = Json.Default.decodeFromString(TicketDto.Companion.serializer(),
                "{\"ticket_id\":\"t-1\",\"purchase_id\":\"t-1\",\"meta\":" + new Gson().toJson(meta) + "}");
        // synced in January (Berlin at +01:00); 20:00 on 1 July is Berlin summer time (+02:00)
        TicketEntry entry = TicketEntry.fromDto(dto, Instant.parse("2025-01-15T12:00:00Z"));
        // 20:00 in Berlin summer time (+02:00) is 18:00 UTC; the sync instant's winter offset of
        // +01:00 would give 19:00 UTC instead.
        assertEquals(Instant.parse("2025-07-01T18:00:00Z").toEpochMilli(), entry.ticket.getValidityEndMillis());
    }

    @Test
    public void shopTicketsOpenFromTheTicketListInTheNativeTicketScreen() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        ActivityController<TickeosActivity> controller = null;
        MobileShopSession session = null;
        try {
            // a backend with secure ticketing but neither ticket sync 2 nor beacon inspection: the shop's tickets open in the native ticket screen
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.TicketNotifications\",\"mobileShop.SecureTicketing.Motics\"");
            // Two distinct payloads, so the code on each screen can be told apart.
            String plain = Base64.encodeToString("plain ticket data".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            String secured = Base64.encodeToString("secured ticket data".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            storeTicket(context, "t-1", "Day ticket", "\"next_actions\":[]", ",\"aztec_content\":\"" + plain + "\"");
            // s-1 has ticket security on and is bound to this device's hashed id; t-1 has neither.
            storeTicket(context, "s-1", "Secured ticket", "\"device_identifier\":\"" + DeviceIdUtil.getHashedDeviceId(context)
                    + "\",\"ticket_security_enabled\":true", ",\"aztec_content\":\"" + secured + "\"");
            session = storedLogin(CUSTOMER_LOGIN);
            controller = openShopTab();
            TickeosActivity host = controller.get();
            openTicketList(host);
            // Each title is opened from its own row in a fresh TicketActivity, built from the
            // intent the row started and destroyed in finally before the next one.
            for (String title : List.of("Day ticket", "Secured ticket")) {
                ActivityController<TicketActivity> screen = Robolectric.buildActivity(TicketActivity.class, openRow(host, title)).setup();
                try {
                    // the ticket as the screen's view model hands it to its content, its code drawn
                    NativeTicketUi ui = shownTicket(screen);
                    assertEquals(title, ui.ticket.title);
                    // storeTicket's validity runs from an hour ago to a day ahead, so now lies
                    // inside it.
                    assertTrue(ui.ticket.validityStart.isBefore(Instant.now()) && ui.ticket.validityEnd.isAfter(Instant.now()));
                    // the code drawn reads back as the content the shop's barcode loader hands on: the ticket's own
                    assertEquals(new String(((AztecCode.Raw) ui.ticket.aztecCode).getData(), StandardCharsets.ISO_8859_1),
                            aztecText(((EntitlementCodeBitmap.Barcode) ui.entitlementCodeBitmap).getBitmap()));
                    // The raw code data is the Base64-decoded aztec_content stored above.
                    assertEquals(title.equals("Day ticket") ? "plain ticket data" : "secured ticket data",
                            new String(((AztecCode.Raw) ui.ticket.aztecCode).getData(), StandardCharsets.UTF_8));
                    // Only the plain ticket uses TicketKey.Default; the secured one carries
                    // another security provider key.
                    assertEquals(title.equals("Day ticket"), ui.ticket.securityProviderKey == TicketKey.Default.INSTANCE);
                } finally {
                    screen.pause().stop().destroy();
                }
            }
        } finally {
            if (session != null) {
                session.logout();
            }
            // The hashed device id was computed above; DeviceInfo.instance is static and cleared
            // for later tests.
            DeviceInfo.instance = null;
            closeHost(controller, server);
        }
    }

    @Test
    public void withoutSecureTicketingShopTicketsOpenInTheNativeTicketScreenWithTheirTemplatesCode() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        ActivityController<TickeosActivity> controller = null;
        MobileShopSession session = null;
        try {
            // a backend without secure ticketing: the shop sends no aztec_content, a ticket's code is the Aztec image of its template
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.TicketNotifications\"");
            // The sixth argument puts images.aztec_barcode first in the template's content: a PNG
            // of the Aztec code of "day t-1". No aztec_content is given.
            storeTicket(context, "t-1", "Day ticket", "\"next_actions\":[]", "", "\"images\":{\"aztec_barcode\":\"" + aztecPng("day t-1") + "\"},");
            storeTicket(context, "w-1", "Week ticket", "\"next_actions\":[]", "", "\"images\":{\"aztec_barcode\":\"" + aztecPng("week w-1") + "\"},");
            session = storedLogin(CUSTOMER_LOGIN);
            controller = openShopTab();
            TickeosActivity host = controller.get();
            openTicketList(host);
            for (String title : List.of("Day ticket", "Week ticket")) {
                ActivityController<TicketActivity> screen = Robolectric.buildActivity(TicketActivity.class, openRow(host, title)).setup();
                try {
                    NativeTicketUi ui = shownTicket(screen);
                    assertEquals(title, ui.ticket.title);
                    assertTrue(ui.ticket.validityStart.isBefore(Instant.now()) && ui.ticket.validityEnd.isAfter(Instant.now()));
                    // the code shown, read back as a scanner reads it
                    assertEquals(title.equals("Day ticket") ? "day t-1" : "week w-1",
                            aztecText(((EntitlementCodeBitmap.Barcode) ui.entitlementCodeBitmap).getBitmap()));
                } finally {
                    screen.pause().stop().destroy();
                }
            }
        } finally {
            if (session != null) {
                session.logout();
            }
            closeHost(controller, server);
        }
    }

    @Test
    public void aTicketWhoseAbsentFieldsTheShopSendsAsNullOpensWithItsCode() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        ActivityController<TickeosActivity> controller = null;
        MobileShopSession session = null;
        try {
            // a backend without secure ticketing that sends the ticket's absent fields as null
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.TicketNotifications\"");
            // backend_key and aztec_content are sent as explicit nulls, so the code can only come
            // from the template image.
            storeTicket(context, "t-1", "Day ticket", "\"next_actions\":[]", ",\"backend_key\":null,\"aztec_content\":null",
                    "\"images\":{\"aztec_barcode\":\"" + aztecPng("day t-1") + "\"},");
            session = storedLogin(CUSTOMER_LOGIN);
            controller = openShopTab();
            TickeosActivity host = controller.get();
            openTicketList(host);
            ActivityController<TicketActivity> screen = Robolectric.buildActivity(TicketActivity.class, openRow(host, "Day ticket")).setup();
            try {
                assertEquals("day t-1", aztecText(((EntitlementCodeBitmap.Barcode) shownTicket(screen).entitlementCodeBitmap).getBitmap()));
            } finally {
                screen.pause().stop().destroy();
            }
        } finally {
            if (session != null) {
                session.logout();
            }
            closeHost(controller, server);
        }
    }

    @Test
    public void withSecureTicketingAndNoTicketSecuredForTheDeviceTheLoginsSyncDownloadsTheTemplates() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // Template content field holding the Aztec PNG of "day t-1"; it goes into a ticket only
        // when a download asks for it.
        String code = "\"images\":{\"aztec_barcode\":\"" + aztecPng("day t-1") + "\"},";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // This shop serves the plain sync route, not sync2, and knows only t-1.
            if (path.equals("/index.php/mobileService/sync")) {
                sendSigned(exchange, "{\"tickets\":[\"t-1\"]}");
            } else if (path.equals("/index.php/mobileService/ticket") && body.contains("\"t-1\"")) {
                // the meta (secured for no device) alone; its template, holding its code, only when asked for
                sendSigned(exchange, "{\"tickets\":{\"t-1\":" + ticket("t-1", body.contains("\"loadFromCache\":true"), code) + "}}");
            } else {
                // Any other path or ticket gets a 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        MobileShopSession session = null;
        WorkManagerImpl earlier = null;
        try {
            // a backend with secure ticketing, without ticket sync 2
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.SecureTicketing.Motics\"");
            earlier = ownWorkManager(context);
            PreferencesHelper.remove(context, PreferenceKey.LAST_TICKET_SYNC);
            session = storedLogin(CUSTOMER_LOGIN);
            controller = openShopTab();
            TickeosActivity host = controller.get();
            // the login's sync, which ends well, then the template download
            syncAndDownload(context);
            // The sync's first run must be SUCCEEDED, because finished also accepts failed and
            // cancelled runs.
            assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context)
                    .getWorkInfosForUniqueWork(TicketSyncWorker.class.getName()).get().get(0).getState());
            openTicketList(host);
            // The row's headline is "Day ticket t-1" because the ticket helper titles each ticket
            // by its id.
            ActivityController<TicketActivity> screen = Robolectric.buildActivity(TicketActivity.class, openRow(host, "Day ticket t-1")).setup();
            try {
                assertEquals("day t-1", aztecText(((EntitlementCodeBitmap.Barcode) shownTicket(screen).entitlementCodeBitmap).getBitmap()));
            } finally {
                screen.pause().stop().destroy();
            }
        } finally {
            if (session != null) {
                session.logout();
            }
            DeviceInfo.instance = null;
            PreferencesHelper.remove(context, PreferenceKey.LAST_TICKET_SYNC);
            closeHost(controller, server);
            if (earlier != null) {
                WorkManagerImpl.setDelegate(earlier);
            }
        }
    }

    /** WorkManager as this Application's start-up provider sets it up (an earlier test's writes to that test's files); answers the one before. */
    private static WorkManagerImpl ownWorkManager(Application context) {
        // The instance in place now is always returned, replaced or not, so the caller can restore
        // it.
        WorkManagerImpl earlier = WorkManagerImpl.getInstance(context);
        // A different application context means the instance was set up for another test's
        // Application; a test WorkManager for this context then replaces it as delegate.
        if (earlier.getApplicationContext() != context) {
            Configuration configuration = new Configuration.Builder().build();
            WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(context, configuration,
                    new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
        return earlier;
    }

    /** The dashboard's sync, then the download it starts once the sync is done, run as the job scheduler runs them. */
    private static void syncAndDownload(Application context) throws Exception {
        ScheduledWork.start(context, TicketSyncWorker.class.getName());
        // The download is started only after every sync run has ended.
        await(() -> finished(context, TicketSyncWorker.class));
        ScheduledWork.start(context, TicketDownloadWorker.class.getName());
        await(() -> finished(context, TicketDownloadWorker.class));
    }

    /** An Aztec code of the text as a shop's ticket template holds its code: a PNG with a quiet zone, Base64. */
    public static String aztecPng(String text) throws Exception {
        // A size of 0 by 0 lets the writer use its minimal size, one matrix cell per module.
        BitMatrix code = new AztecWriter().encode(text, BarcodeFormat.AZTEC, 0, 0);
        int scale = 8;
        // Four modules of white are added on each side and each module becomes an 8 by 8 pixel
        // square; a 15-module code gives (15 + 8) * 8 = 184 px.
        BufferedImage image = new BufferedImage((code.getWidth() + 8) * scale, (code.getHeight() + 8) * scale, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = image.createGraphics();
        pen.setColor(java.awt.Color.WHITE);
        pen.fillRect(0, 0, image.getWidth(), image.getHeight());
        pen.setColor(java.awt.Color.BLACK);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Each set module is painted at its position shifted by the 4-module margin.
                    pen.fillRect((x + 4) * scale, (y + 4) * scale, scale, scale);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // NO_WRAP keeps the Base64 on one line, since it is embedded in a JSON string.
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void theReceiptActionOfTheNativeTicketScreenAsksTheShopForTheReceipt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        // Holds the body of the requestReceipt request once the shop receives one.
        AtomicReference<String> sent = new AtomicReference<>();
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/index.php/mobileService/requestReceipt")) {
                sent.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // A receipt list with one URL, signed like the shop's other answers.
                sendSigned(exchange, "{\"receipt\":[{\"url\":\"https://127.0.0.1/receipt/t-1.pdf\"}]}");
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        MobileShopSession session = null;
        try {
            // a backend with secure ticketing and the receipt licence, without ticket sync 2: the ticket opens in the native ticket screen
            useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.NativeLogin\",\"mobileShop.SecureTicketing.Motics\",\"mobileShop.RequestReceipt\"");
            storeTicket(context, "t-1", "Day ticket", "\"next_actions\":[]", ",\"aztec_content\":\""
                    + Base64.encodeToString("ticket data".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"");
            session = storedLogin(CUSTOMER_LOGIN);
            controller = openShopTab();
            TickeosActivity host = controller.get();
            openTicketList(host);
            ActivityController<TicketActivity> screen = Robolectric.buildActivity(TicketActivity.class, openRow(host, "Day ticket")).setup();
            Intent opened;
            try {
                // the screen's receipt action, tapped
                String label = context.getString(R.string.eos_ms_tickeos_btn_request_receipt);
                View content = screen.get().getWindow().getDecorView();
                runUntil(() -> action(content, label) != null);
                assertNotNull("no receipt action shown", action(content, label));
                ((Function0<?>) action(content, label).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                runUntil(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
                opened = shadowOf(screen.get()).getNextStartedActivity();
                // The native screen finishes itself once it has started the host's receipt screen.
                assertTrue(screen.get().isFinishing());
            } finally {
                screen.pause().stop().destroy();
            }
            // the shop's host, started anew over the old one (CLEAR_TOP), on the receipt screen; its continue button asks the shop
            assertEquals(TickeosActivity.class.getName(), opened.getComponent().getClassName());
            // The first host is destroyed so only the host built from the new intent runs.
            controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(TickeosActivity.class, opened).setup();
            TickeosActivity receiptHost = controller.get();
            AtomicReference<ReceiptFragment> receipt = new AtomicReference<>();
            // Waits until the receipt fragment is found, resumed and holds its ticket, before its
            // continue button is tapped.
            runUntil(() -> {
                receipt.set((ReceiptFragment) receiptHost.getSupportFragmentManager().findFragmentByTag("ReceiptFragment"));
                return receipt.get() != null && receipt.get().isResumed() && receipt.get().ticket != null;
            });
            receipt.get().requireView().findViewById(R.id.btn_continue).performClick();
            runUntil(() -> sent.get() != null);
            // The request names the ticket by its purchase id and the customer code c-1 from its
            // meta.
            assertEquals("{\"tickets\":[{\"purchase_id\":\"t-1\",\"customer_code\":\"c-1\"}]}", sent.get());
        } finally {
            if (session != null) {
                session.logout();
            }
            closeHost(controller, server);
        }
    }

    /** Taps the dashboard's ticket header, once it is shown: the ticket list opens. */
    private static void openTicketList(TickeosActivity host) throws Exception {
        View header = host.findViewById(R.id.tickeos_show_ticketlist);
        // The header is tapped only once it is shown on the dashboard.
        runUntil(header::isShown);
        header.performClick();
    }

    /** Taps the ticket list's row of that title, once it is shown: the intent it starts, the native ticket screen's; frames come only as the clock moves from then on. */
    private static Intent openRow(TickeosActivity host, String title) throws Exception {
        List<EosUiTicket> rows = new ArrayList<>();
        runUntil(() -> {
            rows.clear();
            collect(host.getWindow().getDecorView(), rows);
            // Rows with another headline are dropped; the wait ends only when exactly one row
            // matches, so two rows with the same title keep it polling.
            rows.removeIf(row -> !title.equals(String.valueOf(row.getHeadlineText())));
            return rows.size() == 1;
        });
        rows.get(0).performClick();
        runUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        // Rows of the ticket list are expected to open the native TicketActivity.
        assertEquals(TicketActivity.class.getName(), opened.getComponent().getClassName());
        // the ticket's animated logo asks for frames without end
        ShadowChoreographer.setPaused(true);
        return opened;
    }

    /** The ticket as the screen's view model hands it to its content, once its code is drawn. */
    private static NativeTicketUi shownTicket(ActivityController<TicketActivity> screen) throws Exception {
        TicketViewModel model = (TicketViewModel) screen.get().viewModel.getValue();
        // A coroutine on Dispatchers.Default collects the view model's ticket flow up to its first
        // value that is a NativeTicketUi with a barcode bitmap; the future completes with that
        // value.
        CompletableFuture<Object> shown = FutureKt.future(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, c) -> FlowKt.first(model.getTicket(), (value, c2) -> value instanceof NativeTicketUi
                        && ((NativeTicketUi) value).entitlementCodeBitmap instanceof EntitlementCodeBitmap.Barcode, c));
        // await polls until the future is done; getNow then returns its value without blocking.
        await(shown::isDone);
        return (NativeTicketUi) shown.getNow(null);
    }

    /** The clickable node of the Compose content in that view whose description is the label. */
    private static SemanticsNode action(View view, String label) {
        // A Compose host view is searched through its semantics root; other view groups are
        // searched child by child, depth first, and the first match wins.
        if (view instanceof RootForTest) {
            return action(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), label);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = action(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SemanticsNode action(SemanticsNode node, String label) {
        // A node matches when it has a click action and its content description list holds the
        // label as one whole entry.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label)) {
            return node;
        }
        // Otherwise the children are searched depth first; null when no node in the subtree
        // matches.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = action(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True once the worker's work has run, none of it queued or running. */
    private static boolean finished(Context context, Class<?> worker) {
        try {
            // allMatch is true on an empty list, so a name with no work queued yet counts as
            // finished; isFinished covers SUCCEEDED, FAILED and CANCELLED alike.
            return WorkManager.getInstance(context).getWorkInfosForUniqueWork(worker.getName()).get()
                    .stream().allMatch(info -> info.getState().isFinished());
        } catch (Exception e) {
            // Checked exceptions from the future are rethrown unchecked so the method fits into a
            // lambda.
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, List<EosUiTicket> found) {
        // A shown ticket row is taken without looking inside it, hidden rows are skipped, and
        // children of other view groups are visited in order.
        if (view instanceof EosUiTicket && view.isShown()) {
            found.add((EosUiTicket) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** What zxing's Aztec reader reads from a drawn code, each module 4 px wide on a white quiet zone, as a scanner sees it. */
    public static String aztecText(Bitmap code) throws Exception {
        // Each bitmap pixel becomes a 4 by 4 block inside a 16-pixel white border; a 46-pixel-wide
        // bitmap gives 46 * 4 + 32 = 216 px.
        int width = code.getWidth() * 4 + 32;
        int height = code.getHeight() * 4 + 32;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 16; y < height - 16; y++) {
            for (int x = 16; x < width - 16; x++) {
                // Integer division maps each enlarged pixel back to its source pixel.
                pixels[y * width + x] = code.getPixel((x - 16) / 4, (y - 16) / 4);
            }
        }
        // decode throws when no Aztec code is found, which fails the calling test.
        return new AztecReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    /** A ticket as the shop answers it: its meta, with its template (these further fields first in its content) when it is downloaded. */
    private static String ticket(String id, boolean template, String contentFields) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        // The title is "Day ticket " plus the id, which is why the lists show headlines such as
        // "Day ticket t-2"; validity runs from an hour ago to a day ahead.
        String meta = "{\"purchase_id\":\"" + id + "\",\"title\":\"Day ticket " + id + "\",\"anonymous\":false,\"customer_code\":\"c-1\","
                + "\"validity_begin\":\"" + format.format(now.minusHours(1)) + "\",\"validity_end\":\"" + format.format(now.plusDays(1))
                + "\",\"display_valid_end\":null,\"display_ticket_template_end\":null,\"valid_datetime_string\":\"today\","
                + "\"purchase_datetime\":\"" + format.format(now.minusHours(1)) + "\",\"distribution_method\":\"app\",\"price\":null,"
                + "\"vat\":null,\"currency\":\"EUR\",\"next_actions\":[]}";
        // contentFields come first in the content, so any given must end with a comma.
        String page = "{\"purchase_id\":\"" + id + "\",\"content\":{" + contentFields + "\"type\":\"html\",\"header\":{\"type\":\"default\"},"
                + "\"pages\":[\"<html><body>" + id + "</body></html>\"]}}";
        // Meta and template are both JSON texts, quoted through toJson; with template false the
        // template is left out and the ticket carries its meta alone.
        return "{\"ticket_id\":\"" + id + "\",\"purchase_id\":\"" + id + "\",\"meta\":" + new Gson().toJson(meta)
                + (template ? ",\"template\":" + new Gson().toJson(page) : "") + "}";
    }

    /**
     * A ticket as the shop's ticket download hands it over (its meta a JSON text of its own, with these further meta fields;
     * the ticket's further fields after its template), stored as the download stores it.
     */
    static void storeTicket(Context context, String id, String title, String metaFields, String ticketFields) throws Exception {
        // No extra content fields in the template.
        storeTicket(context, id, title, metaFields, ticketFields, "");
    }

    /** As above, with these further fields first in the template's content. */
    static void storeTicket(Context context, String id, String title, String metaFields, String ticketFields, String contentFields)
            throws Exception {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        // The meta ends with a comma before metaFields, so those start without one.
        String meta = "{\"purchase_id\":\"" + id + "\",\"title\":\"" + title + "\",\"anonymous\":false,\"customer_code\":\"c-1\","
                + "\"validity_begin\":\"" + format.format(now.minusHours(1)) + "\",\"validity_end\":\""
                + format.format(now.plusDays(1)) + "\",\"display_valid_end\":null,\"display_ticket_template_end\":null,"
                + "\"valid_datetime_string\":\"today\",\"purchase_datetime\":\"" + format.format(now.minusHours(1))
                + "\",\"distribution_method\":\"app\",\"price\":null,\"vat\":null,\"currency\":\"EUR\"," + metaFields + "}";
        String template = "{\"purchase_id\":\"" + id + "\",\"content\":{" + contentFields + "\"type\":\"html\",\"header\":{\"type\":\"default\"},"
                + "\"pages\":[\"<html><body>" + title + "</body></html>\"]}}";
        // ticketFields follow the template directly and so must begin with a comma, as in
        // ",\"aztec_content\":...".
        TicketDto dto = Json.Default.decodeFromString(TicketDto.Companion.serializer(), "{\"ticket_id\":\"" + id + "\","
                + "\"purchase_id\":\"" + id + "\",\"meta\":" + new Gson().toJson(meta) + ",\"template\":" + new Gson().toJson(template)
                + ticketFields + "}");
        AtomicBoolean stored = new AtomicBoolean();
        // Storage is asynchronous: the callback sets the flag and await waits on it, so the ticket
        // is stored before the caller opens a screen. fromDto takes now as the sync instant.
        ServiceLocator.get(context).getTicketStorageHelper().storeTicketsAsync(
                Collections.singletonMap(id, TicketEntry.fromDto(dto, Instant.now())), () -> {
                    stored.set(true);
                    return Unit.INSTANCE;
                });
        await(stored::get);
    }

    /** The ticket screen opened for the stored ticket, as the ticket's notification opens it. */
    static ActivityController<TickeosTicketActivity> openTicket(Context context, String id) {
        Intent intent = new Intent(context, TickeosTicketActivity.class);
        // The "ticket" extra holds the stored ticket's id.
        intent.putExtra("ticket", id);
        return Robolectric.buildActivity(TickeosTicketActivity.class, intent).setup();
    }

    /** The ticket screen (when opened) destroyed, then all that useShopServer set up taken back. */
    static void closeTicket(ActivityController<TickeosTicketActivity> controller, HttpsServer server) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // closeHost gets no controller, so only what useShopServer set up and the server are torn
        // down.
        closeHost(null, server);
    }

    /** The week colour file as the shop serves it: the gzipped JSON, AES-encrypted with the backend's key. */
    private static byte[] weekColours(String json) throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The cipher is used without padding, so the gzip bytes are zero-filled to a multiple of
        // 16 first: (n + 15) / 16 * 16 turns 37 bytes into 48.
        Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
        // The key is the UTF-8 bytes of the same string the tests set as the backend's
        // encryptionKey, extended to 16 bytes by copyOf for AES-128.
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf("week-key".getBytes(StandardCharsets.UTF_8), 16), "AES"),
                new IvParameterSpec(new byte[16]));
        return aes.doFinal(Arrays.copyOf(zipped.toByteArray(), (zipped.size() + 15) / 16 * 16));
    }
}
