/*
 * A callback that a dialog calls when the user confirms a deletion.
 */
package appmanager

interface DeleteListener {

    fun onDelete()
}
