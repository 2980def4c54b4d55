package listener

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.example.antivirus.applock.clean.functions.midafen.screen.MidaFenMainScreen

/**
 * Enter in the browser's search bar or address bar opens the typed text: a web address as it is,
 * anything else as a search, the same way a tapped suggestion does.
 */
class PrivateBrowserKeyListener(private val screen: MidaFenMainScreen) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false
        if (event.action == KeyEvent.ACTION_UP) {
            val text = (v as EditText).text.toString().trim()
            if (text.isNotEmpty()) {
                v.clearFocus()
                screen.onSearchResultClick(text)
            }
        }
        return true
    }
}
