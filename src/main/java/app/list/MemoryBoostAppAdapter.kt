/*
 * Shows a checkable list of apps, one per row, with a name, an icon that Glide loads from the
 * package name, and a checkbox image that follows the item's isCheck flag. A tap anywhere on a row
 * hands its item to MemoryBoostAppListener; the adapter never changes isCheck itself. After the
 * caller flips isCheck, it can notify the row with payload 0 so that only the checkbox is redrawn.
 * Any other notification rebinds the whole row.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.toPackageProto
import app.boost.model.AddIgnoreBoostModel
import app.databinding2.BaseTwoIconTextBinding
import app.junk.ui.JunkItemDiffCallback
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide

class MemoryBoostAppAdapter(val listener: MemoryBoostAppListener) :
    ListAdapter<AddIgnoreBoostModel, RecyclerView.ViewHolder>(JunkItemDiffCallback(1) as DiffUtil.ItemCallback<AddIgnoreBoostModel>) {

    inner class MemoryBoostAppViewHolder(val binding: BaseTwoIconTextBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The whole row is the tap target, not just the checkbox.
            binding.root.setOnClickListener(this@MemoryBoostAppViewHolder)
        }

        override fun onClick(view: View) {
            val position = adapterPosition
            // Skips taps on a row that is being removed or is not yet laid out, where getItem
            // would throw.
            if (position == RecyclerView.NO_POSITION) return
            val item: AddIgnoreBoostModel = getItem(position)
            listener.onAppClicked(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MemoryBoostAppViewHolder
        val item: AddIgnoreBoostModel = getItem(position)
        vh.binding.titleText.text = item.appEntity.name
        Glide.with(vh.itemView.context)
            .load(item.appEntity.pkgName.toPackageProto())
            .into(vh.binding.secondIconView)
        // Full bind sets the checkbox too, so a recycled row never keeps the previous item's check
        // state.
        if (item.isCheck) {
            vh.binding.iconView.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            vh.binding.iconView.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BaseTwoIconTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.memory_boost_app_item,
            parent,
            false
        )
        return MemoryBoostAppViewHolder(binding)
    }

    /**
     * Only the first payload is read, so coalesced payloads such as [0, 1] count as 0.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        val vh = holder as MemoryBoostAppViewHolder
        // A payload of 0 only refreshes the checkbox state
        val payload: Any? = payloads.firstOrNull()
        // Example: notifyItemChanged(3, 0) swaps only row 3's checkbox image and leaves the title
        // and the Glide image untouched. With no payload, firstOrNull gives null and super falls
        // back to the two-argument onBindViewHolder.
        if (payload == 0) {
            val item: AddIgnoreBoostModel = getItem(position)
            if (item.isCheck) {
                vh.binding.iconView.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                vh.binding.iconView.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
        } else
            super.onBindViewHolder(vh, position, payloads)
    }
}
