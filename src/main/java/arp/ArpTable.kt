package arp

import android.content.Context
import java.io.File

/**
 * The kernel's ARP cache (/proc/net/arp): one entry per IP with the MAC it resolves to. Lines whose
 * MAC is all zeros (incomplete entries) are left out; an unreadable table loads no entries.
 */
class ArpTable {
    class Entry(val ip: String, val mac: String)

    val entries = HashMap<String, Entry>()

    fun load(context: Context) {
        val lines = try {
            source.readLines()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        // Columns: IP address, HW type, Flags, HW address, Mask, Device; the first line is the header.
        for (line in lines.drop(1)) {
            val columns = line.trim().split(Regex("\\s+"))
            if (columns.size >= 4 && columns[3] != "00:00:00:00:00:00") {
                entries[columns[0]] = Entry(columns[0], columns[3])
            }
        }
    }

    companion object {
        var source = File("/proc/net/arp")
    }
}
