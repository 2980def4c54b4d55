/*
 * Shows schedule scan items as rows with a time label, a switch and a delete icon, diffing lists
 * through AutoScanDiffCallback with type 0. All binding happens in the payload overload of
 * onBindViewHolder. That overload rebinds the whole row and resets listeners before setting the
 * switch. It forwards switch and icon taps to AutoScanItemListener with the row's current adapter
 * position.
 */
package app.autoscan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.autoclean.TextColorUtil
import app.databinding2.SwitchRowBinding
import app.schedule.ScheduleScanItem
import com.antivirusmaster.oneboostcleaner.R
import java.util.Locale

class AutoScanAdapter(
    val context: Context,
    val listener: AutoScanItemListener
) :
    ListAdapter<Any, AutoScanAdapter.AutoScanViewHolder>(AutoScanDiffCallback(0)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoScanViewHolder {
        return AutoScanViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_auto_scan, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AutoScanViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: AutoScanViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = holder.binding
        // The type-0 payload is a Boolean, so this cast yields null and the row is bound from
        // getItem(position).
        var model = payloads.firstOrNull() as? ScheduleScanItem
        if (model == null) model = getItem(position) as ScheduleScanItem?
        model?.apply {
            if (isDelete) binding.icon.visibility = View.VISIBLE else binding.icon.visibility = View.GONE
            if (scheduleItem.enable) {
                TextColorUtil.applyTextColor(context, R.color.colorTextBlue, null, binding.label)
            } else {
                TextColorUtil.applyTextColor(context, R.color.colorTextGray, null, binding.label)
            }
            // Clearing first stops the next line from firing a listener left by an earlier bind of
            // this recycled holder.
            binding.toggle.setOnCheckedChangeListener(null)
            binding.toggle.isChecked = scheduleItem.enable
            // Locale.ENGLISH keeps ASCII digits; hour 7 and minute 5 give "07:05".
            binding.label.text = String.format(
                Locale.ENGLISH,
                "%02d:%02d",
                scheduleItem.hour,
                scheduleItem.minute
            )
            // Listeners are set on every bind so they hold the item just bound.
            // The scan kind of the shared app/autoclean ScheduleCheckListener / ScheduleClickListener:
            // the flag first, then the colour, then the listener (NO_POSITION, -1, while unbound).
            binding.toggle.setOnCheckedChangeListener { _, isChecked ->
                scheduleItem.enable = isChecked
                TextColorUtil.applyTextColor(context, if (isChecked) R.color.colorTextBlue else R.color.colorTextGray, null, binding.label)
                // adapterPosition is read at tap time, so it reflects moves made since the row was
                // bound.
                listener.onClickSwitchItem(holder.adapterPosition, this)
            }
            binding.icon.setOnClickListener { listener.onItemChecked(holder.adapterPosition, this) }
        }
    }

    inner class AutoScanViewHolder(val binding: SwitchRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Copying gives ListAdapter a new instance on each call, so resubmitting the same mutated list
     * still runs a diff instead of being ignored.
     */
    override fun submitList(list: MutableList<Any>?) {
        super.submitList(if (list != null) ArrayList(list) else null)
    }
}
