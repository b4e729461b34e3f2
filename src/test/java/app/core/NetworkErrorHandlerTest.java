package app.core;

import static org.junit.Assert.assertTrue;

import java.net.SocketException;

import org.junit.Test;

/** A network failure maps to a dialog that offers a retry. */
public class NetworkErrorHandlerTest {

    @Test
    public void aSocketExceptionMapsToARetryableDialog() {
        HandleResult result = new NetworkErrorHandler().mapError(new SocketException("reset"));
        assertTrue(result instanceof HandleResult.ShowDialog);
        assertTrue(((HandleResult.ShowDialog) result).retryable);
    }
}
