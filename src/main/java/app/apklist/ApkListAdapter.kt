/*
 * Shows APK entries in a RecyclerView as two kinds of rows, group headers and package rows, and
 * hands taps on either to the AppItemClickListener. The list is diffed by ApkDiffCallback with
 * type 0, whose payloads let a check change redraw only the checkbox image: a CheckState for
 * headers and a Boolean for rows. getItemViewType picks the layout from the item's header flag,
 * onCreateViewHolder inflates the matching data binding, and the bind methods fill it from the
 * item at that position. Lists arrive through submitList, which copies them before diffing.
 */
package app.apklist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cleanitems.ApkEntityItem
import app.databinding2.AppListItemBaseBinding
import app.databinding2.BaseIconTextPairBinding
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

/**
 * ApkListAdapter for package view list
 */
class ApkListAdapter(
        val listener: AppItemClickListener,
        val context: Context) : ListAdapter<ApkEntityItem, RecyclerView.ViewHolder>(
        ApkDiffCallback(0) as DiffUtil.ItemCallback<ApkEntityItem>) {

    companion object {
        private const val VIEW_TYPE_APK = 0
        private const val VIEW_TYPE_HEADER = 1
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.header) VIEW_TYPE_HEADER else VIEW_TYPE_APK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_APK) {
            val binding = DataBindingUtil.inflate<AppListItemBaseBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_apk_list, parent, false)
            return ApkViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<BaseIconTextPairBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_header_apk_list, parent, false)
            return HeaderViewHolder(binding)
        }
    }

    /**
     * A full bind gives rows their checkbox, name, version and icon, and gives headers the
     * tri-state icon from checkType plus a title chosen by installed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ApkViewHolder) {
            val apk = getItem(position)
            if (apk.checked) {
                holder.binding.checkBox.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                holder.binding.checkBox.setImageResource(R.drawable.checkbox_unchecked_icon)
            }

            apk.apkEntity?.let {
                holder.binding.titleText.text = it.applicationName
                holder.binding.versionText.text = it.versionName
                // Glide ties the load to the item view's host and shows the stock APK icon until
                // the entity's icon has loaded.
                Glide.with(holder.itemView)
                        .load(it.icon)
                        .placeholder(R.drawable.appmanager_apk_icon)
                        .into(holder.binding.iconView)
            }
        } else if (holder is HeaderViewHolder) {
            val apk = getItem(position)
            when (apk.checkType) {
                CheckState.SOME -> {
                    holder.binding.iconView.setImageResource(R.drawable.checkbox_some_checked_icon)
                }
                CheckState.NO_CHECK -> {
                    holder.binding.iconView.setImageResource(R.drawable.checkbox_unchecked_icon)
                }
                CheckState.ALL_CHECK -> {
                    holder.binding.iconView.setImageResource(R.drawable.checkbox_checked_icon)
                }
            }
            // currentList[position] is the same item as getItem(position); the title text depends
            // on installed, which splits installed packages from packages that are not installed.
            val item = currentList[position]
            if (item.header) {
                if (item.installed) {
                    holder.binding.titleText.text = context.getString(R.string.appmanager_installed_type_apk)
                } else {
                    holder.binding.titleText.text = context.getString(R.string.appmanager_not_installed_type_apk)
                }
            }

        }
    }

    /**
     * For a partial bind, an empty payload list falls back to the full bind. Otherwise only the
     * first payload is read and only the checkbox image is redrawn, leaving the text and icon as
     * they are.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (holder is HeaderViewHolder) {
            // This cast relies on ApkDiffCallback(0) giving a CheckState for header pairs; a
            // payload of any other type would throw ClassCastException.
            val state = payloads.first() as CheckState
            when (state) {
                CheckState.SOME -> {
                    holder.binding.iconView.setImageResource(R.drawable.checkbox_some_checked_icon)
                }
                CheckState.NO_CHECK -> {
                    holder.binding.iconView.setImageResource(R.drawable.checkbox_unchecked_icon)
                }
                CheckState.ALL_CHECK -> {
                    holder.binding.iconView.setImageResource(R.drawable.checkbox_checked_icon)
                }
            }
        } else if (holder is ApkViewHolder) {
            // Matches the Boolean checked flag that the diff callback returns for row pairs.
            val checked = payloads.first() as Boolean
            if (checked) {
                holder.binding.checkBox.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                holder.binding.checkBox.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
        }
    }

    /**
     * Inner, so that its click handler can reach the adapter's getItem and listener.
     */
    inner class HeaderViewHolder(val binding: BaseIconTextPairBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // bindingAdapterPosition is NO_POSITION while the holder is not bound to an item, for
            // instance during a removal, so such taps are dropped instead of calling getItem with
            // it.
            binding.iconView.setOnClickListener { val pos = bindingAdapterPosition; if (pos != RecyclerView.NO_POSITION) listener.onItemClick(getItem(pos)) }
        }

    }

    inner class ApkViewHolder(val binding: AppListItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Row taps are taken on the whole item layout, not just the checkbox, and pass the
            // ApkEntityItem to the same listener as header taps.
            binding.itemLayout.setOnClickListener { val pos = bindingAdapterPosition; if (pos != RecyclerView.NO_POSITION) listener.onItemClick(getItem(pos)) }
        }
    }

    /**
     * ListAdapter ignores a submission that is the same list object as its current one, so a fresh
     * ArrayList makes a resubmitted list get diffed again; null still clears the list.
     */
    override fun submitList(list: List<ApkEntityItem>?) {
        val newList = if (list != null) ArrayList(list) else null
        super.submitList(newList)
    }
}
