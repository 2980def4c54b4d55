package app.process2

/**
 * A /proc/<pid> entry; the package of an app process is its process name up to the first ':'
 * (":remote"-style suffixes name the app's extra processes).
 */
class PidEntry(pid: Int) : ProcessCmdline(pid) {
    fun readPackageName(): String = processName.substringBefore(':')
}
