/*
 * Listener with add and remove hooks, each taking one BigfileMediaItem.
 */
package app.diff.callback

import app.bigfile2.BigfileMediaItem

interface SelectionCallback {
    fun onItemAdded(item: BigfileMediaItem)

    fun onItemRemoved(item: BigfileMediaItem)
}
