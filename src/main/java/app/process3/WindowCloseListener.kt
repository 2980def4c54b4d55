package app.process3

/**
 * Something that can close the window currently shown (the accessibility service backs out of
 * Settings once it has finished there).
 */
interface WindowCloseListener {
    fun closeWindow()
}
