/*
 * Forwards each emitted parent junk list, which may be null, straight to the screen's
 * adapterSafe.updateItems.
 */
package app.tallalia.screens

import androidx.lifecycle.Observer
import app.mireria.ParentJunkItem
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

class JunkListObserver(
    private val screen: TallaLiaResultScreen
) : Observer<List<ParentJunkItem>> {

    override fun onChanged(list: List<ParentJunkItem>?) {
        screen.adapterSafe.updateItems(list)
    }
}
