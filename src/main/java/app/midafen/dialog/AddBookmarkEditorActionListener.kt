package app.midafen.dialog

import android.widget.TextView

/**
 * The keyboard's action key in the add-bookmark dialog: on the title field (field 0) it moves on to
 * the link, on the link field it saves the bookmark.
 */
class AddBookmarkEditorActionListener(private val dialog: AddBookmarkDialog, private val field: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        if (field == 0) {
            dialog.binding.imageline.requestFocus()
        } else {
            dialog.saveBookmark()
        }
        return true
    }
}
