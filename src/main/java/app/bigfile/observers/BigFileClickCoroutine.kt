/*
 * Wires a big-file screen's binding. Seven views each get a BigFileClickHandler with their own
 * index, from the back button at 0 to the app manager at 6, and the screen itself listens to
 * scrolling. start also sets the screen's collapsedHeight and translationRange, so it must run
 * once the screen has a context, because requireContext throws otherwise.
 */
package app.bigfile.observers

import android.content.res.Resources
import android.util.DisplayMetrics
import app.databinding2.BigFileBaseBinding
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileCleanerScreen

class BigFileClickCoroutine(
    private val binding: BigFileBaseBinding,
    private val screen: BigFileCleanerScreen
) {

    fun start() {
        binding.backButton.setOnClickListener(
            BigFileClickHandler(screen, 0)
        )
        binding.videoItem.setOnClickListener(
            BigFileClickHandler(screen, 1)
        )
        binding.photoItem.setOnClickListener(
            BigFileClickHandler(screen, 2)
        )
        binding.audioItem.setOnClickListener(
            BigFileClickHandler(screen, 3)
        )
        binding.documentItem.setOnClickListener(
            BigFileClickHandler(screen, 4)
        )
        binding.otherItem.setOnClickListener(
            BigFileClickHandler(screen, 5)
        )
        binding.appManagerItem.setOnClickListener(
            BigFileClickHandler(screen, 6)
        )
        //滚动
        binding.scrollView.setOnScrollChangeListener(screen)
        // Full physical screen height in pixels, taken from system resources rather than the app's
        // configuration.
        screen.collapsedHeight = Resources.getSystem().run {
            displayMetrics.heightPixels
        }
        // 150 dp converted to pixels; at 480 dpi this is 150 × 480 / 160 = 450.
        screen.translationRange =
            150f * (screen.requireContext().resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    }
}
