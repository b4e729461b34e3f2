/*
 * Holds certificate data: an issuer, two manifest paths, a validity date and a name map keyed by
 * language code. It can be sent through an Android Parcel. writeToParcel and the Parcel
 * constructor must use the same field order: issuer, map path, thumbnail path, validity as
 * milliseconds, then the name map. getLocalizedName picks one entry of the name map for the
 * device's current language.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.InvalidParameterException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LocalizedCertificate implements Parcelable {
    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<LocalizedCertificate> CREATOR = new Parcelable.Creator<LocalizedCertificate>() {
        @Override
        public final LocalizedCertificate createFromParcel(Parcel parcel) {
            return new LocalizedCertificate(parcel);
        }

        @Override
        public final LocalizedCertificate[] newArray(int size) {
            return new LocalizedCertificate[size];
        }
    };
    private String issuer;
    private String mapManifestPath;
    private Map<String, String> name;
    private String thumbnailManifestPath;
    private Date valid;

    /**
     * Throws InvalidParameterException if issuer, either path or valid is null. name is not
     * checked.
     */
    public LocalizedCertificate(String issuer, String thumbnailManifestPath, String mapManifestPath, HashMap<String, String> name, Date valid) {
        if (issuer == null || thumbnailManifestPath == null || mapManifestPath == null || valid == null) {
            throw new InvalidParameterException();
        }
        this.issuer = issuer;
        this.thumbnailManifestPath = thumbnailManifestPath;
        this.mapManifestPath = mapManifestPath;
        this.name = name;
        this.valid = valid;
    }

    public final String getIssuer() {
        return this.issuer;
    }

    // Name in the device language, else English, else empty.
    public final String getLocalizedName() {
        // For example, with the device language "de" and a map that holds only "en", the "de"
        // lookup misses and the English entry is returned.
        String language = Locale.getDefault().getLanguage();
        if (this.name.containsKey(language)) {
            return this.name.get(language);
        }
        if (this.name.containsKey("en")) {
            return this.name.get("en");
        }
        return "";
    }

    public final String getMapManifestPath() {
        return this.mapManifestPath;
    }

    public final String getThumbnailManifestPath() {
        return this.thumbnailManifestPath;
    }

    public final Date getValid() {
        return this.valid;
    }

    public LocalizedCertificate(Parcel parcel) {
        this.issuer = parcel.readString();
        this.mapManifestPath = parcel.readString();
        this.thumbnailManifestPath = parcel.readString();
        long validMillis = parcel.readLong();
        // Zero stands for a missing date, matching writeToParcel. A date exactly at epoch zero
        // therefore also reads back as null.
        this.valid = validMillis == 0 ? null : new Date(validMillis);
        this.name = new HashMap();
        parcel.readMap(this.name, LocalizedCertificate.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.issuer);
        parcel.writeString(this.mapManifestPath);
        parcel.writeString(this.thumbnailManifestPath);
        Date date = this.valid;
        parcel.writeLong(date == null ? 0L : date.getTime());
        parcel.writeMap(this.name);
    }
}
