/*
 * Moves the show-more divider up as the list scrolls, up to headerOffset, and fades the bottom
 * layout and icon as it rises. Past that range, all three are pinned in the fully collapsed state.
 */
package app.belrilio.screen

import androidx.recyclerview.widget.RecyclerView
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioShowMoreScreen

class ShowMoreScrollListener(private val screen: BelriLioShowMoreScreen) :
  RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    val binding = screen.binding
    // The offset is the negated scroll distance, so it is 0 at the top and grows more negative
    // while scrolling down.
    screen.translationOffset = -binding.itemList.computeVerticalScrollOffset().toFloat()
    if (screen.translationOffset >= -screen.headerOffset && screen.translationOffset <= 0f) {
      screen.binding.divider.translationY = screen.translationOffset
      val translationY = screen.binding.divider.translationY
      val headerOffset = -screen.headerOffset
      // fades from 0 at the collapsed position to 1 at the top
      val alpha = (translationY - headerOffset) / (0f - headerOffset)
      screen.binding.bottomLayout.alpha = alpha
      screen.binding.iconImage.alpha = alpha
    } else if (screen.translationOffset < -screen.headerOffset) {
      // Once pinned, later scroll events skip writing the same values again.
      if (screen.binding.divider.translationY != -screen.headerOffset) {
        screen.binding.divider.translationY = -screen.headerOffset
        screen.binding.bottomLayout.alpha = 0f
        screen.binding.bottomLayout.alpha = 0f
        screen.binding.iconImage.alpha = 0f
      }
    }
  }
}
