/*
 * Shows the string app_lock_reseting_password_successfully as a short toast, using the application
 * context so that it works as a plain () -> Unit callback.
 */
package app.applock.viewmodel

import android.widget.Toast
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.MyApplication

object ResetPasswordToast : () -> Unit {

    override fun invoke() {
        Toast.makeText(MyApplication.getAppContext(), R.string.app_lock_reseting_password_successfully, Toast.LENGTH_SHORT).show()
    }
}
