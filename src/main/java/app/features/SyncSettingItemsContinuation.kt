/*
 * Reconciles a copy of the settings list with ScanPreferences for seven row types, each paired
 * with one preference. It then hands the list to the ViewModel's LiveData. Each block finds its
 * row and replaces it with a copy only when the flag differs, recording that a change happened.
 */
package app.features

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.repositories.ScanPreferences

// Brings each toggle item's enabled state in line with the stored settings and publishes the list on the main thread if anything changed.
suspend fun CoroutineScope.syncSettingItems(
    items: ArrayList<SettingViewItem>,
    viewModel: SettingScreenViewModel,
) {
    val settings: ScanPreferences = viewModel.settings
    var isChanged = false

    // indexOfFirst yields -1 for an absent row, and takeIf turns that into null so the block is
    // skipped. With duplicate ids, only the first matching row is updated.
    items.indexOfFirst { it.id == SettingItemType.NOTIFICATION_TOGGLE }.takeIf { it != -1 }?.let { index ->
        if(items[index].isEnable != settings.isAutoScanEnabled) {
            // Rows are immutable data classes, so the flag changes by swapping in a copy at the
            // same index.
            items[index] = items[index].copy(isEnable = settings.isAutoScanEnabled)
            isChanged = true
        }
    }

    items.indexOfFirst { it.id == SettingItemType.CLEAN_NOTIFICATIONS }.takeIf { it != -1 }?.let { index ->
        if(items[index].isEnable != settings.isFirstLaunch) {
            items[index] = items[index].copy(isEnable = settings.isFirstLaunch)
            isChanged = true
        }
    }

    items.indexOfFirst { it.id == SettingItemType.CLEAN_RESIDUAL_JUNK_REMOVAL }.takeIf { it != -1 }?.let { index ->
        if(items[index].isEnable != settings.isNotificationEnabled) {
            items[index] = items[index].copy(isEnable = settings.isNotificationEnabled)
            isChanged = true
        }
    }

    items.indexOfFirst { it.id == SettingItemType.BATTERY_SAVER_SKIP_ALL_PERMISSION }.takeIf { it != -1 }?.let { index ->
        if(items[index].isEnable != settings.isLowStorageAlert) {
            items[index] = items[index].copy(isEnable = settings.isLowStorageAlert)
            isChanged = true
        }
    }

    items.indexOfFirst { it.id == SettingItemType.CPU_COOLER_SKIP_ALL_PERMISSION }.takeIf { it != -1 }?.let { index ->
        if(items[index].isEnable != settings.isRatingShown) {
            items[index] = items[index].copy(isEnable = settings.isRatingShown)
            isChanged = true
        }
    }

    items.indexOfFirst { it.id == SettingItemType.ANTIVIRUS_REAL_TIME_PROTECTION }.takeIf { it != -1 }?.let { index ->
        if(items[index].isEnable != settings.isBatterySaver) {
            items[index] = items[index].copy(isEnable = settings.isBatterySaver)
            isChanged = true
        }
    }

    items.indexOfFirst { it.id == SettingItemType.BOOST_SKIP_ALL_PERMISSION }.takeIf { it != -1 }?.let { index ->
        if(items[index].isEnable != settings.isDarkModeEnabled) {
            items[index] = items[index].copy(isEnable = settings.isDarkModeEnabled)
            isChanged = true
        }
    }

    // isActive drops results from a run the ViewModel already cancelled for newer settings.
    // Setting LiveData.value must happen on the main thread, hence withContext. When nothing
    // changed, no emission reaches observers.
    if (isActive && isChanged) withContext(Dispatchers.Main) { viewModel.itemsLiveData.value = items }
}
