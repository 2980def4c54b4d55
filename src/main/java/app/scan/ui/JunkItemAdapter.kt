/*
 * Shows AppEntity rows in a RecyclerView, all with one layout. Each bind sets the title from the
 * entity's name, passes its package name and a fallback drawable to GlideLoader for arrowView, and
 * wires iconView to JunkItemCallback. Lists go through submitList, which copies them before
 * ListAdapter diffs them with AutoScanDiffCallback.
 */
package app.scan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.apklist.GlideLoader
import app.apklist.GlideViews
import app.autoscan.AutoScanDiffCallback
import androidx.recyclerview.widget.DiffUtil
import app.databinding2.ImageTextBindingBase as ItemRiskBinding
import app.model.AppEntity
import com.antivirusmaster.oneboostcleaner.R
import java.text.DecimalFormat

class JunkItemAdapter(val listener: JunkItemCallback) : ListAdapter<AppEntity, RecyclerView.ViewHolder>(
    AutoScanDiffCallback(1) as DiffUtil.ItemCallback<AppEntity>) {

    private val formatter = DecimalFormat("#.##")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return JunkItemViewHolder(ItemRiskBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as JunkItemViewHolder
        val item = getItem(position)

        holder.binding.titleText.text = item.name

        val requestManager = GlideViews.getRequestManager(holder.itemView)
        GlideLoader.loadWithPlaceholder(item.pkgName, requestManager, R.drawable.junk_default_icon_app)
            .into(holder.binding.arrowView)

        // The position is read when the click happens, not captured at bind time. After inserts or
        // moves, the callback still receives the item now shown in this row.
        holder.binding.iconView.setOnClickListener {
            // NO_POSITION (-1) while the holder is unbound or being removed: such clicks are dropped.
            if (itemHolder.adapterPosition != -1) listener.onJunkItemClicked(getItem(itemHolder.adapterPosition))
        }

    }

    override fun submitList(list: List<AppEntity>?) {
        // A fresh ArrayList means ListAdapter never gets the same reference twice, so a list the
        // caller edited in place is still diffed. Later caller edits also cannot change the
        // adapter's current list.
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    class JunkItemViewHolder(val binding: ItemRiskBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            // Int constant for this view holder type
            const val TYPE_ITEM = 0
        }
    }

}
