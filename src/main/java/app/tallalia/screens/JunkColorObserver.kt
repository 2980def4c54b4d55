/*
 * Switches the result screen's container and divider between the dangerous and safe color
 * resources according to the observed flag. It stores the chosen resource id in
 * screen.backgroundColor, so a repeated value skips the repaint.
 */
package app.tallalia.screens

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.MyApplication
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

class JunkColorObserver(
    private val screen: TallaLiaResultScreen
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            // Comparing against the stored resource id avoids resolving and setting the same color
            // again when the flag repeats.
            if (screen.backgroundColor != R.color.dangerousColor) {
                screen.backgroundColor = R.color.dangerousColor
                // Colors resolve through the application context's resources with a null theme.
                val context = MyApplication.getAppContext()

                screen.binding!!.linearContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        screen.backgroundColor,
                        null
                    )
                )
                // The divider always gets the same color as the container.
                screen.binding!!.divider.setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        screen.backgroundColor,
                        null
                    )
                )
            }
        } else {
            // Mirrors the dangerous branch for a false flag, using the safe color resource.
            if (screen.backgroundColor != R.color.safeColor) {
                screen.backgroundColor = R.color.safeColor
                val context = MyApplication.getAppContext()

                screen.binding!!.linearContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        screen.backgroundColor,
                        null
                    )
                )
                screen.binding!!.divider.setBackgroundColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        screen.backgroundColor,
                        null
                    )
                )
            }
        }
    }
}
