/*
 * Wraps a stored bookmark with its display state: default flag, drawable favicon resource and
 * deleting flag.
 */
package app.midafen

import app.model.MidaFenBookmarkItem
import com.antivirusmaster.oneboostcleaner.R

data class MidaFenBookmarkViewItem(
    val midaFenBookmarkItem: MidaFenBookmarkItem,
    val isDefault: Boolean = false,
    val faviconRes: Int = R.drawable.private_browser_default_bookmark_icon,
    val isDeleting: Boolean = false
)
