/*
 * Turns the file scanner's result stream into its percent value. On reaching 100 it stores the
 * file and virus counts and fires a one-shot completion event, and on each result it publishes the
 * path of the file being scanned.
 */
package filescanner.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.filescan.FileScanner
import app.filescan.FileScannerImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FileScannerScanningViewModel(application: Application) : BaseViewModel(application) {

    val repository: FileScanner = FileScannerImpl()

    private val _percent = SingleLiveEvent<Boolean>()
    val percent: LiveData<Boolean> = _percent

    private val _scannedCount = MutableLiveData<Int>()

    private val _totalSize = MutableLiveData<Int>()

    private val _currentPath = MutableLiveData<String>()
    val currentPath: LiveData<String> = _currentPath

    /**
     * Transformations.map runs only while scanResult is observed, so the side effects below need
     * an active observer.
     */
    val scanResult = Transformations.map(repository.results) {
        if (it.percent == 100) {
            _scannedCount.value = it.summaryData.listFiles.size
            _totalSize.value = it.summaryData.countVirus
            // When no files are found, completion fires after 1000 ms instead of at once.
            if (it.summaryData.listFiles.size == 0) {
                viewModelScope.launch {
                    delay(1000)
                    // viewModelScope runs on the IO dispatcher here (BaseViewModel), so the value is posted.
                    _percent.postValue(true)
                }
            } else {
                // The map function runs on the main thread, so setValue can be called directly.
                _percent.setValue(true)
            }

        }
        it.itemScanning?.let {
            // Writing the path only when it changes spares currentPath observers repeated updates
            // for the same file.
            if (currentPath.value != it.file.absolutePath) {
                _currentPath.value = it.file.absolutePath
            }


        }
        it.percent
    }
}
