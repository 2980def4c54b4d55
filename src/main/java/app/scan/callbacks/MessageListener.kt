package app.scan.callbacks

interface MessageListener {
    /**
     * content is the finished entry (PIN digits or pattern dot indices).
     */
    fun onMessage(content: String)
}
