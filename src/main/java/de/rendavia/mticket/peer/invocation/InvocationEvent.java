/*
 * Holds one recorded invocation and turns it into text or a Parcel. The constructor replaces null
 * arguments and results with an empty JSON object and JSON null, so classification, formatting and
 * parceling never see null there. getResultType classifies the outcome from the exception and the
 * result, format prints JSON with a chosen indent, and writeToParcel and the Parcel constructor
 * carry every field as primitives and JSON text.
 */
package de.rendavia.mticket.peer.invocation;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;

/**
 * One logged invocation: when it happened, its type and kind, the method, its arguments and
 * result as JSON, and the exception it ended with, if any.
 */
public class InvocationEvent implements Parcelable {
    /**
     * Codes returned by getResultType.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_EXCEPTION = 2;

    private final long time;
    private final int type;
    private final int kind;
    private final String method;
    private final JsonObject args;
    private final JsonElement result;
    private final String exception;

    /**
     * Stamps the current time and keeps only the stack trace text of the throwable, so the event
     * can be stored and parceled as plain strings.
     */
    public InvocationEvent(int type, int kind, String method, JsonObject args, JsonElement result, Throwable exception) {
        this(System.currentTimeMillis(), type, kind, method, args, result,
                exception != null ? Log.getStackTraceString(exception) : null);
    }

    public InvocationEvent(long time, int type, int kind, String method, JsonObject args, JsonElement result, String exception) {
        this.time = time;
        this.type = type;
        this.kind = kind;
        this.method = method;
        this.args = args != null ? args : new JsonObject();
        this.result = result != null ? result : JsonNull.INSTANCE;
        this.exception = exception;
    }

    protected InvocationEvent(Parcel in) {
        // Reads in exactly the order writeToParcel writes: time, type, kind, method, args, result,
        // exception; changing one side without the other mixes up fields. The args text must parse
        // to a JSON object or getAsJsonObject throws.
        this(in.readLong(), in.readInt(), in.readInt(), in.readString(),
                JsonParser.parseString(in.readString()).getAsJsonObject(), JsonParser.parseString(in.readString()),
                in.readString());
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getKind() {
        return kind;
    }

    public String getMethod() {
        return method;
    }

    public JsonObject getArgs() {
        return args;
    }

    public JsonElement getResult() {
        return result;
    }

    public String getException() {
        return exception;
    }

    /**
     * 2 if the invocation ended with an exception, 1 if its result is false, else 0.
     */
    public int getResultType() {
        if (exception != null) {
            return RESULT_EXCEPTION;
        }
        // Only a JSON false counts as failure: a result of true, a number, an object or JSON null
        // gives success, and an exception outranks any result.
        if (result.isJsonPrimitive() && result.getAsJsonPrimitive().isBoolean() && !result.getAsBoolean()) {
            return RESULT_FAIL;
        }
        return RESULT_SUCCESS;
    }

    /**
     * The arguments as JSON, indented by the given number of spaces per level.
     */
    public String formatArgs(int indent) {
        return format(args, indent);
    }

    /**
     * The result as JSON, indented by the given number of spaces per level.
     */
    public String formatResult(int indent) {
        return format(result, indent);
    }

    /**
     * Appends time, method, arguments, result and exception as text.
     */
    public void appendFullInfo(StringBuilder sb, int indent) {
        sb.append("time: ").append(new Date(time)).append('\n');
        sb.append("method: ").append(method).append('\n');
        sb.append("args: ").append(formatArgs(indent)).append('\n');
        sb.append("result: ").append(formatResult(indent)).append('\n');
        if (exception != null) {
            sb.append("exception: ").append(exception).append('\n');
        }
    }

    private static String format(JsonElement element, int indent) {
        StringBuilder indentText = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            indentText.append(' ');
        }
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        // Example: indent 2 indents each level by two spaces; indent 0 gives an empty indent, with
        // which JsonWriter writes compact JSON on one line.
        writer.setIndent(indentText.toString());
        // Lenient mode lets the writer emit values such as NaN or Infinity that strict JSON
        // rejects.
        writer.setLenient(true);
        try {
            Streams.write(element, writer);
        } catch (IOException e) {
            // On a write failure the element's compact toString is used instead.
            return element.toString();
        }
        return out.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeInt(type);
        dest.writeInt(kind);
        dest.writeString(method);
        // args and result are never null here, so both are written as JSON text that the Parcel
        // constructor parses back.
        dest.writeString(args.toString());
        dest.writeString(result.toString());
        dest.writeString(exception);
    }

    public static final Parcelable.Creator<InvocationEvent> CREATOR = new Parcelable.Creator<InvocationEvent>() {
        @Override
        public InvocationEvent createFromParcel(Parcel in) {
            return new InvocationEvent(in);
        }

        @Override
        public InvocationEvent[] newArray(int size) {
            return new InvocationEvent[size];
        }
    };
}
