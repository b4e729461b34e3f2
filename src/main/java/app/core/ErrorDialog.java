/*
 * Holds a message and a list of labeled actions and passes them between components as a
 * Parcelable: writeToParcel writes the message and then the action list, and the Parcel
 * constructor reads them back in that same order through CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog the server sends with an error response: a message and the actions offered as buttons.
 * Read from the response body by Gson.
 */
public class ErrorDialog implements Parcelable {

    private String message;
    /**
     * Starts as an empty list, so readTypedList in the Parcel constructor has a non-null list to
     * fill.
     */
    private List<ParcelableLabeledContent> actions = new ArrayList<>();

    public static final Parcelable.Creator<ErrorDialog> CREATOR = new Parcelable.Creator<ErrorDialog>() {
        @Override
        public ErrorDialog createFromParcel(Parcel parcel) {
            return new ErrorDialog(parcel);
        }

        @Override
        public ErrorDialog[] newArray(int size) {
            return new ErrorDialog[size];
        }
    };

    public ErrorDialog() {
    }

    protected ErrorDialog(Parcel parcel) {
        message = parcel.readString();
        parcel.readTypedList(actions, ParcelableLabeledContent.CREATOR);
    }

    public String getMessage() {
        return message;
    }

    public List<ParcelableLabeledContent> getActions() {
        return actions;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeTypedList(actions);
    }
}
