/*
 * Records the outcome of an HTTP exchange: the status code and its reason phrase, a message from
 * the server, an optional exception and an optional ErrorDialog to show. It can be built empty,
 * from a bare code, from a live HttpURLConnection, or from a Parcel. It can also be turned into
 * and read back from JSON through the shared Gson instance. writeToParcel and the Parcel
 * constructor use the same field order, so the two must change together. toString gives a log line
 * that adds the server message and the exception only when they are present.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpResponseStatus implements Parcelable {
    private Throwable exception;
    private ErrorDialog mErrorDialog;
    private String status_code_msg = "";
    private String server_message = "";
    private int status_code;
    public static final Parcelable.Creator<HttpResponseStatus> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new HttpResponseStatus(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new HttpResponseStatus[size];
        }
    };

    public HttpResponseStatus() {
        // A status of -1 marks that no response code has been set.
        this.status_code = -1;
    }

    public HttpResponseStatus(int statusCode) {
        this.status_code = statusCode;
    }

    /**
     * getResponseCode can throw IOException, which the constructor passes on. The reason phrase
     * may be null when the server sends none, and the server message stays empty.
     */
    public HttpResponseStatus(HttpURLConnection httpURLConnection) throws IOException {
        this.status_code = httpURLConnection.getResponseCode();
        this.status_code_msg = httpURLConnection.getResponseMessage();
    }

    /**
     * Reads the fields in the order writeToParcel writes them: code, reason phrase, server
     * message, the exception as a Serializable, then the ErrorDialog with its own class loader.
     */
    public HttpResponseStatus(Parcel parcel) {
        this.status_code = parcel.readInt();
        this.status_code_msg = parcel.readString();
        this.server_message = parcel.readString();
        this.exception = (Throwable) parcel.readSerializable();
        this.mErrorDialog = (ErrorDialog) parcel.readParcelable(ErrorDialog.class.getClassLoader());
    }

    /**
     * Serializes every field Gson can reach, including the exception and the ErrorDialog.
     */
    public static String toLogString(HttpResponseStatus httpResponseStatus) {
        return JsonSupport.gson.toJson(httpResponseStatus, HttpResponseStatus.class);
    }

    public static HttpResponseStatus fromJson(String json) {
        return JsonSupport.gson.fromJson(json, HttpResponseStatus.class);
    }

    public final ErrorDialog getErrorDialog() {
        return this.mErrorDialog;
    }

    public final Throwable getException() {
        return this.exception;
    }

    public final String getExceptionMessage() {
        Throwable th = this.exception;
        if (th != null) {
            return th.getMessage();
        }
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getServerMessage() {
        return this.server_message;
    }

    public final int getStatusCode() {
        return this.status_code;
    }

    public final String getStatusCodeMsg() {
        return this.status_code_msg;
    }

    public final boolean hasException() {
        return this.exception != null;
    }

    public final boolean hasGraphicServerMessage() {
        // TextUtils.isGraphic is true only if the text has at least one printable, non-whitespace
        // character, so an empty or blank server message counts as absent.
        String str = this.server_message;
        return str != null && TextUtils.isGraphic(str);
    }

    public final void setErrorDialog(ErrorDialog errorDialog) {
        this.mErrorDialog = errorDialog;
    }

    public final void setException(Throwable th) {
        this.exception = th;
    }

    public final void setServerMessage(String str) {
        this.server_message = str;
    }

    @Override
    public final String toString() {
        // A 404 with reason phrase "Not Found", a blank server message and no exception yields
        // HttpResponseStatus{status_code = 404, status_code_msg = Not Found}.
        String result = StringUtils.concatToBuilder("HttpResponseStatus{status_code = " + this.status_code, ", status_code_msg = ").append(this.status_code_msg).toString();
        if (hasGraphicServerMessage()) {
            result = StringUtils.concatToBuilder(result, ", server_message = ").append(this.server_message).toString();
        }
        // When an exception is set, its simple class name and message are added before the closing
        // brace.
        return StringOps.concat(hasException()
                ? StringUtils.concatToBuilder(result, ", exception = ").append(this.exception.getClass().getSimpleName()).append(": ").append(this.exception.getMessage()).toString()
                : result, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the Parcel constructor.
        parcel.writeInt(this.status_code);
        parcel.writeString(this.status_code_msg);
        parcel.writeString(this.server_message);
        parcel.writeSerializable(this.exception);
        parcel.writeParcelable(this.mErrorDialog, flags);
    }
}
