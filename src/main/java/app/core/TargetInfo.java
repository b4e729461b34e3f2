package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Where a payment continues in a browser: its type ("browser" opens a custom tab, others the in-app
 * browser), the URL, an optional token, the titles shown above the in-app browser and the URL
 * parameters (a value "browser_done_url" or "session_id" is filled in by the host screen).
 */
public final class TargetInfo implements Parcelable {
    public static final Parcelable.Creator<TargetInfo> CREATOR = new Parcelable.Creator<TargetInfo>() {
        @Override
        public TargetInfo createFromParcel(Parcel parcel) {
            return new TargetInfo(parcel);
        }

        @Override
        public TargetInfo[] newArray(int size) {
            return new TargetInfo[size];
        }
    };

    private final String type;
    private final String url;
    private final String token;
    private final String title;
    private final String subtitle;
    private final JsonObject parameters;

    public TargetInfo(String type, String url, String token, String title, String subtitle, JsonObject parameters) {
        this.type = type;
        this.url = url;
        this.token = token;
        this.title = title;
        this.subtitle = subtitle;
        this.parameters = parameters;
    }

    /**
     * The parameters travel as their JSON text; null stays null.
     */
    public TargetInfo(Parcel parcel) {
        this.type = parcel.readString();
        this.url = parcel.readString();
        this.token = parcel.readString();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        final String json = parcel.readString();
        this.parameters = json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public JsonObject getParameters() {
        return parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type);
        parcel.writeString(url);
        parcel.writeString(token);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(parameters == null ? null : parameters.toString());
    }
}
