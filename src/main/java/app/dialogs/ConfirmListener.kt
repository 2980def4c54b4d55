/*
 * Callback that ConfirmCleanDialog runs when the user confirms the clean.
 */
package app.dialogs

interface ConfirmListener {

    fun onConfirm()
}
