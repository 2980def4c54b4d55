/*
 * One row of an APK list: a nullable APK file, installed and header flags, and mutable selection
 * state.
 */
package app.cleanitems

import app.model.ApkFileItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

data class ApkEntityItem(
    val apkEntity: ApkFileItem?,
    val installed: Boolean,
    val header: Boolean,
    var checked: Boolean,
    var type: Int = 0,
    var checkType: CheckState = CheckState.NO_CHECK,
)
