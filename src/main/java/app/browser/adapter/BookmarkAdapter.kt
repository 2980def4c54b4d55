package app.browser.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconPairBaseBinding
import app.midafen.MidaFenBookmarkViewItem
import app.midafen.viewmodel.MidaFenViewModel
import com.antivirusmaster.oneboostcleaner.R
import java.io.File

/**
 * The browser's bookmark grid: the fixed sites, the user's bookmarks (their downloaded favicon when
 * there is one) and "Add More". Each cell is one column wide; in edit mode the user's bookmarks
 * show the delete mark.
 */
class BookmarkAdapter(
    private val context: Context,
    private val columnWidth: Int,
    private val listener: BookmarkListener,
    viewModel: MidaFenViewModel
) : ListAdapter<MidaFenBookmarkViewItem, BookmarkAdapter.BookmarkViewHolder>(DIFF) {

    inner class BookmarkViewHolder(val binding: IconPairBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val binding: IconPairBaseBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.private_browser_bookmark_item, parent, false)
        binding.root.layoutParams.width = columnWidth
        return BookmarkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val item = getItem(position)
        val bookmark = item.midaFenBookmarkItem
        holder.binding.titleText.text = bookmark.title
        val favicon = if (item.isDefault || bookmark.faviconPath.isEmpty() || !File(bookmark.faviconPath).exists()) null
        else BitmapFactory.decodeFile(bookmark.faviconPath)
        if (favicon != null) holder.binding.displayPic.setImageBitmap(favicon)
        else holder.binding.displayPic.setImageResource(item.faviconRes)
        holder.binding.mainIcon.visibility = if (item.isDeleting) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { listener.onBookmarkClick(item) }
        holder.itemView.setOnLongClickListener {
            listener.onBookmarkLongClick()
            true
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<MidaFenBookmarkViewItem>() {
            override fun areItemsTheSame(oldItem: MidaFenBookmarkViewItem, newItem: MidaFenBookmarkViewItem) =
                oldItem.midaFenBookmarkItem.id == newItem.midaFenBookmarkItem.id &&
                    oldItem.midaFenBookmarkItem.url == newItem.midaFenBookmarkItem.url

            override fun areContentsTheSame(oldItem: MidaFenBookmarkViewItem, newItem: MidaFenBookmarkViewItem) =
                oldItem == newItem
        }
    }
}
