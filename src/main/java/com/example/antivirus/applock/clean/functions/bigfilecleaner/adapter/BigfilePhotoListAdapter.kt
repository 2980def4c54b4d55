/*
 * Shows photo entries of the big-file list in an adapter that also carries native ad slots from
 * its base class. Each row loads the photo itself through Glide as a center-cropped thumbnail with
 * rounded corners. It also shows the title, a decimal-scaled size and a checkbox matching the
 * item's selection. Payload binds redraw only the checkbox, and full binds redraw everything,
 * including the thumbnail. Holders keep their current item in boundItem and attach a checkbox
 * listener and a row listener at creation.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.Slot
import app.diff.callback.PhotoClickListener
import app.diff.callback.ItemActionCallback
import app.diff.callback.ItemDiffCallback
import androidx.databinding.DataBindingUtil
import app.databinding2.BigFileItemBindingBase
import app.tallalia.model.ScoredLabel
import app.bigfile2.BigfileMediaItem
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.apklist.GlideViews
import ads.interstitial.AdsUtils
import ad.video.AdError2
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.text.DecimalFormat

class BigfilePhotoListAdapter(val context: Context, val callback: ItemActionCallback) :
    ListAdAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {

    /**
     * Built once in init because it depends only on the context's screen density, and then reused
     * for every row.
     */
    val requestOptions: RequestOptions
    /**
     * Limits output to two fractional digits and drops trailing zeros, so 2.50 prints as "2.5".
     * The separator follows the default locale.
     */
    val sizeFormat: DecimalFormat = DecimalFormat("#.##")

    init {
        // Crops to the view first and then rounds the corners. The radius is 8 dp in pixels,
        // densityDpi / 160 * 8, so 480 dpi gives 24 px and 420 dpi gives 21 px after truncation.
        this.requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(
            (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 8.0f).toInt()))
    }

    override fun createHelper(): AdError2 {
        return AdsUtils.createNativeAdRequest()
    }

    override fun convertToAdItems(items: List<Any>): List<Slot> {
        // Unlike the other big-file adapters, this uses the constructor context rather than the
        // application context. The items are not consulted.
        return AdsUtils.createNativeAdItems(context)
    }


    /**
     * With no payloads the row is rebound in full, thumbnail included. A payload means only the
     * selection changed, so only the checkbox image and boundItem are updated and the image is not
     * reloaded.
     */
    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as PhotoViewHolder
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
        return PhotoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.bigfile_video_item_layout, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as PhotoViewHolder, position)
    }

    /**
     * Full bind for both the plain and the empty-payload path. The entry at the position is cast
     * to BigfileMediaItem.
     */
    fun bindItem(holder: PhotoViewHolder, position: Int) {
        val item = getItem(position) as BigfileMediaItem
        if (item.isSelected) {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        // Loads the file at mediaFile.path as the thumbnail and shows bigfile_video_error if
        // loading fails. DiskCacheStrategy.DATA caches the source data rather than the transformed
        // result. Glide's into() replaces any earlier request on this view, so a recycled holder
        // does not show a stale image.
        GlideViews.getRequestManager(holder.itemView)
            .load(item.mediaFile.path)
            .apply(requestOptions)
            .error(R.drawable.bigfile_video_error)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.binding.icon)
        holder.binding.title.text = item.mediaFile.title

        // Divides by 1000 per step. 2,500,000 bytes gives 2500 KB and then 2.5 MB, and the third
        // check keeps MB, so the text reads "2.5 MB".
        val itemSizeB = item.mediaFile.size
        val itemSize: ScoredLabel
        var scale = " B"
        var size = itemSizeB / 1000.0f
        if (itemSizeB != -1L) {
            if (size > 1) {
                scale = " KB"
            } else {
                // Up to 1000 bytes the raw count is kept, so exactly 1000 bytes shows as "1000 B".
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
            // -1 skips scaling and is printed with the byte label as "-1 B".
            itemSize = ScoredLabel(-1f, scale)
        }
        val textView = holder.binding.size
        textView.text = sizeFormat.format(itemSize.value) + itemSize.label
        holder.boundItem = item
    }

    inner class PhotoViewHolder(val binding: BigFileItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind. Both bind paths assign it, so it follows the item at the
         * holder's current position.
         */
        var boundItem: BigfileMediaItem? = null

        /**
         * Listeners are made once per holder, and each receives the holder and this adapter. The
         * last argument is 0 for the checkbox and 1 for the whole row.
         */
        init {
            binding.checkbox.setOnClickListener(
                PhotoClickListener(
                    this, this@BigfilePhotoListAdapter,
                    0))
            binding.root.setOnClickListener(
                PhotoClickListener(
                    this, this@BigfilePhotoListAdapter,
                    1))
        }
    }
}
