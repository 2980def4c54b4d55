/*
 * Navigation action from the result screen to the ignore-list dialog, passing actionBarColor as an
 * int argument.
 */
package app.tallalia.screens

import android.os.Bundle

import androidx.navigation.NavDirections

import com.antivirusmaster.oneboostcleaner.R

class ResultToIgnoreListAction(val actionBarColor: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_tallaLiaResultScreen_to_ignoreListDialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("action_bar_color", actionBarColor)
        return result
    }

    /**
     * Equality and hashing depend only on the color, so two actions with the same color compare
     * equal and hash alike.
     */
    override fun hashCode(): Int {
        return actionBarColor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || other !is ResultToIgnoreListAction) return false

        return actionBarColor == other.actionBarColor
    }

    override fun toString(): String {
        return "ActionTallaLiaResultScreenToIgnoreListDialog(actionBarColor=$actionBarColor)"
    }
}
