/*
 * Holds one app row for a check list: entity or process info, name, selection, optional size, and
 * a NO_CHECK default state.
 */
package app.applock.model

import app.process2.AppProcessInfo
import app.model.AppEntity
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

data class AppCheckItem(
    val appEntity: AppEntity?,
    val progressInfo: AppProcessInfo?,
    val appName: String,
    var selected: Boolean,
    var size: Long?,
    var checkType: CheckState = CheckState.NO_CHECK
)
