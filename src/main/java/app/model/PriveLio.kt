/*
 * Wraps a PriveLioItem with a selection flag and a quality score, joins the PriveLio2 hierarchy,
 * and writes itself to a Parcel by hand.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.repositories.PriveLioItem

data class PriveLio (
    val priveLioItem: PriveLioItem,
    var selected: Boolean,
    var quality: Double
) : PriveLio2(), Parcelable {

    /**
     * Compares selection, quality and file path; any other PriveLio2 subtype never matches.
     */
    override fun isSameItem(other: PriveLio2): Boolean {
        if(other is PriveLio) {
            if(other.selected != this.selected) return false
            if(other.quality != this.quality) return false
            // Only the media file path identifies the wrapped item, so two different PriveLioItem
            // objects with the same path count as the same.
            if(other.priveLioItem.mediaFile.path != this.priveLioItem.mediaFile.path) return false
            return true
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(priveLioItem, flags)
        // The Boolean is stored as one byte, 1 or 0, and reading treats any non-zero byte as true.
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeDouble(quality)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriveLio> {
        override fun createFromParcel(parcel: Parcel): PriveLio {
            // The !! throws if the nested item reads back as null, so a PriveLio is never built
            // without one.
            return PriveLio(
                parcel.readParcelable<PriveLioItem>(PriveLioItem::class.java.classLoader)!! ,
                parcel.readByte() != 0.toByte(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<PriveLio?> {
            return arrayOfNulls(size)
        }
    }

}
