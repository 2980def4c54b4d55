package app.scan.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.apklist.GlideLoader
import app.apklist.GlideViews
import app.databinding2.ItemRiskBinding
import app.diff.InflaterUtil
import app.diff.ListDiffCallback
import app.model.VirusItem
import app.rewardvideo.listeners.ClickHandler
import com.antivirusmaster.oneboostcleaner.R
import java.text.DecimalFormat

/**
 * Every row uses the ItemRiskBinding layout and shows the app's name and its icon, which is looked
 * up by package name.
 */
class VirusItemAdapter(private val listener: VirusItemListener) : ListAdapter<VirusItem, RecyclerView.ViewHolder>(
    ListDiffCallback<VirusItem>(6)
) {

    private val formatter = DecimalFormat("#.##")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = InflaterUtil.getInflater(parent, "parent")
        return VirusItemViewHolder(ItemRiskBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast always succeeds because onCreateViewHolder only ever creates
        // VirusItemViewHolder.
        val itemHolder = holder as VirusItemViewHolder
        val item = getItem(position)

        holder.binding.titleText.text = item.appEntity.name

        val requestManager = GlideViews.getRequestManager(holder.itemView)
        // The junk placeholder stays visible until the icon for the package resolves.
        GlideLoader.loadWithPlaceholder(item.appEntity.pkgName, requestManager, R.drawable.junk_default_icon_app)
            .into(holder.binding.arrowView)

        // A new handler is set on each bind, replacing the one left on a recycled view.
        holder.binding.iconView.setOnClickListener(ClickHandler(itemHolder, this))

    }

    override fun submitList(list: List<VirusItem>?) {
        // The list is copied so that resubmitting the same mutated instance still triggers a diff.
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    class VirusItemViewHolder(val binding: ItemRiskBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            // Int constant for this view holder type
            const val TYPE_ITEM = 0
        }
    }

}
