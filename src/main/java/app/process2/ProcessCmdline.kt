/*
 * Finds a process's name from its pid by reading /proc/<pid>/cmdline, falls back to the command
 * field of the stat file, and carries the pid and name across Parcels.
 */
package app.process2

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

open class ProcessCmdline : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProcessCmdline> {
        override fun createFromParcel(parcel: Parcel): ProcessCmdline {
            return ProcessCmdline(parcel)
        }

        override fun newArray(size: Int): Array<ProcessCmdline?> {
            return arrayOfNulls(size)
        }
    }

    val pid: Int
    var processName: String

    constructor(pid: Int) {
        this.pid = pid

        var name = ""
        try {
            val path = String.format(Locale.ENGLISH,"/proc/%d/cmdline", pid)
            val cmdline = ProcessFile.readFile(path)
            // cmdline separates arguments with NUL bytes; trim strips them only at both ends, so
            // inner separators stay.
            name = cmdline.trim('\u0000')
            if(name.isEmpty()) {
                // Kernel threads have an empty cmdline; stat field 1 holds the command in
                // parentheses, so "(kworker)" becomes "kworker".
                val stat = ProcessStat.forPid(pid).fields[1]
                name = (stat.replace("(","")).replace(")","")
            }
        }
        catch (e: Exception) {}
        
        this.processName = name
    }

    constructor(parcel: Parcel) : this(parcel.readInt()) {
        this.processName = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pid)
        dest.writeString(processName)
    }

    override fun describeContents(): Int = 0
}
