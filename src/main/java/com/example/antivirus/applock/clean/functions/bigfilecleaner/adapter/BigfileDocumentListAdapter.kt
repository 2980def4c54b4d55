package com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.diff.callback.DocumentClickListener
import app.diff.callback.RemovalCallback
import app.databinding2.BigFileItemBinding
import app.tallalia.model.ScoredLabel
import app.bigfile2.BigfileMediaItem
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.apklist.ApkDiffCallback
import ads.interstitial.AdsUtils
import ad.video.AdError2
import com.antivirusmaster.oneboostcleaner.R
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.f_2
import com.example.antivirus.applock.clean.MyApplication
import java.text.DecimalFormat

/**
 * Adapter for document rows. It matches the audio list except for the document icon and its diff
 * callback.
 */
class BigfileDocumentListAdapter(val callback: RemovalCallback) : ListAdAdapter(
    ApkDiffCallback(1)
) {

    val sizeFormat: DecimalFormat = DecimalFormat("#.##")

    override fun e(): AdError2 {
        return AdsUtils.createNativeAdRequest()
    }

    /**
     * Uses the application context because this adapter keeps no context of its own.
     */
    override fun f(items: MutableList<Any?>): List<Any> {
        return AdsUtils.createNativeAdItems(MyApplication.getAppContext())
    }


    /**
     * Payload binds touch only the checkbox and boundItem. When no payload is given, the whole row
     * is rebound.
     */
    override fun i(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val viewHolder = holder as DocumentViewHolder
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
        return DocumentViewHolder(BigFileItemBinding.inflate(LayoutInflater.from(parent.context),parent, false))
    }

    override fun h(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as DocumentViewHolder, position)
    }

    fun bindItem(holder: DocumentViewHolder, position: Int) {
        val item = getItem(position) as BigfileMediaItem
        if (item.checked) {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        holder.binding.icon.setImageResource(R.drawable.bigfile_document_icon)
        holder.binding.title.text = item.file.fileName()

        // The value -1 is kept as-is rather than scaled and is formatted as "-1 B".
        val itemSizeB = item.file.fileSize()
        val itemSize: ScoredLabel
        var scale = " B"
        // Uses decimal units: 3,000,000,000 bytes goes to 3,000,000 KB, then 3000 MB, then 3 GB.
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
        // Reassigned on every bind so it never points at a recycled row's old item.
        holder.boundItem = item
    }

    inner class DocumentViewHolder(val binding: BigFileItemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        var boundItem: BigfileMediaItem? = null

        init {
            // The checkbox passes 0 and the row root passes 1. Both share this holder and adapter.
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
