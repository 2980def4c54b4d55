/*
 * Shows audio entries of the big-file list in a RecyclerView adapter whose base class also
 * supplies native ad slots. Each row shows a checkbox that reflects the item's selection, a fixed
 * audio icon, the title and a size scaled to B, KB, MB or GB. A full bind redraws the whole row,
 * while a bind with payloads redraws only the checkbox. Each holder keeps the item it currently
 * shows in boundItem and attaches two click listeners when it is created.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.Slot
import app.diff.callback.AudioClickListener
import app.diff.callback.ItemDiffCallback
import app.diff.callback.SelectionCallback
import androidx.databinding.DataBindingUtil
import app.databinding2.BigFileItemBindingBase
import app.tallalia.model.ScoredLabel
import app.bigfile2.BigfileMediaItem
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import ads.interstitial.AdsUtils
import ad.video.AdError2
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.MyApplication
import java.text.DecimalFormat

class BigfileAudioListAdapter(val callback: SelectionCallback) : ListAdAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(0)
) {

    /**
     * Prints at most two fractional digits and drops trailing zeros, so 2.5 shows as "2.5" and 3.0
     * as "3". The decimal separator follows the default locale.
     */
    val sizeFormat: DecimalFormat = DecimalFormat("#.##")

    override fun createHelper(): AdError2 {
        return AdsUtils.createNativeAdRequest()
    }

    /**
     * The passed items are ignored, and the ad slot list comes entirely from AdsUtils using the
     * application context.
     */
    override fun convertToAdItems(items: List<Any>): List<Slot> {
        return AdsUtils.createNativeAdItems(MyApplication.getAppContext())
    }


    /**
     * An empty payload list means a full rebind. A non-empty list is treated as a selection
     * change, so only the checkbox image and boundItem are refreshed and the icon, title and size
     * stay as they were.
     */
    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as AudioViewHolder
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
        return AudioViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.bigfile_video_item_layout, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as AudioViewHolder, position)
    }

    /**
     * Full bind, shared by bindItemViewHolder and the empty-payload path. The list entry at the
     * position is cast to BigfileMediaItem.
     */
    fun bindItem(holder: AudioViewHolder, position: Int) {
        val item = getItem(position) as BigfileMediaItem
        if (item.isSelected) {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        holder.binding.icon.setImageResource(R.drawable.bigfile_audio_icon)
        holder.binding.title.text = item.mediaFile.title

        // Scales by powers of 1000, not 1024. For 2,500,000 bytes the size is 2500 KB, the next
        // check divides it to 2.5 MB, and the last check sees 0.0025 and keeps MB, so the text
        // reads "2.5 MB".
        val itemSizeB = item.mediaFile.size
        val itemSize: ScoredLabel
        var scale = " B"
        var size = itemSizeB / 1000.0f
        if (itemSizeB != -1L) {
            if (size > 1) {
                scale = " KB"
            } else {
                // Up to 1000 bytes, size/1000 is not above 1, so the raw count is kept: 500 shows
                // as "500 B" and exactly 1000 as "1000 B".
                size = itemSizeB.toFloat()
            }
            if (size / 1000.0f > 1) {
                scale = " MB"
                size /= 1000.0f
            }
            // There is no unit beyond GB, so 1,500,000,000,000 bytes reads "1500 GB".
            if (size / 1000.0f > 1) {
                scale = " GB"
                size /= 1000.0f
            }
            itemSize = ScoredLabel(size,
               scale)
        } else {
            // A size of -1 skips all scaling and keeps the byte label, so it shows as "-1 B".
            itemSize = ScoredLabel(-1f,
                scale)
        }
        val textView = holder.binding.size
        textView.text = sizeFormat.format(itemSize.value) + itemSize.label
        holder.boundItem = item
    }

    inner class AudioViewHolder(val binding: BigFileItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind. Both bind paths set it, so it tracks the item at the holder's
         * current position.
         */
        var boundItem: BigfileMediaItem? = null

        /**
         * Listeners are made once per holder, not on every bind, because holders are reused. Each
         * gets the holder and this adapter and differs only in the last argument, 0 for the
         * checkbox and 1 for the whole row.
         */
        init {
            binding.checkbox.setOnClickListener(
                AudioClickListener(
                    this, this@BigfileAudioListAdapter,
                    0))
            binding.root.setOnClickListener(
                AudioClickListener(
                    this, this@BigfileAudioListAdapter,
                    1))
        }
    }
}
