package app.features

// To detect the scan status.
enum class ScanStatus {
    EVER_SCANNING,
    TO_LONG_TIME_NOT_SCAN,
    SAFE,
    DANGEROUS
}
