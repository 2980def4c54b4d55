/*
 * Rebuilds the flat notification list for DraroTorMainViewModel, grouping consecutive
 * notifications of one package under a header whose count is the group size. With a previous list,
 * headers keep their earlier state by package, entries of collapsed groups go to
 * selectedNotifications instead of the list, and expanded entries keep their earlier check flag by
 * id. The result is published on Main only if the coroutine is still active.
 */
package app.solvevex

import app.lock.item.DraroTorInfoViewItem
import app.model.DraroTorInfo
import com.example.antivirus.applock.clean.ScanStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Grouping follows input order, so a package that reappears after another gets a second header;
 * e.g. A1, A2, B1 with no previous list yields header A (count 2), A1, A2, header B (count 1), B1.
 */
suspend fun CoroutineScope.refreshList(
    viewModel: DraroTorMainViewModel,
    notifications: List<DraroTorInfo>
) {
    val notificationInfoViewItems = arrayListOf<DraroTorInfoViewItem>()
    // finding the header to replace this header
    var currentPackageName = ""

    var currentHeader: DraroTorInfoViewItem? = null
    var groupCount = 0

    // previous results in view model
    val previousList = viewModel.notificationsLive.value
    if (previousList != null) {
        // previous headers
        val previousHeaders = arrayListOf<DraroTorInfoViewItem>()

        previousList.forEach {
            if (it.isHeader) previousHeaders.add(it)
        }

        val mapHeaders = hashMapOf<String, DraroTorInfoViewItem>()

        previousHeaders.forEach { header ->
            mapHeaders[header.draroTorInfo.appEntity.pkgName] = header
        }

        notifications.forEach { result ->
            if (currentPackageName != result.appEntity.pkgName) {
                // update count of previous header
                currentHeader?.count = groupCount

                // update package name
                currentPackageName = result.appEntity.pkgName

                // add new header
                currentHeader =
                    if (currentPackageName in mapHeaders) mapHeaders[currentPackageName]?.copy()
                    else DraroTorInfoViewItem(result, isCheck = false, isHeader = true)
                notificationInfoViewItems.add(currentHeader!!)

                // reset group count
                groupCount = 0
            }
            currentHeader?.apply {
                if (!isOpen) {
                    // The id check stops a repeated refresh from inserting the same notification
                    // twice.
                    withContext(Dispatchers.Main) {
                        if (viewModel.selectedNotifications.none { it.draroTorInfo.id == result.id }) {
                            viewModel.selectedNotifications.add(
                                0,
                                DraroTorInfoViewItem(
                                    draroTorInfo = result,
                                    isCheck = false
                                )
                            )
                        }
                    }
                } else {
                    val item = viewModel.notificationsLive.value?.find {
                        it.draroTorInfo.id == result.id
                    }
                    val isCheckNotificationItem = item?.isCheck ?: false

                    val draroTorInfoViewItem =
                        DraroTorInfoViewItem(result, isCheckNotificationItem)
                    // One unchecked child clears the header's check flag; nothing here sets it
                    // back to checked.
                    if (!draroTorInfoViewItem.isCheck) this.isCheck = false

                    notificationInfoViewItems.add(draroTorInfoViewItem)
                }
                // Hidden children of a collapsed group still count toward the header count.
                groupCount += 1
            }
        }

        // Sets the last group's count, which the loop only writes when the package changes.
        currentHeader?.count = groupCount
    } else {
        notifications.forEach { result ->
            if (currentPackageName != result.appEntity.pkgName) {
                // update count of previous header
                currentHeader?.count = groupCount

                // add new header
                currentHeader = DraroTorInfoViewItem(result, isCheck = false, isHeader = true)
                notificationInfoViewItems.add(currentHeader!!)

                // update package name
                currentPackageName = result.appEntity.pkgName

                // reset group count
                groupCount = 0
            }
            groupCount += 1
            val viewItem = DraroTorInfoViewItem(result, isCheck = false)
            notificationInfoViewItems.add(viewItem)
        }

        currentHeader?.count = groupCount
    }

    // A cancelled refresh drops its result; values are set on Main because LiveData setValue
    // requires the main thread.
    if (isActive) {
        withContext(Dispatchers.Main) {
            viewModel.scanState.value = ScanStatus.DONE
            viewModel.notificationsLive.value = notificationInfoViewItems
            viewModel.notificationsMediator.value = notificationInfoViewItems
        }
    }
}
