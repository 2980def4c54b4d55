package app.tallalia.screens

import androidx.recyclerview.widget.RecyclerView

import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

/**
 * RecyclerView scroll listener that moves the divider of [TallaLiaResultScreen]
 * with the scroll offset and sets the alpha of the top layout and icon from the
 * divider's position.
 */
class ResultScreenScrollListener(
    val screen: TallaLiaResultScreen
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val binding = screen.binding ?: return

        // Uses the absolute offset from the top rather than dy, so the divider position never
        // drifts from accumulated deltas.
        val scrollOffset = binding.recyclerView.computeVerticalScrollOffset()
        screen.statusBarOffset = -scrollOffset.toFloat()

        when {
            // Scrolled past the header offset: pin the divider and hide the views
            screen.statusBarOffset < -screen.headerOffset -> {
                // Writes only on the first event past the header offset; later scrolls further
                // down leave the views untouched.
                if (binding.divider.translationY != -screen.headerOffset) {
                    binding.divider.translationY = -screen.headerOffset
                    binding.iconTwo.alpha = 0f
                    binding.topLayout.alpha = 0f
                }
            }
            // Within the header offset: move the divider and update the alpha
            screen.statusBarOffset in -screen.headerOffset..0f -> {
                binding.divider.translationY = screen.statusBarOffset
                // Maps the divider position to 0..1, e.g. headerOffset 200 and offset -50 gives
                // (-50 + 200) / 200 = 0.75.
                val fraction = (binding.divider.translationY - (-screen.headerOffset)) /
                        (0f - (-screen.headerOffset))
                val alpha = fraction
                binding.topLayout.alpha = alpha
                binding.iconTwo.alpha = alpha
            }
        }
    }
}
