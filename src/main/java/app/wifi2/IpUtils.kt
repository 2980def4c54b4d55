/*
 * Converts IPv4 addresses between dotted strings, four-byte arrays and Ints, with the first octet
 * stored in the lowest byte of the Int.
 */
package app.wifi2

object IpUtils {
    fun bytesToInt(bytes: ByteArray): Int {
        return bytes[0].toInt() and 0xFF or (bytes[1].toInt() and 0xFF shl 8) or
                (bytes[2].toInt() and 0xFF shl 16) or
                (bytes[3].toInt() and 0xFF shl 24)
    }

    fun intToIp(i: Int): String {
        return (i and 0xFF).toString() + "." + (i shr 8 and 0xFF) + "." +
                (i shr 16 and 0xFF) + "." + (i shr 24 and 0xFF);
    }

    /**
     * If parsing fails at some octet, that octet and those after it stay 0. For example, "10.0.x"
     * yields 10.0.0.0. Octets above 255 wrap, so 256 becomes 0.
     */
    fun ipToBytes(ip: String): ByteArray {
        val bytes = ByteArray(4)
        val ips = ip.split(".")
        try {
            bytes[0] = (ips[0].toInt() and 0xFF).toByte()
            bytes[1] = (ips[1].toInt() and 0xFF).toByte()
            bytes[2] = (ips[2].toInt() and 0xFF).toByte()
            bytes[3] = (ips[3].toInt() and 0xFF).toByte()
        } catch (ex: Exception) {

        }

        return bytes

    }

    fun ipToInt(ip: String): Int {
        return bytesToInt(ipToBytes(ip))
    }
}
