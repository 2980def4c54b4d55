/*
 * ItemTouchHelper callback for the tab list that allows horizontal swipes but no drag reordering.
 * While a swipe is active, the row follows the finger and fades with the distance swiped. Swiping
 * a TabViewHolder hands its tab item to the SwipeListener, and other holder types are ignored.
 */
package app.ui.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.browser.adapter.TabAdapter
import app.midafen.WebviewFragmentItem

class SwipeCallback(private val listener: SwipeListener) : ItemTouchHelper.Callback() {
    interface SwipeListener {
        fun onItemSwiped(item: WebviewFragmentItem)
    }
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // Translation is set on every draw, including while the row settles after release, and the
        // default child drawing is never called.
        itemView.translationX = dX

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && isCurrentlyActive) {
            // Example: with width 1000, dX -250 gives alpha 0.75, and a full-width swipe reaches
            // 0.
            val alpha = 1 - Math.abs(dX) / recyclerView.width
            itemView.alpha = alpha
        } else if (!isCurrentlyActive) {
            // Once the row is released, its opacity returns to full while it settles.
            itemView.alpha = 1f
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is TabAdapter.TabViewHolder) {
            // the holder's adapter item at its current adapter position
            val item = viewHolder.getTabItem()
            listener.onItemSwiped(item)
        }
    }

    /**
     * Returning false ignores moves, and the movement flags already disable dragging.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false
}
