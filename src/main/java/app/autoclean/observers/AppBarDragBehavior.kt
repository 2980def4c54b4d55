/*
 * Refuses every drag, so touching the app bar itself cannot scroll it.
 */
package app.autoclean.observers

import com.google.android.material.appbar.AppBarLayout

class AppBarDragBehavior : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
    }
}
