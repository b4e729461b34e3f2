/*
 * Parcelable error description holding a status, header extras and a message. Built from a
 * Throwable, it either copies the payload carried by an HttpResponseStatusException or maps the
 * exception class to a status code and attaches the exception to that status. getExtraString reads
 * header values with a case-insensitive fallback. writeToParcel and CREATOR must keep the same
 * field order: status, bundle, message.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.exception.HttpResponseStatusException;
import de.rendavia.mticket.exception.InvalidSignatureException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class ErrorPayload implements Parcelable {

    public HttpResponseStatus status;
    public HeaderBundle extras;
    public String message;

    /**
     * Empty constructor used by CREATOR, which fills the fields afterwards.
     */
    public ErrorPayload() {

    }

    public ErrorPayload(Throwable e) {
        // An HTTP status exception already carries a payload, so its three fields are copied
        // rather than a code being derived, and the exception itself is not attached.
        if (e instanceof HttpResponseStatusException) {
            HttpResponseStatusException httpResponseStatusException = (HttpResponseStatusException) e;
            ErrorPayload withStatus = httpResponseStatusException.response;
            this.status = withStatus.status;
            this.extras = withStatus.extras;
            this.message = withStatus.message;
        } else {
            // The first matching type wins, so a subclass matched by an earlier check never
            // reaches a later one; SocketTimeoutException and SSLException share code 3, and
            // anything unmatched gets -1.
            if (e instanceof ConnectException) {
                status = new HttpResponseStatus(2);
            } else if (e instanceof SocketTimeoutException) {
                status = new HttpResponseStatus(3);
            } else if (e instanceof SSLException) {
                status = new HttpResponseStatus(3);
            } else if (e instanceof InvalidSignatureException) {
                status = new HttpResponseStatus(5);
            } else if (e instanceof UnknownHostException) {
                status = new HttpResponseStatus(0);
            } else {
                status = new HttpResponseStatus(-1);
            }
            status.setException(e);
        }
    }

    /**
     * Tries an exact key lookup first and scans the keys ignoring case only when that yields null;
     * returns null when extras is null or no key matches.
     */
    public final String getExtraString(String key) {
        String value = null;
        if (extras != null && extras.bundle.containsKey(key)) {
            value = extras.bundle.getString(key);
        }
        // Header names are matched ignoring case, as HTTP defines them: a server may send "X-eos-date" for X-Eos-Date.
        if (value == null && extras != null) {
            // The loop doesn't break, so when several keys match ignoring case the last one
            // iterated wins.
            for (String name : extras.bundle.keySet()) {
                if (key.equalsIgnoreCase(name)) {
                    value = extras.bundle.getString(name);
                }
            }
        }
        return value;
    }

    public final HttpResponseStatus getStatus() {
        return status;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, 0);
        // A null extras is written as a null bundle, which CREATOR reads back as null and so
        // leaves extras unset.
        dest.writeBundle(extras != null ? extras.bundle : null);
        dest.writeString(message);
    }

    public static final Parcelable.Creator<ErrorPayload> CREATOR = new Parcelable.Creator<ErrorPayload>() {

        public ErrorPayload createFromParcel(Parcel parcel) {
            ErrorPayload mHttpResponseStatus = new ErrorPayload();

            mHttpResponseStatus.status = parcel.readParcelable(HttpResponseStatus.class.getClassLoader());
            Bundle acc = parcel.readBundle(ErrorPayload.class.getClassLoader());
            if (acc != null) {
                HeaderBundle headerBundle = new HeaderBundle();
                // Copies the read bundle into a fresh Bundle before wrapping it in a HeaderBundle.
                headerBundle.bundle = new Bundle(acc);
                mHttpResponseStatus.extras = headerBundle;
            }
            mHttpResponseStatus.message = parcel.readString();

            return mHttpResponseStatus;
        }

        public ErrorPayload[] newArray(int i) {
            return new ErrorPayload[i];
        }
    };
}
