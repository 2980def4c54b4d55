/*
 * Shows VirusItem rows, all with one layout. Each bind takes the title from the item's appEntity
 * name, asks GlideLoader for the icon of its package into arrowView, and wires iconView to
 * VirusItemListener. submitList copies lists before ListAdapter diffs them with
 * AutoScanDiffCallback.
 */
package app.scan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.apklist.GlideLoader
import app.apklist.GlideViews
import app.databinding2.ImageTextBindingBase as ItemRiskBinding
import app.autoscan.AutoScanDiffCallback
import androidx.recyclerview.widget.DiffUtil
import app.model.VirusItem
import com.antivirusmaster.oneboostcleaner.R
import java.text.DecimalFormat

class VirusItemAdapter(val listener: VirusItemListener) : ListAdapter<VirusItem, RecyclerView.ViewHolder>(
    AutoScanDiffCallback(1) as DiffUtil.ItemCallback<VirusItem>
) {

    private val formatter = DecimalFormat("#.##")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return VirusItemViewHolder(ItemRiskBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as VirusItemViewHolder
        val item = getItem(position)

        holder.binding.titleText.text = item.appEntity.name

        val requestManager = GlideViews.getRequestManager(holder.itemView)
        GlideLoader.loadWithPlaceholder(item.appEntity.pkgName, requestManager, R.drawable.junk_default_icon_app)
            .into(holder.binding.arrowView)

        // The listener is set again on each bind and reads the position at click time. After
        // inserts, removals or moves, it reports the item currently in the row.
        holder.binding.iconView.setOnClickListener {
            // NO_POSITION (-1) while the holder is unbound or being removed: such clicks are dropped.
            if (itemHolder.adapterPosition != -1) listener.onVirusItemClicked(getItem(itemHolder.adapterPosition))
        }

    }

    override fun submitList(list: List<VirusItem>?) {
        // Copying gives ListAdapter a new reference on every call, so it diffs even a list the
        // caller edited in place. Later edits by the caller do not reach the adapter.
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    class VirusItemViewHolder(val binding: ItemRiskBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            // Int constant for this view holder type
            const val TYPE_ITEM = 0
        }
    }

}
