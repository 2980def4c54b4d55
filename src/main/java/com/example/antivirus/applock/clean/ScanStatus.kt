/*
 * The two states of a scan: running or finished.
 */
package com.example.antivirus.applock.clean

enum class ScanStatus {
    SCANNING, DONE
}
