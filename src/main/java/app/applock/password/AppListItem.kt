package app.applock.password

import android.view.View

/** Click actions of the login screen: 0 = back, 1 = switch from fingerprint to the pattern / PIN entry. */
class AppListItem(private val screen: LoginScreen, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 0) {
            screen.requireActivity().onBackPressed()
        } else {
            screen.fingerprintEnabled = false
            view.visibility = View.INVISIBLE
            screen.showLoginScreen()
        }
    }
}
