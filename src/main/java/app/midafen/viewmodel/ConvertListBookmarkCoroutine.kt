/*
 * Rebuilds the displayed bookmark list and publishes it on the main thread: four fixed shortcut
 * items, then one view item per bookmark, then the add-more item. View items already in
 * displayBookmarks are reused, or copied with a new deleting flag. Scope activity is checked for
 * each bookmark and again before publishing, so a cancelled run leaves the shown list unchanged.
 */
package app.midafen.viewmodel

import app.model.MidaFenBookmarkItem
import app.midafen.MidaFenBookmarkViewItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class ConvertListBookmarkCoroutine(private val scope: CoroutineScope, private val viewModel: MidaFenViewModel, private val bookmarks: List<MidaFenBookmarkItem>, private val forceUpdate: Boolean) {

    suspend fun run() {
        val displayBookmark: ArrayList<MidaFenBookmarkViewItem> = arrayListOf()

        // Earlier view items are matched to bookmarks with == through a linear search for each
        // bookmark.
        val oldBookmark = viewModel.displayBookmarks.value ?: emptyList()

        displayBookmark.add(viewModel.youtubeBookmark)
        displayBookmark.add(viewModel.googleBookmark)
        displayBookmark.add(viewModel.facebookBookmark)
        displayBookmark.add(viewModel.instagramBookmark)
        for (i in bookmarks) {
            // After cancellation the loop keeps going but adds nothing, and the partial list is
            // later discarded by the publish check.
            if (scope.isActive) {
                val oldItem = oldBookmark.firstOrNull { it.midaFenBookmarkItem == i }

                if (oldItem == null) {
                    displayBookmark.add(MidaFenBookmarkViewItem(i, isDeleting = forceUpdate))
                } else {
                    // With forceUpdate true, an old item whose isDeleting is false is rebuilt with
                    // its default flag and favicon resource kept.
                    if (oldItem.isDeleting != forceUpdate) {
                        displayBookmark.add(
                            MidaFenBookmarkViewItem(
                                midaFenBookmarkItem = oldItem.midaFenBookmarkItem,
                                isDefault = oldItem.isDefault,
                                faviconRes = oldItem.faviconRes,
                                isDeleting = forceUpdate
                            )
                        )
                    } else {
                        // The flag already matches, so the same instance is kept.
                        displayBookmark.add(oldItem)
                    }
                }
            }
        }
        // For example, two bookmarks give seven entries, with add-more always last.
        displayBookmark.add(viewModel.addMoreBookmark)
        if (scope.isActive) {
            withContext(Dispatchers.Main) {
                viewModel.displayBookmarks.value = displayBookmark
            }
        }
    }
}
