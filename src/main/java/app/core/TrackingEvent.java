package app.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * One tracked call of the library API: when it happened, what kind of call, its name, its
 * arguments as JSON, how it ended and the exception, if any. LibraryInternal.trackEvent stores it
 * in the invocation log.
 */
public class TrackingEvent {
    /**
     * Turns argument objects of tracked calls into JSON.
     */
    public static final Gson GSON = new Gson();
    public final long time = System.currentTimeMillis();
    public final Kind kind;
    public final String method;
    public final JsonObject args;
    public final Result result;
    public final Throwable exception;

    public TrackingEvent(Kind kind, String method, JsonObject args, Result result, Throwable exception) {
        this.kind = kind;
        this.method = method;
        this.args = args;
        this.result = result;
        this.exception = exception;
    }

    /**
     * The argument object of a call made from the given context; it names the calling class.
     */
    public static JsonObject createArgs(Context context) {
        JsonObject args = new JsonObject();
        args.addProperty("context", context.getClass().getName());
        return args;
    }

    public enum Kind {
        KIND_CALL,
        KIND_CALLBACK,
        KIND_ACTIVITY,
        KIND_TEST
    }

    /**
     * By ordinal: 0 success, 1 fail, 2 exception.
     */
    public enum Result {
        RESULT_SUCCESS,
        RESULT_FAIL,
        RESULT_EXCEPTION
    }
}
