/*
 * Carries one media entry between Android components as a Parcelable. writeToParcel flattens the
 * six values, and the nested creator, exposed as CREATOR, rebuilds them in the same order.
 */
package app.filemanager

import android.os.Parcel
import android.os.Parcelable

/**
 * One file found on storage: its name, size in bytes, modified time in ms, absolute path and
 * content URI.
 */
open class MediaItem constructor(
    val title: String, size: Long, dateModified: Long,
    absoluteFilePath: String, val uri: String, val index: Int
) : Parcelable {
    open val size: Long = size
    open val modified: Long = dateModified
    open val path: String = absoluteFilePath

    /**
     * Writes the values in exactly the order createFromParcel reads them back; the three open
     * properties are what get written, so a subclass override is what gets parcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        parcel.writeString(title)
        parcel.writeLong(size)
        parcel.writeLong(modified)
        parcel.writeString(path)
        parcel.writeString(uri)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int = 0
    class MediaItemCreator : Parcelable.Creator<MediaItem?> {
        override fun createFromParcel(parcel: Parcel): MediaItem? {
            // Reads title, size, modified, path, uri and index in write order; a null string in
            // the parcel makes !! throw.
            return MediaItem(
                parcel.readString()!!, parcel.readLong(), parcel.readLong(),
                parcel.readString()!!, parcel.readString()!!, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: MediaItemCreator = MediaItemCreator()
    }
}
