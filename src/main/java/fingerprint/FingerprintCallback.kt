/*
 * Receives fingerprint authentication outcomes, with message text for help and error events.
 */
package fingerprint

interface FingerprintCallback {
    fun onSucceeded()
    fun onHelp(message: String)
    fun onError(message: String)
    fun onFailed()
}
