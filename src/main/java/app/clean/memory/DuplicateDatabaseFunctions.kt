/*
 * Keeps the stored image-struct table in step with a fresh scan. getImageStructSet loads every
 * stored row into a map keyed by image path. syncImageStructDb compares that map with the scanned
 * path-to-Similarity map, deletes paths the scan no longer has and inserts rows for newly scanned
 * paths. A path found in both maps is left as stored, so a changed Similarity for an existing
 * image is not rewritten.
 */
package app.clean.memory

import app.database.ImageStructEntity
import app.vectors.Similarity
import com.example.antivirus.applock.clean.database.DatabaseHelper

class DuplicateDatabaseFunctions {
    companion object {
        /**
         * This is read once when the companion is initialised, so DatabaseHelper.instance must
         * already be set by the time this class is first used.
         */
        private val imageStructDao = DatabaseHelper.instance!!.getImageStructDao()

        suspend fun getImageStructSet(): HashMap<String, ImageStructEntity> {
            val set = HashMap<String, ImageStructEntity>()
            val dao = DatabaseHelper.instance!!.getImageStructDao()
            for (imageStruct in dao.getAll()) {
                set[imageStruct.imgPath] = imageStruct
            }
            return set
        }

        suspend fun syncImageStructDb(dbSet: HashMap<String, ImageStructEntity>, mapScanned: HashMap<String, Similarity>) {
            val imagePathsToDelete = ArrayList<String>()
            val toAdd = HashMap<String, Similarity>()
            for ((key) in dbSet) { // Delete images which were deleted from disk
                if (!mapScanned.containsKey(key)) {
                    imagePathsToDelete.add(key)
                }
            }
            for ((key, value) in mapScanned) { // Add new images
                if (!dbSet.containsKey(key)) {
                    toAdd[key] = value
                }
            }
            val structsToAdd = ArrayList<ImageStructEntity>(toAdd.size)
            for ((key, value) in toAdd) {
                // Each new row holds the path, the Similarity score and its serialized form.
                val newImageStruct = ImageStructEntity(key, value.score, value.serialize())
                structsToAdd.add(newImageStruct)
            }
            if (imagePathsToDelete.size > 0) {
                imageStructDao.deleteByPaths(imagePathsToDelete)
            }
            if (structsToAdd.size > 0) {
                imageStructDao.insert(structsToAdd)
            }
        }

    }
}
