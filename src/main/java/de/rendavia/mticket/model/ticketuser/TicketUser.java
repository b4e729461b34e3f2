/*
 * Represents a ticket user as a map of string fields plus an optional icon byte array and a
 * database id. It moves to and from a database row through fromCursor and putInto, and between
 * components through Parcel. The decoded Bitmap is an in-memory cache that is neither stored,
 * parceled nor compared. equals and hashCode rest on the id and data map only.
 */
package de.rendavia.mticket.model.ticketuser;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.common.GsonUtils;

import eos.StringHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

public class TicketUser implements Parcelable {

    private static final String TAG = "TicketUser";

    /**
     * JSON type spec for TicketUser data.
     */
    public static final Type TYPE_OF_DATA = new TypeToken<HashMap<String, String>>() {
    }.getType();
    /**
     * Field map holding keys such as first_name, last_name and birthday. The name and birthday
     * getters read from it, so it must be non-null for them.
     */
    private final HashMap<String, String> mData;
    private byte[] mIcon;
    /**
     * -1 marks a user not yet stored, and putInto then omits the _ID column.
     */
    private long mId;
    private Bitmap mtDecodedIcon;

    public TicketUser(HashMap<String, String> data, byte[] icon) {
        this(-1, data, icon);
    }

    public TicketUser(long id, HashMap<String, String> data, byte[] icon) {
        mId = id;
        mData = data;
        mIcon = icon;
    }

    public TicketUser(Parcel in) {
        mId = in.readLong();
        mData = new HashMap<String, String>();
        // The map is read into a fresh HashMap in the order writeToParcel wrote it: id, map, then
        // icon.
        in.readMap(mData, String.class.getClassLoader());
        mIcon = in.createByteArray();
    }

    public static TicketUser fromCursor(Cursor cursor) {
        // Reverse operation to putInto()
        long id = cursor.getLong(cursor
                .getColumnIndex("_ID"));
        String dataJson = cursor.getString(cursor
                .getColumnIndex("data"));
        // The data column holds the map as JSON, parsed with the shared Gson instance into a
        // HashMap of strings.
        HashMap<String, String> data = GsonUtils.getGson().fromJson(dataJson,
                TicketUser.TYPE_OF_DATA);
        int iconColumn = cursor.getColumnIndex("icon");
        byte[] icon;
        // A missing or NULL icon column leaves the icon null rather than failing.
        if (iconColumn >= 0 && !cursor.isNull(iconColumn)) {
            icon = cursor.getBlob(iconColumn);
        } else {
            icon = null;
        }

        return new TicketUser(id, data, icon);
    }

    /**
     * Create a square Bitmap out of an arbitrarily sized Bitmap.
     *
     * @param bitmap the non-null source bitmap
     *
     * @return a square bitmap cut from the non-square source
     */
    public static Bitmap makeSquareBitmap(Bitmap bitmap) {
        int bmw = bitmap.getWidth();
        int bmh = bitmap.getHeight();
        int nbm; // new bitmap dimension
        int left;
        int top;

        // The shorter side becomes the square's edge, and the crop is centred on the longer side.
        // For example, 100x160 gives a 100x100 square at left 0, top 30. A height of 161 also
        // gives top 30, because the halving truncates.
        if (bmw < bmh) {
            nbm = bmw;
            left = 0;
            top = (bmh - bmw) / 2;
        } else {
            nbm = bmh;
            left = (bmw - bmh) / 2;
            top = 0;
        }

        return Bitmap.createBitmap(bitmap, left, top, nbm, nbm);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so subclasses never equal a TicketUser; the icon and
        // decoded bitmap are ignored.
        if (TicketUser.class != obj.getClass()) {
            return false;
        }
        TicketUser tu = (TicketUser) obj;
        if (mId != tu.mId) {
            return false;
        }
        if (!Objects.equals(mData, tu.mData)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBirthday() {
        return mData.get("birthday");
    }

    public HashMap<String, String> getData() {
        return mData;
    }

    public Bitmap getDecodedIcon() {
        return mtDecodedIcon;
    }

    public String getFirstName() {
        return mData.get("first_name");
    }

    public CharSequence getFullName() {
        String firstName = getFirstName();
        String lastName = getLastName();
        // If one name part is missing the other is returned alone, giving null when both are null.
        // Otherwise the two are joined with a space.
        if (firstName == null) {
            return lastName;
        }
        if (lastName == null) {
            return firstName;
        }
        return StringHelper.join(firstName, " ", lastName);
    }

    public byte[] getIcon() {
        return mIcon;
    }

    public long getId() {
        return mId;
    }

    public String getLastName() {
        return mData.get("last_name");
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The long id is folded into an int by XORing its high and low halves, matching the fields
        // that equals compares.
        result = prime * result + (int) (mId ^ (mId >>> 32));
        result = prime * result + ((mData == null) ? 0 : mData.hashCode());
        return result;
    }

    public void putInto(ContentValues values) {
        // Reverse operation to fromCursor()
        if (mId >= 0) {
            values.put("_ID", mId);
        }
        // Name and birthday go into their own columns as well as inside the data JSON, while
        // fromCursor reads back only the JSON and the icon.
        values.put("first_name", getFirstName());
        values.put("last_name", getLastName());
        values.put("birthday", getBirthday());
        values.put("icon", mIcon);
        values.put("data",
                GsonUtils.getGson().toJson(mData));
    }

    public void setDecodedIcon(Bitmap bitmap) {
        mtDecodedIcon = bitmap;
    }

    public void setIcon(byte[] icon) {
        mIcon = icon;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(TAG);
        sb.append("{id=").append(mId).append(" data=").append(mData);
        if (mIcon != null) {
            sb.append(" (has icon of length ").append(mIcon.length).append(")");
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeMap(mData);
        dest.writeByteArray(mIcon);
    }

    public static final Parcelable.Creator<TicketUser> CREATOR = new Parcelable.Creator<TicketUser>() {
        @Override
        public TicketUser createFromParcel(Parcel in) {
            return new TicketUser(in);
        }

        @Override
        public TicketUser[] newArray(int size) {
            return new TicketUser[size];
        }
    };

}
