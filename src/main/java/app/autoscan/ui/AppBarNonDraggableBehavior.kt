package app.autoscan.ui

import com.google.android.material.appbar.AppBarLayout

// Keeps the user from dragging the app bar by touch
class AppBarNonDraggableBehavior : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        // Returns false for every app bar, so no touch drag ever starts.
        return false
    }
}
