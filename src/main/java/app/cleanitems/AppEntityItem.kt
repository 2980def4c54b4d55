/*
 * Pairs an AppEntity with a mutable checked flag for selectable lists.
 */
package app.cleanitems

import app.model.AppEntity

data class AppEntityItem(
    val appEntity: AppEntity,
    var checked: Boolean,
)
