package grouped

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.junk.JunkResultListener
import app.junk2.JunkResultHeaderViewHolder
import app.junk2.JunkResultViewHolder
import ui.expandable.ParentListItem

/**
 * Expandable list of groups: each group is a header row followed, while it is expanded, by one row
 * per child. Header clicks collapse and expand their group.
 */
abstract class GroupedAdapter<H : JunkResultHeaderViewHolder, I : JunkResultViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), JunkResultListener {

    private var groups: List<ParentListItem> = emptyList()
    /** One entry per row: the group and the child index, -1 for the header. */
    private var rows: List<Pair<ParentListItem, Int>> = emptyList()

    abstract fun onCreateHeaderViewHolder(parent: ViewGroup): H
    abstract fun onCreateItemViewHolder(parent: ViewGroup): I
    abstract fun onBindHeaderViewHolder(holder: H, group: ParentListItem)
    abstract fun onBindItemViewHolder(holder: I, group: ParentListItem, child: Any?)

    fun setItems(items: List<ParentListItem>?) = updateItems(items)

    fun updateItems(items: List<ParentListItem>?) {
        groups = items ?: emptyList()
        rebuild()
    }

    private fun rebuild() {
        rows = groups.flatMap { g ->
            listOf(g to -1) + if (g.isInitiallyExpanded) g.childItemList.indices.map { g to it } else emptyList()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position].second == -1) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) onCreateHeaderViewHolder(parent).also { it.listener = this }
        else onCreateItemViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = rows[position]
        if (child == -1) {
            (holder as H).setChecked(!group.isInitiallyExpanded)
            onBindHeaderViewHolder(holder, group)
        } else onBindItemViewHolder(holder as I, group, group.childItemList[child])
    }

    override fun onItemChecked(position: Int) = setExpanded(position, false)

    override fun onItemUnchecked(position: Int) = setExpanded(position, true)

    private fun setExpanded(position: Int, expanded: Boolean) {
        if (position !in rows.indices) return
        rows[position].first.setExpanded(expanded)
        rebuild()
    }

    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
