package de.rendavia.mticket;

import static de.rendavia.mticket.ShopServer.awaitAnswer;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.useBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;


import app.core.HttpResponseStatus;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.manifest.Message;
import de.rendavia.mticket.model.manifest.Messages;
import de.rendavia.mticket.peer.manifest.MessageHistoryPeer;
import de.rendavia.mticket.peer.manifest.MessagePeer;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.product.StaticMessagesRequest;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shop's messages: fetched from the shop (the static file first, then the signed POST), the dashboard's inline
 * messages loaded from the database, and a message cancelled in its dialog no longer offered in this session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesCheckerTest {

    private static final String MESSAGES = "{\"messages\":["
            + "{\"id\":\"m1\",\"type\":\"inline_dashboard\",\"interval\":\"daily\",\"title\":\"Strike\",\"content\":\"No trams\","
            + "\"actions\":[{\"type\":\"cancel\",\"title\":\"Close\"}]},"
            + "{\"id\":\"m2\",\"type\":\"inline_dashboard\",\"interval\":\"once\",\"title\":\"New tariff\"},"
            + "{\"id\":\"m3\",\"type\":\"fullscreen_launch\",\"interval\":\"once\",\"title\":\"Welcome\"}]}";

    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void fetchesTheMessagesAndHidesOneCancelledInThisSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        server.createContext("/", this::answer);
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        Object previousBackend = ReflectionHelpers.getStaticField(BackendManager.class, "activeBackend");
        MessagePeer messages = new MessagePeer(DatabaseProvider.getInstance(context));
        MessageHistoryPeer histories = new MessageHistoryPeer(DatabaseProvider.getInstance(context));
        try {
            // Behind the licence check: the backend it would hand over, served by the shop server on loopback.
            useBackend(server, null, "");
            AtomicReference<Object> outcome = new AtomicReference<>();
            new RequestHandler<Messages>(new RequestResultCallback<Messages>() {
                @Override
                public void onSuccess(Messages data) {
                    outcome.set(data);
                }

                @Override
                public void onError(HttpResponseStatus status) {
                    outcome.set(status);
                }
            }) {
            }.executeWithName(new StaticMessagesRequest(context), "MessagesCheckerTest");
            awaitAnswer(outcome);

            // The static file can't be read without its key, so the messages are asked for again by POST.
            assertEquals(2, seen.size());
            assertTrue(seen.toString(), seen.get(0).startsWith("GET /uploads/mobile/"));
            assertEquals("POST /index.php/mobileService/messages", seen.get(1));
            assertTrue("no messages: " + outcome.get(), outcome.get() instanceof Messages);
            // Stored as the manifest sync stores them; the sync then reports the messages as up to date.
            messages.save(((Messages) outcome.get()).getMessages());
            ReflectionHelpers.setStaticField(TickeosLibraryInternal.class, "sMessagesAreUpToDate", true);
            MessagesChecker.getInstance().initNewSession(context);

            List<Message> inline = dashboardMessages(context);
            assertEquals("[m1, m2]", ids(inline));

            // The first one fills the dashboard's inline panel (as BaseInlineMessageFragment shows it) and is closed there.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            activity.setTheme(R.style.Theme_EosUi);
            ViewGroup panel = LayoutInflater.from(activity).inflate(R.layout.eos_ms_fragment_dashboard, null)
                    .findViewById(R.id.message_inline);
            List<String> closed = new ArrayList<>();
            MessagesHandler handler = new MessagesHandler();
            handler.setListener(new MessagesHandlerInterface() {
                @Override
                public void notifyMessageFullscreenDialogCancelClick() {
                }

                @Override
                public void notifyMessageInlineDialogCancelClick() {
                    closed.add(inline.get(0).getId());
                }

                @Override
                public void notifyMessageOpenStoreLinkClicked(String link) {
                }

                @Override
                public void notifyMessageOpenWebLinkClicked(String link) {
                }
            });
            handler.createInlineMessage(activity, inline.get(0), panel);
            assertEquals("Strike", ((TextView) panel.findViewById(R.id.message_inline_headline)).getText().toString());
            panel.findViewById(R.id.message_inline_button_cancel).performClick();

            assertEquals("[m1]", closed.toString());
            assertEquals("[m2]", ids(dashboardMessages(context)));
        } finally {
            ReflectionHelpers.setStaticField(TickeosLibraryInternal.class, "sMessagesAreUpToDate", false);
            messages.deleteAll();
            histories.deleteAll();
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", previousBackend);
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    /** The dashboard's inline messages as BaseInlineMessageFragment gets them: loaded, then filtered by their history. */
    private static List<Message> dashboardMessages(Context context) {
        AtomicReference<List<Message>> loaded = new AtomicReference<>();
        MessagesChecker.getInstance().getMessagesOfType(loaded::set, context, "inline_dashboard");
        awaitAnswer(loaded);
        return MessagesChecker.getInstance().filterMessagesByHistory(context, loaded.get());
    }

    private static String ids(List<Message> messages) {
        List<String> ids = new ArrayList<>();
        for (Message message : messages) {
            ids.add(message.getId());
        }
        return ids.toString();
    }

    /** The shop's side: the static file comes encrypted (unreadable here), the POST gets the signed messages. */
    private void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] encrypted = "\u0001\u0002encrypted".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, encrypted.length);
            exchange.getResponseBody().write(encrypted);
            exchange.close();
        } else {
            sendSigned(exchange, MESSAGES);
        }
    }
}
