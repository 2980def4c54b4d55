/*
 * Fills button_container with the view that FileIo.buttonFactory builds, replacing the layout's
 * own children; without a factory the container stays as inflated.
 */
package app.home.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.antivirusmaster.oneboostcleaner.R
import ads.FileIo

class HomeButtonFragment : Fragment(R.layout.home_button_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FileIo.buttonFactory?.let { fact ->
            val container = view.findViewById<FrameLayout>(R.id.button_container)
            container.removeAllViews()
            // The cast throws ClassCastException if the factory returns something that is not a
            // View.
            container.addView(fact.invoke() as View)
        }
    }
}
