package app.intruder.nav

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen

class AdapterListObserver<T>(private val screen: AppLockSetupScreen) : Observer<T> {
    override fun onChanged(value: T) {
        // Unchecked cast: element types are not verified before submitList.
        val list = value as List<AppLockItem>
        with(screen) { adapter.submitList(list) }

    }
}
