package app.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseMessageBinding
import app.midafen.WebviewFragmentItem
import com.antivirusmaster.oneboostcleaner.R

/**
 * The tab switcher's cards: title, favicon and page thumbnail, the selected tab marked. A tap opens
 * the tab, the close mark closes it. Cards are square, itemWidth on each side.
 */
class TabAdapter(
    private val listener: TabListener,
    private val itemWidth: Int
) : ListAdapter<WebviewFragmentItem, TabAdapter.TabViewHolder>(DIFF) {

    inner class TabViewHolder(val binding: BaseMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getTabItem(): WebviewFragmentItem = getItem(bindingAdapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding: BaseMessageBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.private_browser_tab_item, parent, false)
        binding.root.layoutParams.height = itemWidth
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.messageText.text = item.title.ifEmpty { item.url }
        if (item.favicon != null) holder.binding.secondIcon.setImageBitmap(item.favicon)
        else holder.binding.secondIcon.setImageResource(R.drawable.private_browser_default_bookmark_icon)
        holder.binding.thirdIcon.setImageBitmap(item.bitmap)
        holder.binding.divider.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { listener.onTabClick(item) }
        holder.binding.firstIcon.setOnClickListener { listener.onTabClose(item) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<WebviewFragmentItem>() {
            override fun areItemsTheSame(oldItem: WebviewFragmentItem, newItem: WebviewFragmentItem) = oldItem.tag == newItem.tag
            override fun areContentsTheSame(oldItem: WebviewFragmentItem, newItem: WebviewFragmentItem) = oldItem == newItem
        }
    }
}
