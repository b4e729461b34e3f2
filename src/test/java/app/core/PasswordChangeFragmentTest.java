package app.core;

import static de.rendavia.mticket.ShopServer.apiClient;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpsServer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLContext;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Changing the login credentials: the screen's form is asked from the shop and the entered credentials are saved,
 * through the login service and the coroutines the screen starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordChangeFragmentTest {

    private static final String ROUTE = "/index.php/mobileService/customer/login/credentials/";

    @Test
    public void loadsTheCredentialsFormAndSavesTheNewPassword() throws Exception {
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        server.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            seen.add(exchange.getRequestMethod() + " " + path + " " + request);
            sendSigned(exchange, path.endsWith("/fields")
                    ? "{\"layout_blocks\":[{\"headline\":\"Login\",\"fields\":[{\"type\":\"password\",\"label\":\"New password\","
                            + "\"name\":\"password\",\"request_block\":\"credentials\"}]}]}"
                    : "{\"message\":\"Password changed\"}");
        });
        server.start();
        try {
            // Behind the licence check: the login service on the shop client the backend would configure.
            CustomerLoginService service = new CustomerLoginHandler(apiClient(server, tls));

            // The screen's start asks for the form, which it builds from the answer's blocks.
            AtomicReference<EndpointResult.ResponseResult<CustomerLoginFieldsResponseDto>> fields = new AtomicReference<>();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ExecuteFieldsRequestCoroutine(service, result -> {
                fields.set((EndpointResult.ResponseResult<CustomerLoginFieldsResponseDto>) result);
                return Unit.INSTANCE;
            }, null));
            assertEquals(200, fields.get().statusCode);
            FormSection block = fields.get().result.getLayoutBlocks().get(0);
            assertEquals("Login: New password", block.getHeadline() + ": " + block.findField("password").getLabel());

            // Its save button sends the fields' values.
            AtomicReference<EndpointResult.ResponseResult<CustomerLoginSaveResponseDto>> saved = new AtomicReference<>();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    new CustomerLoginFieldSaveAction(service, "{\"credentials\":{\"password\":\"neu-geheim\"}}", result -> {
                        saved.set(result);
                        return Unit.INSTANCE;
                    }).invoke(scope, continuation));

            assertEquals(200, saved.get().statusCode);
            assertEquals("Password changed", saved.get().result.getMessage());
            assertEquals(0, saved.get().result.getErrors().size());
            assertEquals(List.of("POST " + ROUTE + "fields ", "POST " + ROUTE + "save {\"credentials\":{\"password\":\"neu-geheim\"}}"), seen);
        } finally {
            server.stop(0);
        }
    }
}
