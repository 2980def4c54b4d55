package app.autoclean

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.autoclean.schedule.ScheduleMode
import app.databinding2.ItemAutoCleanBinding
import app.schedule2.ScheduleCleanItem
import com.antivirusmaster.oneboostcleaner.R
import java.util.Locale

/**
 * The daily auto-clean times: time, on/off switch, and a delete icon while the list is edited.
 */
class AutoCleanAdapter(val context: Context, val listener: AutoCleanListener) :
    ListAdapter<ScheduleCleanItem, AutoCleanAdapter.ItemViewHolder>(object : DiffUtil.ItemCallback<ScheduleCleanItem>() {
        override fun areItemsTheSame(oldItem: ScheduleCleanItem, newItem: ScheduleCleanItem) =
            oldItem.scheduleItem.id == newItem.scheduleItem.id

        override fun areContentsTheSame(oldItem: ScheduleCleanItem, newItem: ScheduleCleanItem) = oldItem == newItem
    }) {

    inner class ItemViewHolder(val binding: ItemAutoCleanBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_auto_clean, parent, false)
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.timeAlarmText.text =
            String.format(Locale.ENGLISH, "%02d:%02d", item.scheduleItem.hour, item.scheduleItem.minute)
        binding.timeAlarmText.setTextColor(color(item.scheduleItem.enable))
        binding.deleteImage.visibility = if (item.mode == ScheduleMode.SAVE) View.VISIBLE else View.GONE
        binding.settingSwitch.setOnCheckedChangeListener(null)
        binding.settingSwitch.isChecked = item.scheduleItem.enable
        binding.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
            item.scheduleItem.enable = isChecked
            binding.timeAlarmText.setTextColor(color(isChecked))
            listener.onClickSwitchItem(holder.adapterPosition, item)
        }
        binding.deleteImage.setOnClickListener { listener.onItemClick(holder.adapterPosition, item) }
    }

    /** Blue for a time that is on, grey for one that is off. */
    private fun color(enabled: Boolean) = ResourcesCompat.getColor(
        context.resources, if (enabled) R.color.colorTextBlue else R.color.colorTextGray, null
    )
}
