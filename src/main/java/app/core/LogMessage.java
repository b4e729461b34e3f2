package app.core;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A log message queued in the log_message table until LogWorker sends it to the monitoring
 * backend: a message code, its text and key/value parameters.
 */
public class LogMessage {

    private String date;
    private String messageCode;
    private String message;
    private List<LogParameter> params;

    public LogMessage() {
    }

    public LogMessage(String messageCode, String message, LogParameter... params) {
        this(messageCode, message, new ArrayList<>(Arrays.asList(params)));
    }

    public LogMessage(String messageCode, String message, List<LogParameter> params) {
        this(now(), messageCode, message, params);
    }

    public LogMessage(String date, String messageCode, String message, List<LogParameter> params) {
        this.date = date;
        this.messageCode = messageCode;
        this.message = message;
        this.params = params;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
    }

    /**
     * Starts an empty report message (GELF form): stamped now, no parameters yet.
     */
    protected void prepare() {
        this.date = now();
        this.messageCode = "gelf";
        this.message = "";
        this.params = new ArrayList<>();
    }

    /**
     * The GELF fields every report carries: format version, sending host and time in seconds.
     */
    protected void addDefaultFields() {
        addParameter(new LogParameter("version", "1.1"));
        addParameter(new LogParameter("host", android.os.Build.MODEL));
        addParameter(new LogParameter("timestamp", String.valueOf(System.currentTimeMillis() / 1000.0)));
    }

    public void addParameter(LogParameter param) {
        params.add(param);
    }

    /** The long text of a report (GELF full_message). */
    public void setDetails(String details) {
        addParameter(new LogParameter("full_message", details));
    }

    public String getDate() {
        return date;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<LogParameter> getParams() {
        return params;
    }
}
