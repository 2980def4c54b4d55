package com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.diff.callback.PhotoClickListener
import app.diff.callback.ItemActionCallback
import app.diff.ListDiffCallback
import app.databinding2.BigFileItemBinding
import app.tallalia.model.ScoredLabel
import app.bigfile2.BigfileMediaItem
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.apklist.GlideViews
import ads.interstitial.AdsUtils
import ad.video.AdError2
import com.antivirusmaster.oneboostcleaner.R
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.f_2
import f0.k_2
import m0.i_2
import m0.w_2
import app.request.g_2
import java.text.DecimalFormat

/**
 * Adapter for photo rows. It loads a thumbnail for each file instead of using a fixed icon.
 */
class BigfilePhotoListAdapter(val context: Context, val callback: ItemActionCallback) :
    ListAdAdapter(ListDiffCallback(3)) {

    val requestOptions: g_2
    val sizeFormat: DecimalFormat = DecimalFormat("#.##")

    /**
     * 8 dp in pixels: densityDpi / 160 * 8, so 480 dpi gives 24 px. The result is built once and
     * reused for every bind.
     */
    init {
        this.requestOptions = g_2().E(i_2(), w_2(
            (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 8.0f).toInt()))
    }

    override fun e(): AdError2 {
        return AdsUtils.createNativeAdRequest()
    }

    /**
     * Uses the context given to the constructor rather than the application one.
     */
    override fun f(items: MutableList<Any?>): MutableList<Any> {
        return AdsUtils.createNativeAdItems(context)
    }


    /**
     * Rows with payloads only change the checkbox image and boundItem. Without payloads the full
     * row is bound, thumbnail included.
     */
    override fun i(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val viewHolder = holder as PhotoViewHolder
        if (payloads.isEmpty()) {
            bindItem(viewHolder, position)
        } else {
            val item = getItem(position) as BigfileMediaItem
            if (item.checked) {
                viewHolder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
            } else {
                viewHolder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
            viewHolder.boundItem = item
        }
    }

    override fun j(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return PhotoViewHolder(BigFileItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun h(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as PhotoViewHolder, position)
    }

    fun bindItem(holder: PhotoViewHolder, position: Int) {
        val item = getItem(position) as BigfileMediaItem
        if (item.checked) {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        // The thumbnail is requested from the file path through a request manager tied to this
        // row's view, using the shared requestOptions.
        GlideViews.getRequestManager(holder.itemView)
            .s(item.file.path)
            .H_2(requestOptions)
            .i(R.drawable.bigfile_video_error)
            .f(k_2.c)
            .N(holder.binding.icon)
        holder.binding.title.text = item.file.fileName()

        // An unknown size of -1 is shown as "-1 B" without scaling.
        val itemSizeB = item.file.fileSize()
        val itemSize: ScoredLabel
        var scale = " B"
        // Decimal steps: 4,200,000 bytes gives 4200 KB, then 4.2 MB.
        var size = itemSizeB / 1000.0f
        if (itemSizeB.toInt() != -1) {
            if (size > 1) {
                scale = " KB"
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
        f_2.a(sizeFormat.format(itemSize.value),
            itemSize.label, textView)
        // Updated last so the holder matches the item at this position after any bind.
        holder.boundItem = item
    }

    inner class PhotoViewHolder(val binding: BigFileItemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        var boundItem: BigfileMediaItem? = null

        init {
            // Listener code 0 is for the checkbox and 1 is for the whole row. Both share this
            // holder.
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
