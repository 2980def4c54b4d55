package app.cleanitems

import app.model.ApkFileItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

/**
 * The var fields count in equals and hashCode, so editing them changes equality.
 */
data class ApkEntityItemRecycleView(
    val apkEntity: ApkFileItem?,
    val isInstalled: Boolean,
    val isHeader: Boolean,
    var checked: Boolean,
    var type: Int = 0,
    var checkType: CheckState = CheckState.NO_CHECK,
)
