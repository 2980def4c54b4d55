/*
 * Bundles the repository and the context's PackageManager used by AntiAppRiskScan.
 */
package app.risk

import android.content.Context
import antivirus.repository.AntiAppRepository

class PackageScanner(context: Context, val repository: AntiAppRepository) {

    val packageManager = context.packageManager
}
