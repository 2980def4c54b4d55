/*
 * Pairs a MediaItem with a Double quantity so it can be passed in a Parcel. writeToParcel writes
 * the media item and then the double, and createFromParcel reads them back in that same order.
 * Changing the order on one side alone breaks reading. A null MediaItem read from the parcel
 * throws a NullPointerException at the non-null assertion.
 */
package app.repositories

import android.os.Parcel
import android.os.Parcelable
import app.filemanager.MediaItem

data class PriveLioItem(val mediaFile: MediaItem, val quantity: Double) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PriveLioItem> {
        override fun createFromParcel(parcel: Parcel): PriveLioItem {
            val mediaFile = parcel.readParcelable<MediaItem>(MediaItem::class.java.classLoader)
            val quantity = parcel.readDouble()
            return PriveLioItem(mediaFile!!, quantity)
        }

        override fun newArray(size: Int): Array<PriveLioItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mediaFile, flags)
        parcel.writeDouble(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }
}
