/*
 * Shows document entries of the big-file list in an adapter that also carries native ad slots from
 * its base class. Rows reuse the shared big-file item layout with a fixed document icon, the
 * title, a scaled size and a checkbox drawn from the item's selection flag. Selection changes
 * arrive as payload binds that touch only the checkbox. Every holder remembers its current item in
 * boundItem and wires a checkbox listener and a row listener when it is built.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.Slot
import app.diff.callback.DocumentClickListener
import app.diff.callback.RemovalCallback
import androidx.databinding.DataBindingUtil
import app.databinding2.BigFileItemBindingBase
import app.tallalia.model.ScoredLabel
import app.bigfile2.BigfileMediaItem
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.apklist.ApkDiffCallback
import ads.interstitial.AdsUtils
import ad.video.AdError2
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.MyApplication
import java.text.DecimalFormat

class BigfileDocumentListAdapter(val callback: RemovalCallback) : ListAdAdapter<Any, RecyclerView.ViewHolder>(ApkDiffCallback(1)
) {

    /**
     * Two fractional digits at most, trailing zeros dropped: 1.234 becomes "1.23" and 4.0 becomes
     * "4". The separators come from the default locale.
     */
    val sizeFormat: DecimalFormat = DecimalFormat("#.##")

    override fun createHelper(): AdError2 {
        return AdsUtils.createNativeAdRequest()
    }

    /**
     * The ad slots do not depend on the given items. They come from AdsUtils using the application
     * context.
     */
    override fun convertToAdItems(items: List<Any>): List<Slot> {
        return AdsUtils.createNativeAdItems(MyApplication.getAppContext())
    }


    /**
     * With no payloads the row is rebound in full. With any payload only the checkbox image and
     * boundItem are updated, which avoids redrawing the title, icon and size when just the
     * selection flips.
     */
    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as DocumentViewHolder
        if (payloads.isEmpty()) {
            bindItem(viewHolder, position)
        } else {
            val item = getItem(position) as BigfileMediaItem
            if (item.isSelected) {
                viewHolder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                viewHolder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
            viewHolder.boundItem = item
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DocumentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.bigfile_video_item_layout, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as DocumentViewHolder, position)
    }

    /**
     * Full bind used both by the plain bind and by the empty-payload case. It casts the entry at
     * the position to BigfileMediaItem.
     */
    fun bindItem(holder: DocumentViewHolder, position: Int) {
        val item = getItem(position) as BigfileMediaItem
        if (item.isSelected) {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        holder.binding.icon.setImageResource(R.drawable.bigfile_document_icon)
        holder.binding.title.text = item.mediaFile.title

        // The size is stored in bytes and becomes a Float in kilobytes (1 KB = 1000 B). For
        // 3,000,000,000 bytes that gives 3,000,000 KB, then 3000 MB, then 3 GB, so the text reads
        // "3 GB".
        val itemSizeB = item.mediaFile.size
        val itemSize: ScoredLabel
        // The default byte label also serves the -1 case below, which is printed as "-1 B".
        var scale = " B"
        var size = itemSizeB / 1000.0f
        if (itemSizeB != -1L) {
            if (size > 1) {
                scale = " KB"
            } else {
                // Anything up to 1000 bytes keeps its raw byte count, because 1000/1000 is not
                // greater than 1, so exactly 1000 bytes shows as "1000 B".
                size = itemSizeB.toFloat()
            }
            if (size / 1000.0f > 1) {
                scale = " MB"
                size /= 1000.0f
            }
            if (size / 1000.0f > 1) {
                scale = " GB"
                size /= 1000.0f
            }
            itemSize = ScoredLabel(size, scale)
        } else {
            itemSize = ScoredLabel(-1f, scale)
        }
        val textView = holder.binding.size
        textView.text = sizeFormat.format(itemSize.value) + itemSize.label
        holder.boundItem = item
    }

    inner class DocumentViewHolder(val binding: BigFileItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts null and is reassigned on every bind path, so it follows whichever item the
         * recycled holder currently shows.
         */
        var boundItem: BigfileMediaItem? = null

        /**
         * Created once per holder. Both listeners receive the holder and this adapter, and their
         * last argument is 0 for the checkbox and 1 for the row.
         */
        init {
            binding.checkbox.setOnClickListener(
                DocumentClickListener(
                    this, this@BigfileDocumentListAdapter,
                    0))
            binding.root.setOnClickListener(
                DocumentClickListener(
                    this, this@BigfileDocumentListAdapter,
                    1))
        }
    }
}
