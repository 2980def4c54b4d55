/*
 * Runs the scan-done handling, then goes to the optimize screen.
 */
package app.tallalia.screens

import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaScanningScreen

suspend fun TallaLiaScanningScreen.scanningObserveDataStep() {
    onScanDone()
    goToOptimizeScreen()
}
