/*
 * Builds one of two view models from the same application and cacheOnly flag. A private mode
 * chooses which one, and the mode is set by the public constructor used: the argument order
 * (application, cacheOnly) gives mode 1 and the order (cacheOnly, application) gives mode 0.
 */
package app.tallalia.coroutines

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.belrilio.viewmodels.VirusCleanerViewModel
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel

class TallaLiaViewModelFactory private constructor(
    val application: Application,
    val cacheOnly: Boolean,
    val mode: Int
) : ViewModelProvider.AndroidViewModelFactory(application) {

    // mode 1: creates VirusCleanerViewModel
    constructor(application: Application, cacheOnly: Boolean) : this(application, cacheOnly, 1)

    // mode 0: creates JunkFileCleanerViewModel
    constructor(cacheOnly: Boolean, application: Application) : this(application, cacheOnly, 0)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any mode other than 0 creates VirusCleanerViewModel. require throws
        // IllegalArgumentException when the requested class can't hold the created view model.
        return when (mode) {
            0 -> {
                require(modelClass.isAssignableFrom(JunkFileCleanerViewModel::class.java)) { "IllegalArgumentException" }
                JunkFileCleanerViewModel(application, cacheOnly) as T
            }
            else -> {
                require(modelClass.isAssignableFrom(VirusCleanerViewModel::class.java)) { "IllegalArgumentException" }
                VirusCleanerViewModel(application, cacheOnly) as T
            }
        }
    }
}
