/*
 * When the observed Boolean is true, sets the title to the loading string and the ring to progress
 * style 2; false changes nothing.
 */
package app.privelio.observer

import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen

class LoadingTextObserver<T>(private val screen: PriveLioMainScreen) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean) {
            screen.binding.titleText.text = screen.resources.getString(R.string.loading)
            screen.binding.ringProgress.setProgressStyle(2)
        }
    }
}
