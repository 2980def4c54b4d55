package app.junk

/**
 * Told by a result header which group row was collapsed (checked) or expanded (unchecked).
 */
interface JunkResultListener {
    fun onItemChecked(position: Int)

    fun onItemUnchecked(position: Int)
}
