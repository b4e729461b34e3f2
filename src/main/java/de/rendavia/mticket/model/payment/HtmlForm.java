/*
 * Describes the HTML form of a payment method by its action URL and encoding, and passes both
 * through a parcel. Instances come from the parcel constructor or from JSON; there is no public
 * constructor. writeToParcel and the private constructor handle action and then encoding, in that
 * order.
 */
package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The HTML form of a payment method: the fields are posted to the action URL in the given encoding.
 */
public class HtmlForm implements Parcelable {
    public static final Parcelable.Creator<HtmlForm> CREATOR = new Parcelable.Creator<HtmlForm>() {
        @Override
        public HtmlForm createFromParcel(final Parcel in) {
            return new HtmlForm(in);
        }

        @Override
        public HtmlForm[] newArray(final int size) {
            return new HtmlForm[size];
        }
    };

    private String action;
    private String encoding;

    /**
     * The constructor is private, so code outside the class creates an HtmlForm only through
     * CREATOR or through reflection as Gson does.
     */
    private HtmlForm(final Parcel in) {
        // The action is read first because writeToParcel writes it first.
        action = in.readString();
        encoding = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(action);
        dest.writeString(encoding);
    }

    public String getAction() {
        return action;
    }

    public String getEncoding() {
        return encoding;
    }
}
