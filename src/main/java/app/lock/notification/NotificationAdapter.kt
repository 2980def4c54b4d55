/*
 * Displays app rows, each with a name, an icon and a checkbox, in a RecyclerView list diffed
 * through ItemDiffCallback. Holders read their item from the adapter by position and pass taps to
 * the NotificationClickListener given to the constructor. A full bind sets every view and the
 * click listener. A bind with payloads only flips the checkbox and the right-hand text, so a check
 * change skips reloading the icon.
 */
package app.lock.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.databinding2.SummaryItemBinding
import app.diff.callback.ItemDiffCallback
import app.lock.item.NotificationLockAppItemView
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide

class NotificationAdapter(val listener: NotificationClickListener) : ListAdapter<NotificationLockAppItemView, RecyclerView.ViewHolder>(
    ItemDiffCallback(2) as DiffUtil.ItemCallback<NotificationLockAppItemView>) {

    /**
     * Holds the adapter so that bind and the click handler can look items up by position and reach
     * its listener.
     */
    class NotificationViewHolder(val binding: SummaryItemBinding, private val adapter: NotificationAdapter) : RecyclerView.ViewHolder(binding.root) {


        fun bind() {
            val item = adapter.getItem(adapterPosition)
            binding.leftText.text = item.notificationLockApp.appEntity.name
            // Checked rows hide the right-hand text and show the checked icon. The payload branch
            // repeats the same mapping, so both places must change together.
            if (item.isCheck) {
                binding.rightText.visibility = View.INVISIBLE
                binding.rightIcon.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                binding.rightText.visibility = View.VISIBLE
                binding.rightIcon.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
            Glide.with(binding.root.context).load(
                "pkgproto:" + item.notificationLockApp.appEntity.pkgName).into(
                binding.leftIcon)
            // A new listener is attached on every full bind, handing the row's item to the screen.
            binding.root.setOnClickListener {
                val pos = adapterPosition
                // A tap that arrives while the row is being removed, or before layout settles,
                // reports NO_POSITION. Such taps are dropped rather than passing -1 to getItem.
                if (pos != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemClicked(adapter.getItem(pos))
                }
            }
        }


        companion object {
            const val TYPE: Int = 0
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NotificationViewHolder
        viewHolder.bind()
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as NotificationViewHolder
        if (payloads.isEmpty()) {
            viewHolder.bind()
        } else {
            // payload not empty
            if (payloads.last() as Boolean) {
                    viewHolder.binding.rightText.visibility = View.INVISIBLE
                    viewHolder.binding.rightIcon.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                viewHolder.binding.rightText.visibility = View.VISIBLE
                viewHolder.binding.rightIcon.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SummaryItemBinding>(inflater, R.layout.item_app_lock_notification_layout, parent, false)
        return NotificationViewHolder(binding, this)
    }

    /**
     * ListAdapter ignores a resubmitted list that is the same instance, so copying makes a
     * caller's mutated list diff again. A null list becomes an empty list, which clears the rows.
     */
    override fun submitList(list: MutableList<NotificationLockAppItemView>?) {
        super.submitList(ArrayList(list ?: emptyList()))
    }
}
