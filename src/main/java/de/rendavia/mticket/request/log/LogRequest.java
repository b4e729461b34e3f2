package de.rendavia.mticket.request.log;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import app.core.LogMessage;
import de.rendavia.mticket.model.log.LogResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

/**
 * Posts a batch of log messages. The response echoes the list that was sent, together with the
 * HTTP status.
 */
public class LogRequest extends TickeosRequest<LogResponse> {

    private static final String TAG = "LogRequest";
    private final List<LogMessage> mLogMessages;

    /**
     * @param context application context.
     * @param url     The target URL.
     * @param json    The request body as JSON.
     * @param logs    The logs sent with this request.
     */
    private LogRequest(Context context, URL url, String json, List<LogMessage> logs) {
        super(context, url, json);
        // The list is stored as given and handed back unchanged in every LogResponse from this
        // request.
        mLogMessages = logs;
    }

    /**
     * Creates new {@link LogRequest} instance with given logs.
     *
     * @param context application context
     * @param logs    a list of logs to include in the request
     * @return newly instantiated {@link LogRequest}
     */
    public static LogRequest create(Context context, List<LogMessage> logs) {
        // The explicit list type makes Gson serialize every element as a LogMessage.
        final Type logListType = new TypeToken<List<LogMessage>>() {
        }.getType();

        final JsonObject body = new JsonObject();
        // The body has the shape {"logs":[...]}. An empty list gives {"logs":[]}.
        body.add("logs", GsonUtils.getGson().toJsonTree(logs, logListType));

        final URL url = BackendManager.getActiveBackend().getLogUrl();
        return new LogRequest(context, url, body.toString(), logs);
    }

    @Override
    protected void setRequestMethod(HttpURLConnection httpUrlConnection) {
        try {
            httpUrlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (final ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected LogResponse createResponseObject(BaseHttpResponse baseHttpResponse) {
        // A result is built even without a response, so the caller always gets the sent messages
        // back.
        final LogResponse result = new LogResponse();
        result.setLogMessages(mLogMessages);

        // Without a response the status stays unset on the result.
        if (null != baseHttpResponse) {
            result.setStatus(baseHttpResponse.getHttpResponseStatus());
        }

        return result;
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return false;
    }

    /**
     * Status codes lead to no handling here. They are only copied into LogResponse.
     */
    @Override
    protected void handleResponseStatus(BaseHttpResponse baseHttpResponse) {
        // the response status is not handled for log requests
    }

    @Override
    protected void checkResponseSignature(BaseHttpResponse baseHttpResponse) {
        // the response signature is not checked for log requests
    }
}
