package app.browser.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.database.MidaFenBookmarkEntity
import app.model.MidaFenBookmarkItem
import app.repositories.TrashRepository
import com.example.antivirus.applock.clean.database.DatabaseHelper

/**
 * Maps TrashRepository calls onto bookmarks and search suggestions. restoreItem updates a
 * bookmark's favicon, getTrashSize inserts one, deleteTrashItem deletes one and emptyTrash loads
 * suggestions.
 */
class BrowserRepositoryImpl : TrashRepository {

    private val suggestionRepository: GoogleSuggestion = GoogleSuggestion()

    /**
     * DatabaseHelper.instance must be set before any call here, or the !! throws.
     */
    private val dao get() = DatabaseHelper.instance!!.getMidaFenBookmarkDao()

    override val trashItemsLive: LiveData<List<MidaFenBookmarkItem>>
        get() = dao.observeAll().map { list -> list.map { MidaFenBookmarkItem(it.id, it.title, it.url, it.faviconPath) } }

    override suspend fun restoreItem(select: MidaFenBookmarkItem) {
        dao.updateFaviconPath(select.id, select.faviconPath)
    }

    /**
     * Returns the row id of the inserted bookmark, not a byte size.
     */
    override suspend fun getTrashSize(select: MidaFenBookmarkItem): Long =
        dao.insert(MidaFenBookmarkEntity(select.id, select.title, select.url, select.faviconPath))

    /**
     * Exposes suggestions that emptyTrash fills for its text.
     */
    override val trashPathsLive: LiveData<List<String>>
        get() = suggestionRepository.suggestions

    override suspend fun deleteTrashItem(select: MidaFenBookmarkItem) {
        dao.delete(MidaFenBookmarkEntity(select.id, select.title, select.url, select.faviconPath))
    }

    override suspend fun emptyTrash(path: String) {
        suggestionRepository.loadXmlFromGoogleSuggestion(path)
    }
}
