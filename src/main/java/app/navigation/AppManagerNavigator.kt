/*
 * When invoked, starts AppManagerActivity from a fragment and adds one integer extra, which is
 * sent unchanged.
 */
package app.navigation

import android.content.Intent
import app.base.BaseFragment
import com.example.antivirus.applock.clean.functions.appmanager.AppManagerActivity

class AppManagerNavigator(
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached, so invoke this only while the
        // fragment is attached.
        fragment.startActivity(
            Intent(
                fragment.requireContext(), AppManagerActivity::class.java
            ).apply {
                putExtra("KEY_GO_TO_APP_MANAGER_FORM_BIG_FILE", 100)
            })
    }
}
