package app.core

import android.os.Parcel
import android.os.Parcelable

/**
 * What an [ErrorHandler] maps a throwable to: a dialog to show, or a navigation request.
 */
sealed class HandleResult {

    /**
     * An error dialog with an optional [title], a [message] and, if [retryable], a retry button.
     * Passed whole in the dialog's arguments, hence parcelable.
     */
    class ShowDialog(
        @JvmField val title: Spannable2? = null,
        @JvmField val message: Spannable2,
        @JvmField val retryable: Boolean = false,
        @JvmField val throwable: Throwable,
    ) : HandleResult(), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(title, flags)
            dest.writeParcelable(message, flags)
            dest.writeInt(if (retryable) 1 else 0)
            dest.writeSerializable(throwable)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowDialog> {
                override fun createFromParcel(source: Parcel): ShowDialog {
                    val loader = ShowDialog::class.java.classLoader
                    return ShowDialog(
                        source.readParcelable(loader),
                        source.readParcelable<Spannable2>(loader)!!,
                        source.readInt() != 0,
                        source.readSerializable() as Throwable,
                    )
                }

                override fun newArray(size: Int): Array<ShowDialog?> = arrayOfNulls(size)
            }
        }
    }

    /** A request to navigate to [destinationId] instead of showing a dialog. */
    class Navigation(@JvmField val destinationId: Int) : HandleResult()
}
