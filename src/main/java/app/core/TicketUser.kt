/*
 * Holds a user as a string map plus an id and an optional icon, derives display names from the
 * map, and can be passed between components as a Parcelable. writeToParcel and TicketUserCreator
 * must use the same order: id, entry count, alternating key and value strings, then the icon.
 */
package app.core

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TicketUser(
    var id: Long,
    val data: Map<String, String>,
    var decodedIcon: Bitmap?
) : Parcelable {

    val firstName: String
        get() = data["first_name"] ?: ""

    val lastName: String
        get() = data["last_name"] ?: ""

    val displayName: String
        get() {
            val first = firstName
            val last = lastName

            // Empty parts are skipped, so first "A" with no last name gives "A", both set give "A
            // B", and neither gives an empty string.
            return if (first.isEmpty()) {
                last
            } else if (last.isEmpty()) {
                first
            } else {
                "$first $last"
            }
        }

    val isPlaceholder: Boolean
        get() = id == -1L

    override fun describeContents(): Int {
        return 0
    }

    // the icon is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TicketUser
        if (id != other.id) return false
        return data == other.data
    }

    /**
     * Mixes only id and data, matching equals, so users that differ only in their icon hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)

        out.writeInt(data.size)
        data.asSequence().forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }

        out.writeParcelable(decodedIcon, flags)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("TicketUser{")
        sb.append("id=").append(id)
        sb.append(" data=").append(data)
        // Only the icon's byte count is printed, never its pixels.
        decodedIcon?.run {
            val byteCount = this.byteCount;
            sb.append(" (has icon of length ").append(byteCount).append(')')
        }
        sb.append('}')
        return sb.toString()
    }

    class TicketUserCreator : Parcelable.Creator<TicketUser> {
        override fun createFromParcel(parcel: Parcel): TicketUser {
            val id: Long = parcel.readLong()
            val mapSize = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, and its nullable types
            // accept whatever readString yields before the unchecked cast at return.
            val data = LinkedHashMap<String?, String?>(mapSize)
            (0 until mapSize).forEach { i ->
                val key = parcel.readString()
                val value = parcel.readString()
                data[key] = value
            }

            val decodedIcon =
                parcel.readParcelable<Bitmap>(TicketUser::class.java.classLoader)
            @Suppress("UNCHECKED_CAST")
            return TicketUser(id, data as Map<String, String>, decodedIcon)
        }

        override fun newArray(size: Int): Array<TicketUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketUser> = TicketUserCreator()

        /**
         * Exposes the reflected Type of HashMap<String, String>, which Gson needs to deserialize a
         * generic map.
         */
        @JvmField
        val TYPE: Type = object : TypeToken<HashMap<String, String>>() {

        }.type
    }
}
