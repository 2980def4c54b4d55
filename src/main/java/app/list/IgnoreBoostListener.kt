/*
 * Receives the item whose iconImage was tapped in IgnoreBoostAdapter.
 */
package app.list

import app.boost.model.AddIgnoreBoostModel as IgnoreBoostItemModel

interface IgnoreBoostListener {
    fun onIgnoreItemClicked(ignoreBoostItemModel: IgnoreBoostItemModel)
}
