/*
 * Label provider that renders its wrapped Spannable2 through the given context and is always
 * enabled. It parcels as only the wrapped object, and CREATOR rebuilds the label by reading that
 * object back.
 */
package app.core

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class SpannableLabel(private val text: Spannable2) : ParcelableLabelProvider {
    override fun getLabel(context: Context): CharSequence = text.getDisplayText(context)

    override fun isEnabled(): Boolean = true

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(text, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpannableLabel> {
            override fun createFromParcel(source: Parcel): SpannableLabel =
                SpannableLabel(source.readParcelable(Spannable2::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<SpannableLabel?> = arrayOfNulls(size)
        }
    }
}
