package com.example.wifiscanner

/** State of one Wi-Fi check slot. */
enum class WifiScanResultType { WAITING_FOR_SCANNING, SCANNING, OK, PROBLEM }
