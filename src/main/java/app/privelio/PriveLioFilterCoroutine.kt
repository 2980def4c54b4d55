/*
 * Groups visually similar images from the given list and reports progress through
 * PriveLioManagerImpl.scanState. A first pass decodes bitmaps into the shared BitmapCache for
 * items with no stored features. A second pass compares every pair once and merges matches into
 * numbered groups, with itemIndexes mapping each path to its group. Features are fetched through
 * getOrComputeFeature with the run's featureStore and the database entry, and featureStore goes to
 * syncImageStructDb at the end.
 */
package app.privelio

import app.clean.memory.DuplicateDatabaseFunctions
import app.filemanager.MediaItem
import app.repositories.PriveLioItem
import app.repositories.ScanningInfo
import app.repositories.ScanningState
import app.vectors.Similarity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.math.BigInteger
import kotlin.math.abs

class PriveLioFilterCoroutine(
    private val items: List<MediaItem>
)  {

    /**
     * Progress comes in two halves: the decode pass reports below 50, the pair pass reports 50 to
     * 99, and only the final state reports 100.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val scanningState = ScanningState.SCANNING
        // The cache is shared state, so it is emptied and its counter reset both before the run
        // and after it.
        BitmapCache.cache.clear()
        BitmapCache.cacheSize = 0
        val groups = HashMap<Int, ArrayList<PriveLioItem>>()
        val itemIndexes = HashMap<String, Int>()
        val featureStore = HashMap<String, Similarity>()

        val hundredBig = BigInteger.valueOf(100)
        val twoBig = BigInteger.valueOf(2)

        // This is n!/(2·(n−2)!), the count of unordered pairs n(n−1)/2; for 4 items it is 24/(2·2)
        // = 6.
        val totalPairs =
            PriveLioManagerImpl.factorial(items.size).divide(twoBig.multiply(PriveLioManagerImpl.factorial(items.size - 2)))
        var processedPairs = BigInteger.ZERO

        // Load the stored image features from the database
        val featureMap = DuplicateDatabaseFunctions.getImageStructSet()
        // Returning here skips both the database sync and the final DONE post.
        if (!scope.isActive) return

        for (i in 0 until items.size - 1) {
            val item1 = items[i]
            // Pre-decode bitmap if not in database
            if (featureMap.containsKey(item1.path).not()) {
                val bitmap = PriveLioManagerImpl.decodeSampledBitmap(item1.path)
                if (bitmap != null) {
                    val key = item1.path
                    if (bitmap.byteCount + BitmapCache.cacheSize <= Int.MAX_VALUE) {
                        BitmapCache.cache[key] = bitmap
                        // cacheSize tracks the bytes held, so the eviction below subtracts the
                        // same byteCount.
                        BitmapCache.cacheSize += bitmap.byteCount
                    }
                }
            }
            // Dividing by twice the size keeps this pass under 50: for 4 items, i = 0, 1, 2 gives
            // 0, 12 and 25.
            val preWarmPercent = ((i * 100) / (items.size * 2))
            val currentState1 = PriveLioManagerImpl.scanState.value
            // Posts only on a changed percent, but postValue reaches the main thread later, so
            // value can still show an older percent and a repeat post can happen.
            if (currentState1 == null || currentState1.percent != preWarmPercent) {
                PriveLioManagerImpl.scanState.postValue(
                    ScanningInfo(
                        scanningState,
                        preWarmPercent,
                        PriveLioManagerImpl.groups
                    )
                )
            }
        }

        // Each pair (i, j) with j > i is visited once; a cancelled scope breaks out of both loops.
        outer@ for (i in 0 until items.size - 1) {
            val item1 = items[i]
            if (!scope.isActive) break@outer

            for (j in i + 1 until items.size) {
                if (!scope.isActive) break@outer

                // Counted before any skip, so a skipped pair is still reflected at the next
                // progress update.
                processedPairs = processedPairs.add(BigInteger.ONE)
                val item2 = items[j]
                val tolerance = PriveLioManagerImpl.NO_GROUP
                // A tolerance of -1 compares every pair; any other value limits comparison to
                // pairs whose modified times differ by at most that amount.
                if (tolerance == -1 || abs(item1.modified - item2.modified) <= tolerance) {
                    val sim1 = PriveLioManagerImpl.getOrComputeFeature(featureStore, item1.path, featureMap[item1.path])
                    val sim2 = PriveLioManagerImpl.getOrComputeFeature(featureStore, item2.path, featureMap[item2.path])

                    // A pair lacking a feature stays ungrouped, and continue also skips this
                    // pair's progress update.
                    if (sim1 == null || sim2 == null) continue

                    val pctA = sim1.score
                    val pctB = sim2.score
                    val isSameImage = sim1.isSimilar(sim2)

                    if (isSameImage) {
                        // Both items already belong to the same group
                        if (itemIndexes.containsKey(item1.path) && itemIndexes.containsKey(item2.path) && itemIndexes[item1.path] == itemIndexes[item2.path]) continue
                        // Neither item is grouped yet, so the pair starts a new group.
                        if (!itemIndexes.containsKey(item1.path) && !itemIndexes.containsKey(item2.path)) {
                            // Merged groups are removed, so the next free index follows the largest key.
                            val index = (groups.keys.maxOrNull() ?: -1) + 1
                            itemIndexes[item1.path] = index
                            itemIndexes[item2.path] = index
                            groups[index] = arrayListOf(PriveLioItem(item1, pctA), PriveLioItem(item2, pctB))
                        } else if (itemIndexes.containsKey(item1.path) && itemIndexes.containsKey(item2.path)) {
                            val index = itemIndexes[item1.path]!!
                            val oldIndex = itemIndexes[item2.path]!!
                            groups[index]!!.addAll(groups.remove(oldIndex)!!)
                            for (entry in itemIndexes.entries) if (entry.value == oldIndex) entry.setValue(index)
                        } else if (itemIndexes.containsKey(item1.path)) {
                            val index = itemIndexes[item1.path]!!
                            groups[index]!!.add(PriveLioItem(item2, pctB))
                            itemIndexes[item2.path] = index
                        } else {
                            val index = itemIndexes[item2.path]!!
                            groups[index]!!.add(PriveLioItem(item1, pctA))
                            itemIndexes[item1.path] = index
                        }
                    }
                }

                // Halved and shifted into 50 to 99: with 6 pairs, after 3 the ratio is 50 and the
                // post is 75; the cap keeps 100 for the final state.
                val intermediate = processedPairs.multiply(hundredBig).divide(totalPairs)
                val newPercent = kotlin.math.min(99, intermediate.toInt() / 2 + 50)
                val currentState = PriveLioManagerImpl.scanState.value
                if (currentState == null || currentState.percent != newPercent) {
                    PriveLioManagerImpl.scanState.postValue(
                        ScanningInfo(
                            scanningState,
                            newPercent,
                            PriveLioManagerImpl.groups
                        )
                    )
                }
            }
            // Evict processed item1 from cache to save memory
            val removed = BitmapCache.cache.remove(item1.path)
            if (removed != null) {
                BitmapCache.cacheSize -= removed.byteCount
            }
        }
        // Features computed in this run are written back only when the scan was not cancelled.
        if (scope.isActive) {
            DuplicateDatabaseFunctions.syncImageStructDb(featureMap, featureStore)
        }
        // A cancelled run also reaches this point, so the DONE state then carries the groups found
        // so far.
        BitmapCache.cache.clear() // Ensure cache is cleared at the end
        BitmapCache.cacheSize = 0
        // The final state carries this run's local groups, while progress updates carry
        // PriveLioManagerImpl.groups.
        PriveLioManagerImpl.scanState.postValue(ScanningInfo(ScanningState.DONE, 100, groups))
    }
}
