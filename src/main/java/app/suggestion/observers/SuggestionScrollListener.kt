package app.suggestion.observers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

// Moves the header along with the list, keeping its offset between -headerHeight and 0.
class SuggestionScrollListener(private val screen: SuggestionScreen) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Nothing moves while the binding is null.
        screen._binding?.let { binding ->
            if (binding.body.visibility == View.VISIBLE) {
                // The body is hidden on every scroll event and never shown again here.
                binding.body.visibility = View.INVISIBLE
            }
            // A dy of 0 leaves the offset unchanged.
            if (dy > 0) {
                screen.translationY -= dy
                // With headerHeight 100, offset -80 and dy 50, the result is -130 and gets clamped
                // to -100.
                if (screen.translationY < -screen.headerHeight) {
                    screen.translationY = -screen.headerHeight
                }
                binding.container.translationY = screen.translationY
            } else if (dy < 0) {
                screen.translationY -= dy
                // Scrolling up adds to the offset, so the header never goes below 0.
                if (screen.translationY > 0f) {
                    screen.translationY = 0f
                }
                binding.container.translationY = screen.translationY
            }
        }
    }
}
