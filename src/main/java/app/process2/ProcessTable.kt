/*
 * Parses a file of pid:name:detail lines into ProcessRecords and looks up a record by process
 * name, parcelling the records after the inherited path and contents.
 */
package app.process2

import android.os.Parcel
import android.os.Parcelable

class ProcessTable : ProcessFile {
    companion object CREATOR : Parcelable.Creator<ProcessTable> {
        override fun createFromParcel(parcel: Parcel): ProcessTable {
            return ProcessTable(parcel)
        }

        override fun newArray(size: Int): Array<ProcessTable?> {
            return arrayOfNulls(size)
        }
    }

    val records: MutableList<ProcessRecord> = ArrayList()

    constructor(path: String) : super(path) {
        for(s in contents.split("\n")) {
            try {
                // Lines that ProcessRecord rejects, such as those with fewer than three parts, are
                // skipped.
                records.add(ProcessRecord(s))
            }
            catch (e: Exception) {
                // ignore malformed lines
            }
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        val recs = parcel.createTypedArrayList(ProcessRecord)
        recs?.forEach { records.add(it) }
    }

    fun findRecord(name: String): ProcessRecord? {
        // Names are comma-separated lists and the first exact match wins, so "a" matches "a,b" but
        // not "ab"; no match gives null.
        val rec = records.find { r -> r.name.split(",").any { n -> n == name } }
        return rec
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeTypedList(records)
    }
}
