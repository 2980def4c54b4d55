/*
 * Shows video entries of the big-file list in an adapter whose base class also provides native ad
 * slots. Glide loads each video's path into the icon view as a center-cropped, round-cornered
 * thumbnail, alongside the title, a decimal-scaled size and a selection checkbox. A payload bind
 * means a selection change and redraws only the checkbox, while a full bind reloads everything.
 * Each holder tracks its current item in boundItem and sets up a checkbox listener and a row
 * listener once.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.Slot
import app.diff.callback.VideoClickListener
import app.diff.callback.ItemUpdateCallback
import androidx.databinding.DataBindingUtil
import app.databinding2.BigFileItemBindingBase
import app.tallalia.model.ScoredLabel
import app.bigfile2.BigfileMediaItem
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.apklist.GlideViews
import app.diff.callback.ItemDiffCallback
import ads.interstitial.AdsUtils
import ad.video.AdError2
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.text.DecimalFormat

class BigfileVideoListAdapter(val context: Context, val callback: ItemUpdateCallback) :
    ListAdAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {

    /**
     * Computed once in init from the context's display density and shared by every thumbnail
     * request.
     */
    val requestOptions: RequestOptions
    /**
     * Two fractional digits at most, trailing zeros removed: 1.0 prints as "1" and 1.456 as
     * "1.46". The locale sets the separator.
     */
    val sizeFormat: DecimalFormat = DecimalFormat("#.##")


    init {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image.
        // The radius is 8 dp as pixels, for example 320 dpi gives 320 / 160 * 8 = 16 px.
        this.requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(
            (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 8.0f).toInt()))
    }

    override fun createHelper(): AdError2 {
        return AdsUtils.createNativeAdRequest()
    }

    override fun convertToAdItems(items: List<Any>): List<Slot> {
        // The ad slots come from AdsUtils with the constructor context. The passed items are
        // ignored.
        return AdsUtils.createNativeAdItems(context)
    }


    /**
     * Empty payloads mean a full rebind. Otherwise only the checkbox image and boundItem change,
     * so a selection toggle does not restart the thumbnail load.
     */
    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as VideoViewHolder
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
        return VideoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.bigfile_video_item_layout, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as VideoViewHolder, position)
    }

    /**
     * Full bind reached from bindItemViewHolder and from the empty-payload branch. The entry at
     * the position is cast to BigfileMediaItem.
     */
    fun bindItem(holder: VideoViewHolder, position: Int) {
        val item = getItem(position) as BigfileMediaItem
        if (item.isSelected) {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        // Requests a thumbnail from the file at mediaFile.path with the shared crop-and-round
        // options and falls back to bigfile_video_error on failure. DATA caching keeps the source
        // rather than the transformed bitmap. Calling into() on a recycled view replaces its
        // previous request.
        GlideViews.getRequestManager(holder.itemView)
            .load(item.mediaFile.path)
            .apply(requestOptions)
            .error(R.drawable.bigfile_video_error)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.binding.icon)
        holder.binding.title.text = item.mediaFile.title

        // Bytes are scaled by 1000 per unit. 1,200,000,000 bytes gives 1,200,000 KB, then 1200 MB,
        // then 1.2 GB, printed as "1.2 GB".
        val itemSizeB = item.mediaFile.size
        val itemSize: ScoredLabel
        var scale = " B"
        var size = itemSizeB / 1000.0f
        if (itemSizeB != -1L) {
            if (size > 1) {
                scale = " KB"
            } else {
                // Sizes up to 1000 bytes keep the raw count, so 640 shows as "640 B".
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
            // The -1 size is not scaled and prints as "-1 B".
            itemSize = ScoredLabel(-1f, scale)
        }
        val textView = holder.binding.size
        textView.text = sizeFormat.format(itemSize.value) + itemSize.label
        holder.boundItem = item
    }

    inner class VideoViewHolder(val binding: BigFileItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null before the first bind. Every bind path sets it, so it names the item this recycled
         * holder currently shows.
         */
        var boundItem: BigfileMediaItem? = null

        /**
         * Built once per holder, each listener gets the holder and this adapter. They differ only
         * in the last argument, 0 for the checkbox and 1 for the row.
         */
        init {
            binding.checkbox.setOnClickListener(
                VideoClickListener(
                    this, this@BigfileVideoListAdapter,
                    0))
            binding.root.setOnClickListener(
                VideoClickListener(
                    this, this@BigfileVideoListAdapter,
                    1))
        }
    }
}
