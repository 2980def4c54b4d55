package com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.diff.callback.OtherClickListener
import app.diff.callback.ItemChangeCallback
import app.databinding2.BigFileItemBinding
import app.tallalia.model.ScoredLabel
import app.bigfile2.BigfileMediaItem
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.diff.MixedDiffCallback
import ads.interstitial.AdsUtils
import ad.video.AdError2
import com.antivirusmaster.oneboostcleaner.R
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.f_2
import com.example.antivirus.applock.clean.MyApplication
import java.text.DecimalFormat

/**
 * Adapter for files in the "other" group. Rows use the generic other icon.
 */
class BigfileOtherListAdapter(val callback: ItemChangeCallback) : ListAdAdapter(
    MixedDiffCallback(3)
) {

    val sizeFormat: DecimalFormat = DecimalFormat("#.##")

    override fun e(): AdError2 {
        return AdsUtils.createNativeAdRequest()
    }

    /**
     * Ad items are built from the application context. The list passed in is not consulted here.
     */
    override fun f(items: MutableList<Any?>): List<Any> {
        return AdsUtils.createNativeAdItems(MyApplication.getAppContext())
    }


    /**
     * A partial bind redraws only the checkbox and updates boundItem. An empty payload list means
     * a full rebind.
     */
    override fun i(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val viewHolder = holder as OtherViewHolder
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
        return OtherViewHolder(BigFileItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun h(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as OtherViewHolder, position)
    }

    fun bindItem(holder: OtherViewHolder, position: Int) {
        val item = getItem(position) as BigfileMediaItem
        if (item.checked) {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        holder.binding.icon.setImageResource(R.drawable.bigfile_other_icon)
        holder.binding.title.text = item.file.fileName()

        // -1 means the size is unknown. It skips scaling and is shown with the " B" label.
        val itemSizeB = item.file.fileSize()
        val itemSize: ScoredLabel
        var scale = " B"
        // Sizes are divided by 1000 at each step, so 1,500,000 bytes shows as "1.5 MB".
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
        // Kept current on every bind path so the holder matches the row's present item.
        holder.boundItem = item
    }

    inner class OtherViewHolder(val binding: BigFileItemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        var boundItem: BigfileMediaItem? = null

        init {
            // The two listeners differ only by the int: 0 on the checkbox, 1 on the row root.
            binding.checkbox.setOnClickListener(
                OtherClickListener(
                    this, this@BigfileOtherListAdapter, 0))
            binding.root.setOnClickListener(
                OtherClickListener(
                    this, this@BigfileOtherListAdapter, 1))
        }
    }
}
