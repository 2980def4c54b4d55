/*
 * Shows the big-file entries that fall outside the other categories, in an adapter whose base
 * class also supplies native ad slots. Each row gets a fixed generic icon, the title, a
 * decimal-scaled size and a checkbox that mirrors the item's selection. Payload binds refresh only
 * the checkbox, and full binds redraw everything. Holders keep their current item in boundItem and
 * set up a checkbox listener and a row listener once, when they are created.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.Slot
import app.diff.callback.OtherClickListener
import app.diff.callback.ItemChangeCallback
import androidx.databinding.DataBindingUtil
import app.databinding2.BigFileItemBindingBase
import app.tallalia.model.ScoredLabel
import app.bigfile2.BigfileMediaItem
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.diff.MixedDiffCallback
import ads.interstitial.AdsUtils
import ad.video.AdError2
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.MyApplication
import java.text.DecimalFormat

class BigfileOtherListAdapter(val callback: ItemChangeCallback) : ListAdAdapter<Any, RecyclerView.ViewHolder>(MixedDiffCallback(3)
) {

    /**
     * At most two decimals with no trailing zeros, for example "2.5" or "7". The locale's decimal
     * separator is used.
     */
    val sizeFormat: DecimalFormat = DecimalFormat("#.##")

    override fun createHelper(): AdError2 {
        return AdsUtils.createNativeAdRequest()
    }

    /**
     * The given items play no part here. The slot list is built by AdsUtils from the application
     * context.
     */
    override fun convertToAdItems(items: List<Any>): List<Slot> {
        return AdsUtils.createNativeAdItems(MyApplication.getAppContext())
    }


    /**
     * Empty payloads trigger a full rebind. Otherwise the call is handled as a selection toggle
     * that updates only the checkbox image and boundItem.
     */
    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as OtherViewHolder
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
        return OtherViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.bigfile_video_item_layout, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as OtherViewHolder, position)
    }

    /**
     * Full bind behind both bindItemViewHolder and the empty-payload branch. The entry at the
     * position must be a BigfileMediaItem for the cast to succeed.
     */
    fun bindItem(holder: OtherViewHolder, position: Int) {
        val item = getItem(position) as BigfileMediaItem
        if (item.isSelected) {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        holder.binding.icon.setImageResource(R.drawable.bigfile_other_icon)
        holder.binding.title.text = item.mediaFile.title

        // Decimal scaling. 750,000 bytes gives 750 KB, and since 750/1000 is below 1 it stays KB,
        // so the text reads "750 KB".
        val itemSizeB = item.mediaFile.size
        val itemSize: ScoredLabel
        var scale = " B"
        var size = itemSizeB / 1000.0f
        if (itemSizeB != -1L) {
            if (size > 1) {
                scale = " KB"
            } else {
                // Sizes up to 1000 bytes keep their raw count and the " B" label, for example 999
                // shows as "999 B".
                size = itemSizeB.toFloat()
            }
            if (size / 1000.0f > 1) {
                scale = " MB"
                size /= 1000.0f
            }
            // Nothing goes above GB, so very large sizes print as a large GB number.
            if (size / 1000.0f > 1) {
                scale = " GB"
                size /= 1000.0f
            }
            itemSize = ScoredLabel(size, scale)
        } else {
            // -1 bypasses the scaling and prints as "-1 B".
            itemSize = ScoredLabel(-1f, scale)
        }
        val textView = holder.binding.size
        textView.text = sizeFormat.format(itemSize.value) + itemSize.label
        holder.boundItem = item
    }

    inner class OtherViewHolder(val binding: BigFileItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null before the first bind. Each bind path sets it, so it tracks the holder's current
         * item.
         */
        var boundItem: BigfileMediaItem? = null

        /**
         * Both listeners are built once per holder and receive the holder and this adapter. Only
         * the last argument differs: 0 for the checkbox and 1 for the row.
         */
        init {
            binding.checkbox.setOnClickListener(
                OtherClickListener(
                    this, this@BigfileOtherListAdapter, 0))
            binding.root.setOnClickListener(
                OtherClickListener(
                    this, this@BigfileOtherListAdapter, 1))
        }
    }
}
