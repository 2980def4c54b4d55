/*
 * Scan phases; ordinals follow declaration, from READ_DB 0 through DONE 2.
 */
package app.repositories

enum class ScanningState {
    READ_DB, SCANNING, DONE
}
