/*
 * Shows AppLockViewItem entries in a RecyclerView as a select-all header plus app rows, and diffs
 * each submitted list with MixedDiffCallback type 0. getItemViewType returns 1 for header items
 * and 0 for the rest, and onCreateViewHolder inflates the matching layout. The full bind fills in
 * the name, the description, the package icon and the check tint. When the diff callback supplies
 * a payload (a Boolean checked flag for a row, a CheckState for the header), the payload bind only
 * retints the row icon or swaps the header checkbox drawable. Both holders keep the last bound
 * item, so a click passes it to the AppItemClickListener.
 */
package app.diff

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseFourViewBinding
import app.databinding2.IconTextBinding
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import app.viewitem.AppLockViewItem

/**
 * Type code 0 matters: its header and row rules and its payload types are the ones the payload
 * bind below expects.
 */
class AppLockAdapter(val listener: AppItemClickListener) :
    ListAdapter<AppLockViewItem, RecyclerView.ViewHolder>(MixedDiffCallback<AppLockViewItem>(0)) {

    /**
     * Rows use view type 0, and onCreateViewHolder treats any other type as a header.
     */
    val headerItemViewType = 1

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isHeader) {
            headerItemViewType
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AppItemViewHolder) {
            val item = getItem(position)
            holder.item = item
            holder.binding.subtitleText.text = item.appLockItem.appEntity.name
            // Checked rows tint the left icon blue and unchecked ones with the hint colour; each
            // pair of branches reads the same colour resource, through Context.getColor from API
            // 23 and through Resources before it.
            if (item.checked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.leftIcon.setColorFilter(holder.itemView.context.getColor(R.color.colorTextBlue))
                } else {
                    holder.binding.leftIcon.setColorFilter(holder.itemView.context.resources.getColor(R.color.colorTextBlue))
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.leftIcon.setColorFilter(holder.itemView.context.getColor(R.color.colorHintText))
                } else {
                    holder.binding.leftIcon.setColorFilter(holder.itemView.context.resources.getColor(R.color.colorHintText))
                }
            }
            // The description line shows only for items whose appLockItem has shouldLock set;
            // otherwise it is GONE and the row collapses to the name.
            if (item.appLockItem.shouldLock) {
                holder.binding.titleText.visibility = View.VISIBLE
                holder.binding.titleText.text = item.appLockItem.appEntity.description
            } else {
                holder.binding.titleText.visibility = View.GONE
            }
            // Glide is given a string model made of the prefix and the package name; loading into
            // the view replaces any earlier request that a recycled holder still had.
            Glide.with(holder.itemView.context).load("pkgproto:" + item.appLockItem.appEntity.pkgName)
                .into(holder.binding.rightIcon)
        } else if (holder is HeaderViewHolder) {
            val item = getItem(position)
            holder.item = item
            // The header label is always the same string resource; only its checkbox reflects
            // state.
            holder.binding.label.setText(R.string.applock_setup_screen_txt_all_app)
            // Each CheckState maps to one checkbox drawable: all, some or none checked.
            when (item.checkType) {
                CheckState.ALL_CHECK -> holder.binding.icon.setImageResource(R.drawable.checkbox_checked_icon)
                CheckState.SOME -> holder.binding.icon.setImageResource(R.drawable.checkbox_some_checked_icon)
                CheckState.NO_CHECK -> holder.binding.icon.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<BaseFourViewBinding>(
                LayoutInflater.from(parent.context), R.layout.item_app_lock_layout, parent, false
            )
            AppItemViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<IconTextBinding>(LayoutInflater.from(parent.context), R.layout.header_select_all_layout, parent, false)
            HeaderViewHolder(binding)
        }

    inner class HeaderViewHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: AppLockViewItem? = null
        init {
            // The holder's current item is read when it is clicked; an unbound holder ignores it.
            binding.root.setOnClickListener { item?.let(listener::onItemClick) }
        }
    }

    inner class AppItemViewHolder(val binding: BaseFourViewBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: AppLockViewItem? = null
        init {
            // The listener is installed once per holder, so rebinding only swaps item and never
            // stacks click listeners.
            binding.root.setOnClickListener { item?.let(listener::onItemClick) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind; super forwards it to the two-argument
        // onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (holder is AppItemViewHolder) {
                // RecyclerView can merge several payloads for one position before binding, and
                // only the newest is applied: for example, [true, false] leaves the icon tinted
                // with the hint colour.
                val last = payloads.last()
                if (last is Boolean) {
                    if (last) {
                        holder.binding.leftIcon.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.colorTextBlue))
                    } else {
                        holder.binding.leftIcon.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.colorHintText))
                    }
                }
                // The item is refreshed even on a partial bind, so a click reports the current
                // state and not the state from the last full bind.
                holder.item = getItem(position)
            }

            if (holder is HeaderViewHolder) {
                val last = payloads.last()
                // A header payload is the CheckState from MixedDiffCallback; a payload of any
                // other type leaves the drawable unchanged.
                if (last is CheckState) {
                    when (last) {
                        CheckState.ALL_CHECK -> holder.binding.icon.setImageResource(R.drawable.checkbox_checked_icon)
                        CheckState.SOME -> holder.binding.icon.setImageResource(R.drawable.checkbox_some_checked_icon)
                        CheckState.NO_CHECK -> holder.binding.icon.setImageResource(R.drawable.checkbox_unchecked_icon)
                    }
                }
                holder.item = getItem(position)
            }
        }
    }
}
