package de.rendavia.mticket.model.log;

import app.core.HttpResponseStatus;
import app.core.LogMessage;

import java.util.List;

/**
 * Result of a LogRequest: the log messages that were sent and the HTTP status of the answer.
 */
public class LogResponse {

    private List<LogMessage> logMessages;
    private HttpResponseStatus status;

    public List<LogMessage> getLogMessages() {
        return logMessages;
    }

    public void setLogMessages(List<LogMessage> logMessages) {
        this.logMessages = logMessages;
    }

    public HttpResponseStatus getStatus() {
        return status;
    }

    public void setStatus(HttpResponseStatus status) {
        this.status = status;
    }
}
