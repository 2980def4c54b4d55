/*
 * Shows a list of ignored junk entries, each row an icon, a name, a size and a checkbox, in a
 * ListAdapter whose diffing is done by JunkItemDiffCallback with type 0. When a submitted list
 * changes only an item's selected flag, the diff callback yields a true payload, and the
 * three-argument bind redraws just the checkbox. Any other change goes through the full bind. Taps
 * only report the row's adapter position to the listener; the adapter changes no selection itself.
 */
package app.junk.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mireria.IgnoreFileCleanObject
import app.databinding2.BaseIconTextBinding
import app.tallalia.model.ScoredLabel
import com.antivirusmaster.oneboostcleaner.R
import java.text.DecimalFormat

class IgnoreJunkAdapter(
    val listener: ItemClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(JunkItemDiffCallback(viewType)) {

    /**
     * Holds only the binding of the most recently created row, since each onCreateViewHolder call
     * replaces it.
     */
    lateinit var bindingItem: BaseIconTextBinding

    fun interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class IgnoreJunkViewHolder(val binding: BaseIconTextBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Formats with at most two decimals and drops trailing zeros, so 2.50 prints as 2.5 and
         * 1.234 as 1.23.
         */
        val sizeFormat: DecimalFormat = DecimalFormat("#.##")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume every holder came from onCreateViewHolder and every list entry is an
        // IgnoreFileCleanObject; anything else throws ClassCastException.
        val vh = holder as IgnoreJunkViewHolder
        val item = this.currentList[position] as IgnoreFileCleanObject

        if (item.selected) {
            vh.binding.secondIconView.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            vh.binding.secondIconView.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        vh.binding.iconView.setImageDrawable(item.drawable)
        vh.binding.titleText.text = item.name

        // Sizes of zero or below leave the subtitle blank. Each step divides by 1000 and switches
        // unit only when the result is strictly above 1, so 1000 bytes shows as 1000 B, while
        // 2,500,000 bytes passes 2500 KB and ends as 2.5 MB.
        if (item.size > 0) {
            // Convert the byte count to a value in B, KB, MB or GB
            val size = item.size
            var unit = " B"
            val sizeFragment = if (size == -1L) {
                ScoredLabel(-1.0f, " B")
            } else {
                val kilobytes = size / 1000.0f
                var value = size.toFloat()
                if (kilobytes > 1.0) {
                    unit = " KB"
                    value = kilobytes
                }
                val megabytes = kilobytes / 1000.0f
                if (megabytes > 1.0) {
                    unit = " MB"
                    value = megabytes
                }
                val gigabytes = megabytes / 1000.0f
                if (gigabytes > 1.0) {
                    unit = " GB"
                    value = gigabytes
                }
                ScoredLabel(value, unit)
            }
            vh.binding.subtitleText.text = vh.sizeFormat.format(sizeFragment.value) + sizeFragment.label
        } else {
            vh.binding.subtitleText.text = ""
        }

        // The position is read when the row is clicked rather than captured at bind time, so it
        // follows moves made since binding. It can be RecyclerView.NO_POSITION (-1) while the row
        // is being removed.
        vh.itemView.setOnClickListener {
            listener.onItemClick(vh.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        bindingItem = DataBindingUtil.inflate<BaseIconTextBinding>(
            layoutInflater,
            R.layout.ignore_junk_item,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        return IgnoreJunkViewHolder(bindingItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh = holder as IgnoreJunkViewHolder
        // A true last payload means only the selected flag changed, so only the checkbox icon is
        // redrawn. A missing or false payload goes to the base class, which runs the full
        // two-argument bind.
        if ((payloads.lastOrNull() as? Boolean) == true) {
            val item = this.currentList[position] as IgnoreFileCleanObject
            if (item.selected) {
                vh.binding.secondIconView.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                vh.binding.secondIconView.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
        } else {
            super.onBindViewHolder(vh, position, payloads)
        }
    }

    companion object {

        /**
         * Passed to JunkItemDiffCallback as type 0, so every item is compared as an
         * IgnoreFileCleanObject.
         */
        private const val viewType = 0

    }

}
