/*
 * Pairs an app entity with a checked flag, unchecked by default.
 */
package app.boost.model

import app.model.AppEntity

data class AddIgnoreBoostModel(
    val appEntity: AppEntity,
    val isCheck: Boolean = false
)
