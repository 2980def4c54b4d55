package com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.diff.callback.VideoClickListener
import app.diff.callback.ItemUpdateCallback
import app.databinding2.BigFileItemBinding
import app.tallalia.model.ScoredLabel
import app.bigfile2.BigfileMediaItem
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.apklist.GlideViews
import app.diff.DiffCallback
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
 * Adapter for video rows. Each row loads a thumbnail from the file path.
 */
class BigfileVideoListAdapter(val context: Context, val callback: ItemUpdateCallback) :
    ListAdAdapter(DiffCallback(3)) {

    val requestOptions: g_2
    val sizeFormat: DecimalFormat = DecimalFormat("#.##")


    init {
        // Converts 8 dp to pixels as densityDpi / 160 * 8, so 320 dpi gives 16 px. It is computed
        // once per adapter.
        this.requestOptions = g_2().E(i_2(), w_2(
            (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 8.0f).toInt()))
    }

    override fun e(): AdError2 {
        return AdsUtils.createNativeAdRequest()
    }

    /**
     * Ad items are created from the constructor's context.
     */
    override fun f(items: MutableList<Any?>): List<Any> {
        return AdsUtils.createNativeAdItems(context)
    }


    /**
     * With payloads only the checkbox and boundItem change, so the thumbnail is not reloaded. An
     * empty list triggers bindItem.
     */
    override fun i(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val viewHolder = holder as VideoViewHolder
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
        return VideoViewHolder(BigFileItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun h(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as VideoViewHolder, position)
    }

    fun bindItem(holder: VideoViewHolder, position: Int) {
        val item = getItem(position) as BigfileMediaItem
        if (item.checked) {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        // Loads a thumbnail from the file path with the request manager for this row's view and
        // the shared requestOptions.
        GlideViews.getRequestManager(holder.itemView)
            .s(item.file.path)
            .H_2(requestOptions)
            .i(R.drawable.bigfile_video_error)
            .f(k_2.c)
            .N(holder.binding.icon)
        holder.binding.title.text = item.file.fileName()

        // A size of -1 is displayed as "-1 B" and skips scaling.
        val itemSizeB = item.file.fileSize()
        val itemSize: ScoredLabel
        var scale = " B"
        // Divides by 1000 per step, so 2,000,000,000 bytes ends as "2 GB".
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
        // Set on both bind paths so it matches the row's current item.
        holder.boundItem = item
    }

    inner class VideoViewHolder(val binding: BigFileItemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        var boundItem: BigfileMediaItem? = null

        init {
            // The checkbox passes 0 and the row root passes 1. Both get this holder and adapter.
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
