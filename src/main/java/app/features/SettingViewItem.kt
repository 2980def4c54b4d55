/*
 * One row of the settings list; syncSettingItems swaps rows via copy to change isEnable.
 */
package app.features

data class SettingViewItem(
    val id: SettingItemType,
    val title: String,
    val description: String = "",
    val isSwitchable: Boolean = false,
    val isHeader: Boolean = false,
    val isLastItem: Boolean = false,
    val isEnable: Boolean = false
)
