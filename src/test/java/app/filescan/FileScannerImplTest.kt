package app.filescan

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.awaitOffMain
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileScannerImplTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fileScanWalksTheOtherAppsFoldersBesideItsOwnAndEndsAt100WithNoVirus() {
        // The folders next to this app's own Android/data/<package> folder.
        val own = app.getExternalFilesDir("tmp")!!.absolutePath
        val dataDir = File(own.substring(0, own.indexOf(app.packageName)))
        File(dataDir, "com.other.one/files/a.txt").apply { parentFile!!.mkdirs(); writeText("a") }
        File(dataDir, "com.other.two/cache/b.bin").apply { parentFile!!.mkdirs(); writeText("b") }
        val scanner = FileScannerImpl()
        val seen = ArrayList<FileScanningInfo>()
        scanner.results.observeForever { seen += it }

        awaitOffMain { scanner.scanFiles(app) }

        assertEquals(listOf(50, 100), seen.map { it.percent })
        assertEquals(setOf("com.other.one", "com.other.two"), seen.map { it.itemScanning!!.pkgName }.toSet())
        assertEquals(0, seen.last().summaryData.countVirus)
    }
}
