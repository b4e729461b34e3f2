package app.core;

import static de.rendavia.mticket.ShopServer.apiClient;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.utils.CoDispatchersImpl;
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
 * The shop's customer data screen: its view model loads the form from the shop and sends the entered values back,
 * handing the form and the shop's answer to the fragment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerDataFragmentTest {

    private static final String ROUTE = "/index.php/mobileService/customer/";

    @Test
    public void loadsTheFormAndSavesTheEnteredData() throws Exception {
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext(ROUTE, exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath().substring(ROUTE.length());
            seen.add(exchange.getRequestMethod() + " " + path + " " + request);
            sendSigned(exchange, path.equals("fields")
                    ? "{\"layout_blocks\":[{\"headline\":\"Personal data\",\"fields\":[{\"type\":\"text\",\"label\":\"First name\","
                            + "\"name\":\"firstname\",\"request_block\":\"customer\"}]}]}"
                    : "{\"username\":\"anna@example.org\",\"password\":\"geheim\",\"message\":\"Saved\",\"errors\":[]}");
        });
        server.start();
        try {
            // Behind the licence check: the shop client the backend would configure, for the shop server on loopback.
            ApiClient2 client = apiClient(server, tls);
            CustomerDataViewModel viewModel = new CustomerDataViewModel(new CustomerDataRequestHandlerImpl(client),
                    new CoDispatchersImpl());

            // The fragment's first view loads the form; its save button sends the fields' values.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> viewModel.loadCustomerData(continuation));
            assertEquals(null, viewModel.getErrorEvent().getValue().content);
            CustomerDataFieldsResponse form = viewModel.getItemsEvent().getValue().content;
            assertEquals("Personal data: First name", form.getLayoutBlocks().get(0).getHeadline() + ": "
                    + form.getLayoutBlocks().get(0).findField("firstname").getLabel());
            JsonObject values = new JsonObject();
            JsonObject customer = new JsonObject();
            customer.addProperty("firstname", "Anna");
            values.add("customer", customer);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> viewModel.sendCustomerData(values, continuation));

            assertEquals(null, viewModel.getEvents().getValue().content);
            CustomerDataSaveResponse2 saved = viewModel.getCustomerData().getValue();
            assertEquals("anna@example.org/geheim/Saved", saved.getUsername() + "/" + saved.getPassword() + "/" + saved.getMessage());
            assertEquals(0, (int) viewModel.getLoadCount().getValue() + viewModel.getRequestCount().getValue());
            assertEquals(List.of("POST fields ", "POST save {\"customer\":{\"firstname\":\"Anna\"}}"), seen);
        } finally {
            server.stop(0);
        }
    }
}
