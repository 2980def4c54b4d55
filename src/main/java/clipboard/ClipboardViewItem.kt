/*
 * List entry wrapping a clipboard item with mutable selection state and a check state that starts
 * as NO_CHECK.
 */
package clipboard

import app.model.ClipboardItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

data class ClipboardViewItem (
    val clipboardItem: ClipboardItem,
    var checked: Boolean,
    var checkType: CheckState = CheckState.NO_CHECK
    )
