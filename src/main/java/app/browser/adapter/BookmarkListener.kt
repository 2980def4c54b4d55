package app.browser.adapter

import app.midafen.MidaFenBookmarkViewItem

interface BookmarkListener {
    fun onBookmarkClick(viewItem: MidaFenBookmarkViewItem)

    fun onBookmarkLongClick()
}
