/*
 * Holds a splash screen and, when run, starts its background transition.
 */
package app.home

import com.example.antivirus.applock.clean.functions.main.screens.SplashScreen

class SplashInitCoroutine(
    private val splashScreen: SplashScreen
) {

    fun run() {
        splashScreen.startBackgroundTransition()
    }
}
