/*
 * Loads /proc/<pid>/stat through ProcessFile and splits its contents on whitespace into fields,
 * which are parcelled after the inherited path and contents.
 */
package app.process2

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import java.util.Locale

class ProcessStat : ProcessFile {
    var fields: List<String>

    companion object CREATOR : Parcelable.Creator<ProcessStat> {
        @Throws(IOException::class)
        fun forPid(pid: Int): ProcessStat {
            val path = String.format(Locale.ENGLISH,"/proc/%d/stat", pid)
            return ProcessStat(path)
        }

        override fun createFromParcel(parcel: Parcel): ProcessStat {
            return ProcessStat(parcel)
        }

        override fun newArray(size: Int): Array<ProcessStat?> {
            return arrayOfNulls(size)
        }
    }

    constructor(path: String) : super(path) {
        // Runs after super has filled contents; field 1 is the command name in parentheses, which
        // ProcessCmdline uses.
        this.fields = contents.split(Regex("\\s+"))
    }

    constructor(parcel: Parcel) : super(parcel) {
        // super(parcel) has already read the path and contents, in the same order as the writes
        // below.
        this.fields = parcel.createStringArrayList() ?: ArrayList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeStringList(this.fields)
    }
}
