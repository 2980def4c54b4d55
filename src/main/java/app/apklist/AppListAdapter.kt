/*
 * Shows installed-app entries in a RecyclerView with a checkbox, name, date, size and icon, and
 * reports taps through the AppSelectionCallback passed in. ListAdapter diffs submitted lists with
 * MixedDiffCallback; a change that carries a payload only redraws the checkbox, while a full bind
 * refreshes every field and reloads the icon through Glide.
 */
package app.apklist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cleanitems.AppEntityItem
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import androidx.databinding.DataBindingUtil
import app.databinding2.AppListItemBinding2
import app.diff.MixedDiffCallback
import java.util.Locale

class AppListAdapter(
    val listener: AppSelectionCallback
) : ListAdapter<AppEntityItem, RecyclerView.ViewHolder>(MixedDiffCallback<AppEntityItem>(1)) {

    /**
     * Keeps the adapter to format dates and to reach the listener and the current items.
     */
    class AppViewHolder(
        val binding: AppListItemBinding2,
        private val adapter: AppListAdapter
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("DefaultLocale")
        fun bind(app: AppEntityItem) {
            binding.also {
                if (app.checked) {
                    it.checkboxImage.setImageResource(R.drawable.checkbox_checked_icon)
                } else {
                    it.checkboxImage.setImageResource(R.drawable.checkbox_unchecked_icon)
                }


                it.appNameText.text = app.appEntity.name

                val timeStamp: String = java.lang.String.valueOf(app.appEntity.dateModifier)

                // A zero modification time falls back to the current time, so the row shows now
                // instead of the epoch.
                if (timeStamp == "0" || timeStamp.isEmpty()) {
                    it.dateText.text = adapter.formatDate(System.currentTimeMillis())
                } else {
                    it.dateText.text = adapter.formatDate(app.appEntity.dateModifier)
                }

                // Bytes to megabytes, then the unit is chosen: 524288 bytes is 0.5 MB and prints
                // as "512.00 KB"; 3221225472 bytes is 3072 MB and prints as "3.00 GB".
                val mb = app.appEntity.size.toDouble() / (1024 * 1024)

                if (mb > 1024) {
                    val gb = mb / 1024
                    binding.sizeText.text = String.format(Locale.ENGLISH, "%.2f GB", gb)
                } else if (mb < 1) {
                    binding.sizeText.text = String.format(Locale.ENGLISH, "%.2f KB", mb * 1024)
                } else {
                    binding.sizeText.text = String.format(Locale.ENGLISH, "%.2f MB", mb)
                }

                val requestManager: RequestManager = Glide.with(itemView.context)
                requestManager
                    .load("pkgproto:" + app.appEntity.pkgName)
                    .placeholder(R.drawable.ic_launcher_background)
                    .into(it.appIcon)
                it.clickArea.setOnClickListener {
                    // Reads the position at click time, since the row may have moved; NO_POSITION
                    // means the row is being removed.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        adapter.listener.onAppSelected(adapter.getItem(position))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AppListItemBinding2>(LayoutInflater.from(parent.context), R.layout.item_app_list, parent, false)
        return AppViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val app = getItem(position)
        (holder as AppViewHolder).bind(app)
    }

    override fun submitList(list: List<AppEntityItem>?) {
        // Copies into a new list because ListAdapter ignores a submission of the same list
        // instance, which would hide in-place changes.
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        (holder as AppViewHolder).also {
            if (payloads.isEmpty()) {
                val app = getItem(position)
                it.bind(app)
            } else {
                // Expects the diff callback's payload to be the new checked state as a Boolean;
                // only the first payload is used.
                val isChecked = payloads.firstOrNull() as Boolean
                if (isChecked) {
                    it.binding.checkboxImage.setImageResource(R.drawable.checkbox_checked_icon)
                } else {
                    it.binding.checkboxImage.setImageResource(R.drawable.checkbox_unchecked_icon)
                }
            }
        }
    }

    /**
     * Builds a new formatter on each call, with the pattern year/month/day hour:minute in the
     * device locale.
     */
    fun formatDate(time: Long): String {
        val date = java.util.Date(time) // Convert timestamp to Date
        val sdf = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        return sdf.format(date) // Format the date
    }
}
