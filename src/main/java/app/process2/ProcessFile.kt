/*
 * Reads a file's text once, at construction, into contents and serves it from memory, so length()
 * reports the cached character count, not the file size on disk. Parcelling writes the absolute
 * path and then the contents, and subclasses append their own data after both.
 */
package app.process2

import android.os.Parcel
import android.os.Parcelable
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

open class ProcessFile : File, Parcelable {
    var contents: String = ""

    override fun length(): Long {
        return contents.length.toLong()
    }

    /**
     * readFile can throw IOException, for example FileNotFoundException for a missing path, so
     * construction fails instead of yielding empty contents.
     */
    constructor(path: String) : super(path) {
        contents = CREATOR.readFile(path)
    }

    /**
     * Restores the parcelled path and takes contents from the parcelled copy without reading the
     * file.
     */
    constructor(parcel: Parcel) : super(parcel.readString() ?: "") {
        contents = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(absolutePath)
        parcel.writeString(contents)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessFile> {
        override fun createFromParcel(parcel: Parcel): ProcessFile {
            return ProcessFile(parcel)
        }

        override fun newArray(size: Int): Array<ProcessFile?> {
            return arrayOfNulls(size)
        }

        @Throws(IOException::class)
        fun readFile(path: String): String {
            var contents = ""
            var separator = ""
            val sb = StringBuilder()
            val br = BufferedReader(FileReader(path))
            try {
                var line = br.readLine()
                while (line != null) {
                    sb.append(separator).append(line)
                    line = br.readLine()
                    separator = "\n"
                }
                contents = sb.toString()
            } finally {
                br.close()
            }
            return contents
        }
    }
}
