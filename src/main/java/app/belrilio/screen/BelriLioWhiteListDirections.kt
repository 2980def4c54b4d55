/*
 * Navigation directions that pass one Int, the action bar color, to the destination of the
 * go_to_belriLioWhiteListScreen action.
 */
package app.belrilio.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.antivirusmaster.oneboostcleaner.R

class BelriLioWhiteListDirections(
  val actionBarColor: Int = 0
) : NavDirections {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Classes must match exactly, so an instance of a subclass is never equal to this one.
    if (other == null || this::class != other::class) return false

    other as BelriLioWhiteListDirections

    if (actionBarColor != other.actionBarColor) return false

    return true
  }

  /**
   * The color itself serves as the hash, matching equals, which compares only that field.
   */
  override fun hashCode(): Int = actionBarColor

  override fun toString(): String = "GoToBelriLioWhiteListScreen(actionBarColor=$actionBarColor)"

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The destination receives the color under this key, and it is 0 when the caller gave none.
    result.putInt("action_bar_color", this.actionBarColor)
    return result
  }

  override fun getActionId(): Int = R.id.go_to_belriLioWhiteListScreen
}
