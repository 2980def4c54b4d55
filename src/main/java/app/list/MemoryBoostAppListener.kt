/*
 * Receives the row item tapped in MemoryBoostAppAdapter.
 */
package app.list

import app.boost.model.AddIgnoreBoostModel

interface MemoryBoostAppListener {
    fun onAppClicked(item: AddIgnoreBoostModel)
}
