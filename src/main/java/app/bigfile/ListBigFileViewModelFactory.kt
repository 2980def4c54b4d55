/*
 * Builds ListBigFileViewModel from the application, big-file manager and repository it holds, for
 * use with a ViewModelProvider.
 */
package app.bigfile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bigfile2.BigFileManager
import com.example.bigfile.BigFileRepository

class ListBigFileViewModelFactory(
    private val application: Application,
    private val bigFileManager: BigFileManager,
    private val bigFileRepository: BigFileRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T  {
        // isAssignableFrom also accepts a request for any supertype of ListBigFileViewModel; every
        // other class reaches the exception.
        if (modelClass.isAssignableFrom(ListBigFileViewModel::class.java)) {
            return ListBigFileViewModel(application, bigFileManager, bigFileRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
