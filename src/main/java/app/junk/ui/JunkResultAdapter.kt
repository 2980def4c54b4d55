/*
 * Renders scanned junk as collapsible groups. Each header shows a group's name, total size, child
 * count and a three-state checkbox, and each child row shows one file with its size and checkbox.
 * Checkbox taps never change the bound objects. Instead publish builds a copied group with the new
 * child selection and check state, swaps it into the list read from junkGroupsLive, and writes
 * that list to junkGroups. A tap on the rest of a child row sends the item to itemEvent, and
 * header collapse state is driven through refreshCheck and setChecked.
 */
package app.junk.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.mireria.MireRiaItem
import app.tallalia.model.ScoredLabel
import app.junk2.JunkResultHeaderViewHolder
import app.junk2.JunkResultViewHolder
import com.antivirusmaster.oneboostcleaner.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.junk.JunkFileType
import app.mireria.ParentJunkItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import ui.expandable.ParentListItem
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import grouped.GroupedAdapter
import java.text.DecimalFormat

class JunkResultAdapter(
    val junkFileCleanerViewModel: JunkFileCleanerViewModel
) : GroupedAdapter<JunkResultAdapter.JunkHeaderViewHolder, JunkResultAdapter.JunkItemViewHolder>() {

    /**
     * Shared by every row and header. It shows at most two decimals and drops trailing zeros.
     */
    val sizeFormat: DecimalFormat = DecimalFormat("#.##")

    inner class JunkItemViewHolder(itemView: View) : JunkResultViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.junk_item_icon)
        val nameText: TextView = itemView.findViewById(R.id.junk_item_name)
        val sizeText: TextView = itemView.findViewById(R.id.junk_item_size)
        val checkIcon: ImageView = itemView.findViewById(R.id.junk_item_check_icon)
        val clickArea: View = itemView.findViewById(R.id.junk_item_view_click)

        // A child without a file is hidden and returns early, so its text and check views keep
        // whatever an earlier bind set. The size steps are strict, so 1,500 bytes shows as 1.5 KB,
        // and a size of -1 shows as -1 B.
        fun bind(item: MireRiaItem) {
            val obj = item.mireRiaObject
            val file = obj.file
            if (file == null) {
                itemView.visibility = View.GONE
                return
            }
            itemView.visibility = View.VISIBLE
            // Convert the byte count to a value in B, KB, MB or GB
            val size = obj.size
            var unit = " B"
            val sizeLabel = if (size == -1L) {
                ScoredLabel(-1.0f, " B")
            } else {
                val kilobytes = size / 1000.0f
                var value = size.toFloat()
                if (kilobytes > 1.0) {
                    unit = " KB"
                    value = kilobytes
                }
                val megabytes = kilobytes / 1000.0f
                if (megabytes > 1.0) {
                    unit = " MB"
                    value = megabytes
                }
                val gigabytes = megabytes / 1000.0f
                if (gigabytes > 1.0) {
                    unit = " GB"
                    value = gigabytes
                }
                ScoredLabel(value, unit)
            }
            nameText.text = file.name
            // The icon is cleared on every bind, so a recycled row never shows the icon of an
            // earlier file.
            icon.setImageDrawable(null)
            sizeText.text = sizeFormat.format(sizeLabel.value) + sizeLabel.label
            checkIcon.setImageResource(if (item.selected) R.drawable.checkbox_checked_icon else R.drawable.checkbox_unchecked_icon)
        }
    }

    inner class JunkHeaderViewHolder(itemView: View) : JunkResultHeaderViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.item_junk_result_header_name)
        val sizeText: TextView = itemView.findViewById(R.id.item_junk_result_header_size)
        val countText: TextView = itemView.findViewById(R.id.item_junk_result_header_count_item)
        val iconImage: ImageView = itemView.findViewById(R.id.item_junk_result_header_icon_img)
        val checkImage2: ImageView = itemView.findViewById(R.id.item_junk_result_header_check_img)
        val contentParent: LinearLayout = itemView.findViewById(R.id.item_junk_result_header_content_parent)
        /**
         * Assigned on each refreshCheck call. Reading it before the first call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var animation: RotateAnimation
        /**
         * Mirrors the last value given to setChecked, where true means the group's children are
         * hidden.
         */
        var collapsed = false

        /**
         * Spins the arrow back to 0 degrees around its centre over 200 ms, starting from 180 when
         * expanding and from -180 when collapsing. fillAfter keeps the end frame once the
         * animation stops.
         */
        override fun refreshCheck(expanded: Boolean) {
            animation = if (expanded) {
                RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            } else {
                RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            }
            animation.duration = 200
            animation.fillAfter = true
            itemView.findViewById<ImageView>(R.id.item_junk_result_icon_down_img).startAnimation(animation)
        }

        /**
         * True collapses the group: the arrow is set to 180 degrees and contentParent is hidden.
         * False sets the arrow to 0 and shows contentParent.
         */
        override fun setChecked(boolean: Boolean) {
            super.setChecked(boolean)
            collapsed = boolean
            if (boolean) {
                itemView.findViewById<ImageView>(R.id.item_junk_result_icon_down_img).rotation = 180f
            } else {
                itemView.findViewById<ImageView>(R.id.item_junk_result_icon_down_img).rotation = 0f
            }
            if (boolean) contentParent.visibility = View.GONE else contentParent.visibility = View.VISIBLE
        }
    }


    /**
     * The holder is its own click listener, so a tap anywhere on the header goes to the holder's
     * onClick.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup) = JunkHeaderViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.junk_cleaner_result_item_header, parent, false)
    ).also { holder -> holder.itemView.setOnClickListener(holder) }

    override fun onCreateItemViewHolder(parent: ViewGroup) = JunkItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.junk_cleaner_result_item_junk, parent, false)
    )

    override fun onBindHeaderViewHolder(holder: JunkHeaderViewHolder, group: ParentListItem) {
        val parent = group as ParentJunkItem
        // getValue throws NoSuchElementException for any group name that is not one of the five
        // JunkFileType keys in GROUP_NAMES.
        holder.nameText.setText(GROUP_NAMES.getValue(parent.name))
        // Header totals use formatSize, so a total of 1,500,000 bytes shows as 1.5 MB.
        holder.sizeText.text = sizeFormat.format(formatSize(parent.totalSize).value) + formatSize(parent.totalSize).label
        holder.countText.text = parent.junkList.size.toString()
        holder.checkImage2.setImageResource(
            when (parent.checkType) {
                CheckState.ALL_CHECK -> R.drawable.checkbox_checked_icon
                CheckState.SOME -> R.drawable.checkbox_some_checked_icon
                else -> R.drawable.checkbox_unchecked_icon
            }
        )
        // The group's box selects every child, or clears them all when every child is selected.
        holder.checkImage2.setOnClickListener {
            val select = parent.checkType != CheckState.ALL_CHECK
            // Every child is copied with the new flag rather than changed in place.
            publish(parent, parent.junkList.map { it.copy(selected = select) })
        }
    }

    override fun onBindItemViewHolder(holder: JunkItemViewHolder, group: ParentListItem, child: Any?) {
        val item = child as MireRiaItem
        holder.bind(item)
        holder.checkIcon.setOnClickListener {
            val parent = group as ParentJunkItem
            // Only the tapped child is flipped. It is found by reference, so the match works only
            // while this exact instance is still held in parent.junkList.
            publish(parent, parent.junkList.map { if (it === item) it.copy(selected = !it.selected) else it })
        }
        // A tap outside the checkbox hands the whole item to the view model's itemEvent and
        // changes no selection.
        holder.clickArea.setOnClickListener { junkFileCleanerViewModel.itemEvent.setValue(item) }
    }

    /** Replaces one group's children with a new selection and publishes the new group list. */
    private fun publish(parent: ParentJunkItem, children: List<MireRiaItem>) {
        // With no current group list, nothing is published and the tap is dropped.
        val groups = junkFileCleanerViewModel.junkGroupsLive.value ?: return
        // all is true on an empty list, so a group with no children counts as ALL_CHECK. With 3
        // children and 1 selected, the result is SOME.
        val checkType = when {
            children.all { it.selected } -> CheckState.ALL_CHECK
            children.any { it.selected } -> CheckState.SOME
            else -> CheckState.NO_CHECK
        }
        val updated = parent.copy(junkList = children, isSelectAll = checkType == CheckState.ALL_CHECK, checkType = checkType)
        // The copy is set expanded or collapsed according to parent.isInitiallyExpanded.
        updated.setExpanded(parent.isInitiallyExpanded)
        // Groups are matched by reference. If parent is no longer in the list, nothing is replaced
        // and a list with the same content is written back.
        junkFileCleanerViewModel.junkGroups.value = groups.map { if (it === parent) updated else it }
    }

    companion object {
        /**
         * Maps each group type to its header title. A type missing here makes
         * onBindHeaderViewHolder throw.
         */
        val GROUP_NAMES = mapOf(
            JunkFileType.HIDDEN_CACHE_APP to R.string.junk_group_app_cache,
            JunkFileType.EMPTY_FOLDER to R.string.junk_group_empty_folder,
            JunkFileType.OTHER_FILE to R.string.junk_group_other_file,
            JunkFileType.DOWNLOAD to R.string.junk_group_download,
            JunkFileType.DOCUMENT to R.string.junk_group_document
        )

        /** Decimal steps of 1000, as the item rows show them. */
        fun formatSize(size: Long): ScoredLabel = when {
            // The thresholds are inclusive, so exactly 1000 bytes gives 1 KB, and 1,500,000 bytes
            // gives 1.5 MB.
            size >= 1_000_000_000 -> ScoredLabel(size / 1e9f, " GB")
            size >= 1_000_000 -> ScoredLabel(size / 1e6f, " MB")
            size >= 1_000 -> ScoredLabel(size / 1e3f, " KB")
            else -> ScoredLabel(size.toFloat(), " B")
        }
    }
}
