/*
 * Pairs an app-lock model with list row state: check flag, header marker and CheckState.
 */
package app.viewitem

import app.model.AppLockItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

data class AppLockViewItem(
    val appLockItem: AppLockItem,
    var checked: Boolean,
    val isHeader: Boolean,
    var checkType: CheckState
)
