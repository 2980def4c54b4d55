/*
 * Contract with one no-argument method, onDismiss, for notifying a host.
 */
package app.bigfile.dialog

interface DialogHost {
    fun onDismiss(): Unit
}
