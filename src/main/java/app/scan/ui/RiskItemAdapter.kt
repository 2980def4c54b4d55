/*
 * Renders a mixed list of RiskViewItem entries. Header items become a select-all row whose
 * checkbox icon follows checkType. Other items become app rows with a name, a package icon and a
 * check mark. Each holder is its own click listener and forwards to RiskActionListener, looking up
 * the item by its current adapter position. Diffing uses MixedDiffCallback, and the view type
 * returned for a position decides which holder layout is inflated.
 */
package app.scan.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.antivirus.risk.RiskViewItem
import app.apklist.GlideLoader
import app.apklist.GlideViews
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding2.BaseThreeViewBinding as ShowMoreItemBinding
import app.databinding2.IconTextBinding as HeaderSelectAllBinding
import app.diff.MixedDiffCallback
import com.antivirusmaster.oneboostcleaner.R

class RiskItemAdapter(private val listener: RiskActionListener) :
    ListAdapter<RiskViewItem, RecyclerView.ViewHolder>(MixedDiffCallback<RiskViewItem>(7)) {

    /**
     * View type for header items. onCreateViewHolder maps it, like any value other than 0, to
     * HeaderViewHolder and header_select_all_layout.
     */
    private val showMoreViewType = 1

    override fun getItemViewType(position: Int): Int {
        val riskItem = getItem(position)
        return if (riskItem.isHeader) showMoreViewType else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Example: a non-header item yields type 0 and inflates item_virus_showmore into a
        // ShowMoreViewHolder.
        return if (viewType == 0) {
            val binding: ShowMoreItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_virus_showmore, parent, false)
            ShowMoreViewHolder(binding)
        } else {
            val binding: HeaderSelectAllBinding = DataBindingUtil.inflate(inflater, R.layout.header_select_all_layout, parent, false)
            HeaderViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HeaderViewHolder) {
            val holder1 = holder
            val item = getItem(position)
            // Icon chosen by the ordinal of the header's check state
            when (item.checkType!!.ordinal) {
                0 -> holder1.binding.icon.setImageResource(R.drawable.checkbox_some_checked_icon)
                1 -> holder1.binding.icon.setImageResource(R.drawable.checkbox_unchecked_icon)
                2 -> holder1.binding.icon.setImageResource(R.drawable.checkbox_checked_icon)
                else -> holder1.binding.icon.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
            holder1.binding.root.setOnClickListener(holder1)
        } else if (holder is ShowMoreViewHolder) {
            val holder2 = holder
            val item = getItem(position)
            // Non-header items must carry a non-null riskItem, or the !! throws.
            holder2.binding.labelText.text = item.riskItem!!.appEntity.name

            val requestManager = GlideViews.getRequestManager(holder.itemView)
            GlideLoader.loadWithPlaceholder(item.riskItem!!.appEntity.pkgName, requestManager, R.drawable.ic_launcher_background)
                .into(holder2.binding.arrowIcon)


            if (item.isCheck) {
                holder2.binding.iconView.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                holder2.binding.iconView.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
            // Both views share one listener, and onClick tells them apart by reference. Root taps
            // report the item, and iconView taps report a check change.
            holder2.binding.root.setOnClickListener(holder2)
            holder2.binding.iconView.setOnClickListener(holder2)
        }

    }

    inner class ShowMoreViewHolder(val binding: ShowMoreItemBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        override fun onClick(v: View?) {
            // Drops clicks that arrive while the holder has no adapter position, such as during
            // removal.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            if (v === binding.root) {
                listener.onItemClicked(getItem(adapterPosition))
            } else if (v === binding.iconView) {
                listener.onCheckChanged(getItem(adapterPosition))
            }
        }
    }


    inner class HeaderViewHolder(val binding: HeaderSelectAllBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        override fun onClick(v: View?) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            if (v === binding.root) {
                // Tapping anywhere on the header row reports the header item itself through
                // onCheckChanged.
                listener.onCheckChanged(getItem(adapterPosition))
            }
        }
    }
}
