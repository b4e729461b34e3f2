package de.rendavia.mticket.fragment.ticketlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.di.product.DaggerMainComponent;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.ticket.ClaimTicketCallback;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Moving a ticket to this device from the ticket list: the shop hands back the claimed ticket, which takes the old one's place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketTransferClickListenerTest {

    private static final String KEY = "test-api-key";
    private static final String PATH = "/index.php/mobileService/claimTicket";

    @Test
    public void theClaimedTicketReplacesTheTransferredOneInTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        long end = System.currentTimeMillis() + 86_400_000L;
        server.createContext(PATH, exchange -> answer(exchange, seen, "{\"message\":\"Ticket moved\",\"tickets\":{\"new-1\":"
                + ticketJson("new-1", end) + "}}"));
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            // Behind the licence check: the backend it would hand over (guest checkout), served by the shop server on loopback.
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", GsonUtils.getGson().fromJson(
                    "{\"identifier\":\"shop\",\"backendHost\":\"127.0.0.1\",\"mPort\":{\"port\":" + server.getAddress().getPort()
                            + "},\"applicationKey\":\"" + KEY + "\",\"licenses\":[\"mobileShop.GuestCheckout\"]}", Backend.class));
            MobileShopSession.setAnonymous(context, true);
            TicketStorageHelper.storeTickets(context, Collections.singletonMap("old-1",
                    GsonUtils.getGson().fromJson(ticketJson("old-1", end), BaseTicket.class)));

            // The valid tab of the list, as the fragment builds it, for a guest (anonymous tickets).
            TicketListFragment fragment = new TicketListFragment();
            DaggerMainComponent.factory().create(context).inject(fragment);
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            TicketListViewModel viewModel = new ViewModelProvider(activity, TicketViewModelModule.Companion.provideFactory(
                    fragment.viewModelFactoryProvider, TicketListTabId.VALID)).get(TicketListViewModel.class);
            List<List<BaseTicketMeta>> shown = new ArrayList<>();
            viewModel.getTickets().observeForever(shown::add);
            viewModel.loadTickets(true);
            assertEquals("[old-1]", ids(await(shown, 1)));

            // The user confirms the transfer dialog of the old ticket.
            AtomicReference<String> outcome = new AtomicReference<>();
            new TicketTransferClickListener(context, shown.get(0).get(0), new ClaimTicketCallback() {
                @Override
                public void onClaiming() {
                }

                @Override
                public void onClaimed(String successMessage, String errorMessage) {
                    outcome.set(successMessage + "/" + errorMessage);
                }
            }).onClick(null, 0);
            long deadline = System.currentTimeMillis() + 10_000;
            while (outcome.get() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }

            // The shop got a signed guest claim for the old ticket; the list now holds the claimed one only.
            assertEquals("Ticket moved/null", outcome.get());
            assertEquals(Collections.singletonList("POST signed anonymous {\"ticket_id\":\"old-1\"}"), seen);
            viewModel.loadTickets(true);
            assertEquals("[new-1]", ids(await(shown, 2)));
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    /** A guest ticket valid until end, as the shop sends it: its meta is a JSON text of its own. */
    private static String ticketJson(String id, long end) {
        String meta = "{\"purchase_id\":\"" + id + "\",\"title\":\"Day ticket\",\"anonymous\":true,\"validity_begin\":0,"
                + "\"validity_end\":" + end + "}";
        return "{\"ticket_id\":\"" + id + "\",\"meta\":" + GsonUtils.getGson().toJson(meta) + "}";
    }

    private static List<BaseTicketMeta> await(List<List<BaseTicketMeta>> shown, int count) {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue("list " + count + " not shown", shown.size() >= count);
        return shown.get(count - 1);
    }

    private static String ids(List<BaseTicketMeta> tickets) {
        List<String> ids = new ArrayList<>();
        for (BaseTicketMeta ticket : tickets) {
            ids.add(ticket.getPurchaseId());
        }
        return ids.toString();
    }

    /** The shop's side: checks the request signature and signs its answer, both with the shared API key. */
    private static void answer(HttpExchange exchange, List<String> seen, String body) throws java.io.IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String signed = hmac(hmac(request) + "|127.0.0.1|" + exchange.getLocalAddress().getPort() + "|" + PATH + "|"
                + header(exchange, "X-Eos-Date") + "|" + header(exchange, "Content-Type") + "|" + header(exchange, "Authorization")
                + "|" + header(exchange, "X-TICKeos-Anonymous") + "||");
        seen.add(exchange.getRequestMethod()
                + (signed.equals(header(exchange, "X-Api-Signature")) ? " signed" : " unsigned")
                + ("1".equals(header(exchange, "X-TICKeos-Anonymous")) ? " anonymous " : " ") + request);
        byte[] response = body.getBytes(StandardCharsets.UTF_8);
        String date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Eos-Date", date);
        exchange.getResponseHeaders().set("X-Api-Signature", hmac(hmac(body) + "|" + date + "|application/json"));
        exchange.sendResponseHeaders(200, response.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response);
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static String hmac(String value) {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A certificate for 127.0.0.1, made by the JDK's keytool, that both the shop server and the app's connection use. */
    private static SSLContext loopbackTls() throws Exception {
        File dir = Files.createTempDirectory("shop-tls").toFile();
        File store = new File(dir, "shop.p12");
        store.deleteOnExit();
        dir.deleteOnExit();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "shop", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        String log = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(log, 0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        return tls;
    }
}
