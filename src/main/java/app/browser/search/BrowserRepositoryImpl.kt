package app.browser.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.clean.memory.BookmarkMapper
import app.database.MidaFenBookmarkEntity
import app.model.MidaFenBookmarkItem
import app.repositories.TrashRepository
import com.example.antivirus.applock.clean.database.DatabaseHelper

/**
 * Maps TrashRepository calls onto bookmarks and search suggestions. restoreItem updates a
 * bookmark, getTrashSize inserts one, and emptyTrash loads suggestions.
 */
class BrowserRepositoryImpl : TrashRepository {

    private val suggestionRepository: GoogleSuggestion = GoogleSuggestion()

    /**
     * DatabaseHelper.instance must be set before any call here, or the !! throws.
     */
    override fun getTrashItemsLive(): LiveData<List<MidaFenBookmarkItem>> = Transformations.map(
        DatabaseHelper.instance!!.bookmarkDao().getAllBookmarks(),
        BookmarkMapper)

    override suspend fun restoreItem(item: MidaFenBookmarkItem) {
        val entity = MidaFenBookmarkEntity(item.id, item.title,
            item.url, item.faviconPath)
        DatabaseHelper.instance!!.bookmarkDao().updateBookmark(entity)
    }


    /**
     * Returns insertBookmark's Long result for the inserted bookmark, not a byte size.
     */
    override suspend fun getTrashSize(item: MidaFenBookmarkItem): Long {
        val entity = MidaFenBookmarkEntity(item.id, item.title,
            item.url, item.faviconPath)
        return DatabaseHelper.instance!!.bookmarkDao().insertBookmark(entity)
    }

    /**
     * Exposes suggestions that emptyTrash fills for its text.
     */
    override fun getTrashPathsLive() = suggestionRepository.suggestions

    override suspend fun deleteTrashItem(item: MidaFenBookmarkItem) {
        DatabaseHelper.instance!!.bookmarkDao().deleteBookmark(item.id, item.faviconPath)
    }

    override suspend fun emptyTrash(trashPath: String) {
        suggestionRepository.loadXmlFromGoogleSuggestion(trashPath)

    }
}
