package com.example.wifiscanner

/** Why a Wi-Fi check failed (EncryptionResult.causeCode). */
enum class WifiCauseCode {
    WIFI_NO_PASSWORD,
    DNS_INVALID_DNS1,
    DNS_INVALID_DNS2,
    SSL_INVALID_REDIRECT,
    ARP_DUBLICATE_MAC,
    NO_INTERNET
}
