/*
 * Describes an app by name, package, size and description, with changeable cache size,
 * modification time and version. Parcelable is written by hand, so the write and read methods must
 * agree field for field.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class AppEntity(
    val name: String,
    val pkgName: String,
    val size: Long,
    val description: String,
    var cacheSize: Long = 0L,
    var dateModifier: Long = 0L,
    var version: String = ""
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly; reordering
     * either side shifts values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(pkgName)
        parcel.writeLong(size)
        parcel.writeString(description)
        parcel.writeLong(cacheSize)
        parcel.writeLong(dateModifier)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppEntity> {
        override fun createFromParcel(parcel: Parcel): AppEntity {
            // A null string read back becomes an empty string, which keeps the non-null properties
            // valid.
            return AppEntity(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<AppEntity?> {
            return arrayOfNulls(size)
        }
    }

}
