/*
 * Holds one colon-separated process table entry as pid, name and detail. It is parsed from a text
 * line and written back through toString and Parcels in that same field order.
 */
package app.process2

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class ProcessRecord : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProcessRecord> {
        override fun createFromParcel(parcel: Parcel): ProcessRecord {
            return ProcessRecord(parcel)
        }

        override fun newArray(size: Int): Array<ProcessRecord?> {
            return arrayOfNulls(size)
        }
    }

    val pid: Int
    val name: String
    val detail: String

    constructor(line: String) {
        // "123:foo,bar:x" gives pid 123, name "foo,bar" and detail "x". Fewer than three parts or
        // a non-numeric pid throws, and any parts after the third are dropped.
        val parts = line.split(":")
        this.pid = parts[0].toInt()
        this.name = parts[1]
        this.detail = parts[2]
    }

    constructor(parcel: Parcel) {
        pid = parcel.readInt()
        name = parcel.readString() ?: ""
        detail = parcel.readString() ?: ""
    }

    override fun toString(): String {
        return String.format(Locale.ENGLISH, "%d:%s:%s", pid, name, detail)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pid)
        dest.writeString(name)
        dest.writeString(detail)
    }

    override fun describeContents(): Int {
        return 0
    }
}
