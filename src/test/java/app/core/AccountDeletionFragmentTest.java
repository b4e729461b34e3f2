package app.core;

import static de.rendavia.mticket.ShopServer.apiClient;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpsServer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Deleting the shop account from its option screen: the request handler of the screen's view model asks the shop
 * to delete the account. (The logout that follows needs the shop graph's LogoutHelper; see the report.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDeletionFragmentTest {

    @Test
    public void asksTheShopToDeleteTheAccount() throws Exception {
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            // Behind the licence check: the shop client the backend would configure; the request handler that
            // SessionStoreFactory hands the screen's view model (MobileShopCounter), called as its deleteAccount calls it.
            DataSource6 requestHandler = new AccountDeletionRequestHandler(apiClient(server, tls));
            EndpointResult.EmptyResponse answer = (EndpointResult.EmptyResponse) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (scope, continuation) -> requestHandler.fetch(continuation));

            assertEquals(204, answer.statusCode);
            assertEquals(List.of("POST /index.php/mobileService/customer/account_deletion/request "), seen);
        } finally {
            server.stop(0);
        }
    }
}
