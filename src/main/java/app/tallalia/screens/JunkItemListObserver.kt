/*
 * Opens a JunkDetailDialog for each emitted junk item, setting detailItem inside apply so the
 * dialog already holds the item when showDialog receives it.
 */
package app.tallalia.screens

import androidx.lifecycle.Observer
import app.dialogs.JunkDetailDialog
import app.mireria.MireRiaItem
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

class JunkItemListObserver(
    private val screen: TallaLiaResultScreen
) : Observer<MireRiaItem> {

    override fun onChanged(junkItemList: MireRiaItem) {
        TallaLiaResultScreen.showDialog(screen, JunkDetailDialog().apply {
            detailItem = junkItemList
        })
    }
}
