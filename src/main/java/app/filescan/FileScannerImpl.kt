/*
 * Collects the files inside sibling package folders of the external app-data root, then reports
 * progress to a LiveData over a random 10–19 second span. Progress advances once per sibling
 * folder, or in ten fixed steps when no files turned up. Every update is posted on the main
 * thread, with an empty item list and zero count.
 */
package app.filescan

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FileScannerImpl : FileScanner {
    /**
     * Written only inside the Main dispatcher below, as LiveData.setValue requires.
     */
    override val results = MutableLiveData<FileScanningInfo>()

    override suspend fun scanFiles(context: Context) = withContext(Dispatchers.IO) {
        // Never filled, so every update shares this same empty list.
        val result = arrayListOf<FileScanItem>()
        val appContext = context.applicationContext
        val appMapFiles: HashMap<String, List<File>> = hashMapOf()
        // E.g. .../Android/data/<package>/files/tmp; null when external storage is unavailable,
        // leaving the map empty.
        var path = appContext.getExternalFilesDir("tmp")?.absolutePath
        if (path != null) {
            // Cutting at the package name gives the shared parent, e.g. .../Android/data/.
            val idxPackageName = path.indexOf(appContext.packageName)
            if (idxPackageName != -1) {
                // Parent directory that holds the per-package folders
                val rootDir = File(path.substring(0, idxPackageName))
                rootDir.takeIf { it.canRead() }?.listFiles()?.forEach { file ->
                    val fileName = file.name
                    if (file.isDirectory && !file.isHidden && !file.absolutePath.contains(appContext.packageName)) {
                        // Recursive walk keeps regular files only; an empty folder still becomes a
                        // key.
                        appMapFiles[fileName] = file.walkTopDown().filter { it.isFile }.toList()
                    }
                }
            }
        }

        val allFiles = arrayListOf<File>()
        appMapFiles.forEach { (_, files) ->
            allFiles.addAll(files)
        }
        val countFiles = allFiles.size
        val countVirus = 0
        var scanned = 0
        // nextInt excludes 20, so 10000 to 19000 ms.
        val time = Random.nextInt(10, 20) * 1000
        if (countFiles > 0) {
            appMapFiles.keys.forEach { key ->
                delay((time / appMapFiles.keys.size).toLong())
                scanned++
                withContext(Dispatchers.Main) {
                    // Integer percent: with 3 keys, 33, 66, then 100.
                    results.value = FileScanningInfo(
                        scanned * 100 / appMapFiles.keys.size,
                        itemScanning = FileScanItem(key, File(key), false),
                        summaryData = SummaryData(
                            listFiles = result,
                            countVirus = countVirus))
                }
            }
        } else {
            // Ten steps posting 10 through 100.
            for (value in 1..10) {
                delay((time / 10).toLong())
                withContext(Dispatchers.Main) {
                    results.value = FileScanningInfo(
                        value * 10,
                        itemScanning = null,
                        summaryData = SummaryData(
                            listFiles = result,
                            countVirus = countVirus))
                }
            }
            withContext(Dispatchers.Main) {
                results.value = FileScanningInfo(
                    100,
                    itemScanning = null,
                    summaryData = SummaryData(
                        listFiles = result,
                        countVirus = countVirus))
            }
        }
    }
}
