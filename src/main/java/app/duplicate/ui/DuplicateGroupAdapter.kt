/*
 * Renders a flat list of PriveLio2 entries. PriveLioHeader rows show selected and total counts,
 * and PriveLioNormal rows hold a nested three-column photo grid driven by DuplicateItemAdapter. A
 * full bind builds a fresh grid layout manager and inner adapter for the row. A bind whose last
 * payload is 1 only resubmits the photo list to the inner adapter already stored on the holder, so
 * the grid diffs its cells instead of being rebuilt. Every inner adapter receives the same
 * viewModel.
 */
package app.duplicate.ui

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.MixedDiffCallback
import app.privelio.viewmodel.PriveLioMainViewModel
import app.model.PriveLio2
import app.model.PriveLioHeader
import app.model.PriveLioNormal
import com.antivirusmaster.oneboostcleaner.R

class DuplicateGroupAdapter(
    val viewModel: PriveLioMainViewModel,
    private var context: Context,
) : ListAdapter<PriveLio2, RecyclerView.ViewHolder>(
    MixedDiffCallback(5),
) {

    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private val titleView = 1
    private val normalView = 0

    /**
     * Screen width minus 16dp of spacing, split into three cells: at 1080 px and 480 dpi this is
     * (1080 - 480 / 160 * 16) / 3 = (1080 - 48) / 3 = 344 px.
     */
    private var columnWidth =
        (Resources.getSystem().displayMetrics.widthPixels - context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 16) / 3

    override fun getItemViewType(position: Int): Int =
        if (currentList[position] is PriveLioHeader) titleView else normalView

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoGroupViewHolder) {
            val item = getItem(position) as PriveLioNormal
            holder.photoList.layoutManager = GridLayoutManager(context, 3)
            // The holder keeps this adapter so that later payload binds can reach it without a
            // full rebind.
            holder.photoAdapter = DuplicateItemAdapter(viewModel, context, holder, columnWidth)
            holder.photoList.adapter = holder.photoAdapter
            holder.photoAdapter.submitList(item.mediaFileList)
        }
        else if (holder is HeaderViewHolder) {
            val item = currentList[position] as PriveLioHeader
            holder.selectedCount.text = item.currentSelected.toString()
            holder.totalCount.text = item.sizeTotal.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == titleView) {
            HeaderViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.duplicate_header_layout, parent, false)
            )
        }
        else if (viewType == normalView) {
            PhotoGroupViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.duplicate_normal_layout, parent, false)
            )
        }
        else {
            PhotoGroupViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.duplicate_normal_layout, parent, false)
            )
        }
    }

    override fun submitList(list: MutableList<PriveLio2>?) {
        // Gives ListAdapter its own copy, so later edits to the caller's list cannot change the
        // list being diffed.
        super.submitList(list?.toMutableList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // Only the last payload is checked, and any earlier payloads are ignored.
        val killerContent = payloads.lastOrNull()
        val item = getItem(position)
        if (
            item is PriveLioNormal && killerContent == 1 && holder is PhotoGroupViewHolder
        ) {
            val killerItem = currentList[position] as PriveLioNormal
            holder.photoAdapter.submitList(killerItem.mediaFileList)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class PhotoGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoList = itemView.findViewById<RecyclerView>(R.id.duplicate_item_normal_rv)
        /**
         * Backing field for photoAdapter. It stays unset until onBindViewHolder assigns an inner
         * adapter.
         */
        private lateinit var adapterPhoto: DuplicateItemAdapter
        var photoAdapter: DuplicateItemAdapter
            get() = adapterPhoto
            set(value) {
                adapterPhoto = value
            }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedCount = itemView.findViewById<TextView>(R.id.header_duplicate_count_selected)
        val totalCount = itemView.findViewById<TextView>(R.id.header_duplicate_count_total)
    }
}
