/*
 * Holds a named trip with optional validity dates and a list of ticket strings, filled by Gson
 * through the serialized names. It can also be moved through an Android Parcel: writeToParcel and
 * the Parcel constructor handle the same fields in the same order, and the CREATOR rebuilds
 * instances from that stream.
 */
package de.rendavia.mticket.model.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.core.BaseModel
import java.util.Date

/**
 * The [Trip] class represents the trip
 */
class Trip(
    @Transient
    var databaseId: Long = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("validFrom")
    var validFrom: Date? = null,
    @SerializedName("validTo")
    var validTo: Date? = null,
    @SerializedName("validityText")
    var validityText: String? = null,
    @SerializedName("tickets")
    var tickets: MutableList<String?> = ArrayList(),
) : BaseModel(), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    constructor(source: Parcel) : this() {
        databaseId = source.readLong()
        name = source.readString()
        description = source.readString()
        val df = source.readLong()
        // A stored -1 marks a missing date, matching the -1L that writeToParcel writes for a null
        // date.
        validFrom = if (df != -1L) Date(df) else null
        val dt = source.readLong()
        validTo = if (dt != -1L) Date(dt) else null
        validityText = source.readString()
        // Fills the tickets list that the default constructor has already created empty, rather
        // than replacing it.
        source.readStringList(tickets)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(databaseId)
        dest.writeString(name)
        dest.writeString(description)
        // A date is written as epoch milliseconds, so a validFrom of 1000 ms is read back as
        // Date(1000).
        dest.writeLong(validFrom?.time ?: -1L)
        dest.writeLong(validTo?.time ?: -1L)
        dest.writeString(validityText)
        dest.writeStringList(tickets)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trip> = object : Parcelable.Creator<Trip> {
            override fun createFromParcel(source: Parcel): Trip = Trip(source)
            override fun newArray(size: Int): Array<Trip?> = arrayOfNulls(size)
        }
    }
}
