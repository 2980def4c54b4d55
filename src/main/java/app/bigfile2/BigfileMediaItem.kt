/*
 * Wraps a MediaItem with a mutable selection flag and makes the pair Parcelable. writeToParcel
 * writes the media item first and then the flag as a single byte, and CREATOR reads them back in
 * that same order, so the two must always change together.
 */
package app.bigfile2

import android.os.Parcel
import android.os.Parcelable
import app.filemanager.MediaItem

data class BigfileMediaItem(
    val mediaFile: MediaItem,
    var isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mediaFile, flags)
        dest.writeByte(if (isSelected) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BigfileMediaItem> {
            override fun createFromParcel(source: Parcel): BigfileMediaItem {
                // The class loader lets the nested Parcelable be rebuilt; !! throws if the parcel
                // held a null media item.
                val mediaFile = source.readParcelable<MediaItem>(
                    MediaItem::class.java.classLoader
                )!!
                val isSelected =
                    source.readByte() != 0.toByte()
                return BigfileMediaItem(
                    mediaFile, isSelected
                )
            }

            override fun newArray(size: Int): Array<BigfileMediaItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
