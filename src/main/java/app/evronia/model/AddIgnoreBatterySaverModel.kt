package app.evronia.model

import app.model.AppEntity

/**
 * Items start unchecked; isCheck is part of equality, so a toggled copy is not equal.
 */
data class AddIgnoreBatterySaverModel(
    val appEntity: AppEntity,
    val isCheck: Boolean = false
)

/** A row of the battery saver's ignore list: the same app-and-check pair. */
typealias AppToggleEvent = AddIgnoreBatterySaverModel
