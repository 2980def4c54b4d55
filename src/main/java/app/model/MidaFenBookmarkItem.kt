/*
 * Holds a bookmark's id, title, url and favicon path. As a data class it still gets generated
 * toString, copy and component functions, while equals and hashCode are written out below over the
 * same four fields.
 */
package app.model

data class MidaFenBookmarkItem(val id: Long, val title: String, val url: String, val faviconPath:String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MidaFenBookmarkItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (faviconPath != other.faviconPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + faviconPath.hashCode()
        return result
    }
}
