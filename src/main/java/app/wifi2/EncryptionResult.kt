/*
 * Outcome of a Wi-Fi security check. Every field is optional and mutable, and the result starts
 * unsafe by default.
 */
package app.wifi2

import com.example.wifiscanner.WifiCauseCode

data class EncryptionResult(
    var isSafe: Boolean = false,
    var causeCode: WifiCauseCode? = null,
    var message: String? = null
) {
    override fun toString(): String =
        "Result(isSafe=$isSafe, causeCode=$causeCode, message=$message)"
}
