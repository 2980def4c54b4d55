package app.scan.callbacks

interface MessageListener {
    /**
     * content is nullable, so implementations must accept a null message.
     */
    fun onMessage(content: String?)
}
