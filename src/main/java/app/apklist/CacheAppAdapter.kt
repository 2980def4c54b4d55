package app.apklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.formatFileSize
import app.cleanitems.CacheAppItem
import app.databinding2.AppCacheItemBindingBase
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows of the app cache tab: icon, name, cache size, date and a checkbox; a tap on the row hands
 * the item to onChecked.
 */
class CacheAppAdapter(val onChecked: (CacheAppItem) -> Unit) :
    ListAdapter<CacheAppItem, CacheAppAdapter.CacheAppViewHolder>(object : DiffUtil.ItemCallback<CacheAppItem>() {
        override fun areItemsTheSame(oldItem: CacheAppItem, newItem: CacheAppItem) =
            oldItem.cacheMemory.pkgName == newItem.cacheMemory.pkgName

        override fun areContentsTheSame(oldItem: CacheAppItem, newItem: CacheAppItem) = oldItem == newItem
    }) {

    inner class CacheAppViewHolder(val binding: AppCacheItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CacheAppItem) {
            binding.appNameText.text = item.cacheMemory.name
            binding.cacheSizeText.text = sizeText(item.cacheMemory.cacheSize)
            binding.dateText.text = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(item.cacheMemory.dateModifier))
            binding.checkboxImage.setImageResource(
                if (item.checked) R.drawable.checkbox_checked_icon else R.drawable.checkbox_unchecked_icon
            )
            Glide.with(itemView.context).load("pkgproto:" + item.cacheMemory.pkgName)
                .placeholder(R.drawable.ic_launcher_background).into(binding.appIcon)
            binding.clickArea.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onChecked(getItem(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CacheAppViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_app_cache, parent, false)
    )

    override fun onBindViewHolder(holder: CacheAppViewHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        /** One decimal in English with the unit, so 1536 bytes show as "1.5 KB". */
        fun sizeText(size: Long) = formatFileSize(size).let { String.format(Locale.ENGLISH, "%.1f %s", it.value, it.unit) }
    }
}
