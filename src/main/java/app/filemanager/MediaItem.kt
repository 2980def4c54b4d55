package app.filemanager

import android.os.Parcel
import android.os.Parcelable

class MediaItem constructor(
    val path: String?, val modifiedTime: Long,
    val size: Long, val name: String?, val mimeType: String?, val index: Int
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        parcel.writeString(path)
        parcel.writeLong(modifiedTime)
        parcel.writeLong(size)
        parcel.writeString(name)
        parcel.writeString(mimeType)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int = 0
    class MediaItemCreator : Parcelable.Creator<MediaItem?> {
        override fun createFromParcel(parcel: Parcel): MediaItem? {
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
