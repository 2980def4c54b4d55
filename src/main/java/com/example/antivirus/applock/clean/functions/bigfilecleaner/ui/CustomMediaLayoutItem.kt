/*
 * Shows one category of big files as a card: an icon, a title, a total size and a row of rounded
 * thumbnail previews, with a count badge when the list holds more items than there are slots. The
 * constructor inflates the layout, reads the styled attributes, and sets the first visibility of
 * each part according to layoutType. After that, bindData is the entry point. For layout types 0
 * and 1, it sets the empty or preview state, fills the thumbnails through setDataMediaView or
 * setDataApplicationView (each of which calls resetPreviews first), and hides the loading view. It
 * then writes the size text. layoutType is fixed when the card is built and steers every later
 * method.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.toPackageProto
import com.antivirusmaster.oneboostcleaner.R
import app.bigfile2.HeavyAppInfo
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.filemanager.MediaItem
import app.apklist.GlideViews
import java.text.DecimalFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.tallalia.model.ScoredLabel
import com.bumptech.glide.request.RequestOptions

class CustomMediaLayoutItem : CardView {

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 1.5 shows as "1.5" and 1.234
     * shows as "1.23".
     */
    val decimalFormat: DecimalFormat
    var groupItem: View
    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    lateinit var sizeView: TextView
    lateinit var descriptionView: TextView
    lateinit var emptyFileView: TextView
    lateinit var firstPreview: ImageView
    lateinit var secondPreview: ImageView
    lateinit var thirdPreview: ImageView
    lateinit var fourthPreview: ImageView
    lateinit var fifthPreview: ImageView
    lateinit var viewHolder: View
    lateinit var countView: TextView
    lateinit var imageParent: ConstraintLayout
    lateinit var loadingView: LinearLayout
    val mediaRequestOptions: RequestOptions
    val appRequestOptions: RequestOptions
    /**
     * 0 is the media layout, 1 the application layout and 2 the description-only layout. The value
     * is read from attribute index 4 and stays 0 when that attribute is absent.
     */
    var layoutType = 0

    companion object {
        const val DEFAULT_TYPE = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        FrameLayout.inflate(context, R.layout.bigfile_item_media_layout, this)
        groupItem = findViewById(R.id.big_file_group_item)
        // densityDpi / 160 is the dp-to-pixel factor, so the corner radius is 10 dp. For example,
        // at 480 dpi it is 3.0 × 10 = 30 px.
        this.radius = (context.resources.displayMetrics.densityDpi.toFloat() / 160.0f) * 10

        decimalFormat = DecimalFormat("#.##")
        // Thumbnails are centre-cropped and then given 8 dp corners. At 480 dpi that is 8 × 3.0 =
        // 24 px, and toInt truncates any fraction.
        mediaRequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners((8.0f * (context.resources.displayMetrics.densityDpi / 160.0f)).toInt()))
        appRequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners((8.0f * (context.resources.displayMetrics.densityDpi / 160.0f)).toInt()))
        iconView = findViewById(R.id.bigfile_item_media_imageview)
        imageParent = findViewById(R.id.bigfile_item_media_image_parent)
        titleView = findViewById(R.id.bigfile_item_media_title)
        sizeView = findViewById(R.id.bigfile_item_media_size)
        firstPreview = findViewById(R.id.bigfile_item_media_preview1)
        secondPreview = findViewById(R.id.bigfile_item_media_preview2)
        thirdPreview = findViewById(R.id.bigfile_item_media_preview3)
        fourthPreview = findViewById(R.id.bigfile_item_media_preview4)
        fifthPreview = findViewById(R.id.bigfile_item_media_preview5)
        viewHolder = findViewById(R.id.bigfile_item_media_viewholder)
        countView = findViewById(R.id.bigfile_item_media_txt_count)
        descriptionView = findViewById(R.id.bigfile_item_media_descrip)
        emptyFileView = findViewById(R.id.bigfile_item_media_empty_file)
        loadingView = findViewById(R.id.bigfile_item_media_loading_view)

        // The plain indices 0 to 4 used below are positions in the
        // R.styleable.CustomMediaLayoutItem array, so they must match the order of that array's
        // attributes.
        val typedArray =
            getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CustomMediaLayoutItem,
                0,
                0
            )
        val icon = typedArray.getDrawable(0)
        val title = typedArray.getString(3)
        val description = typedArray.getString(1)
        val emptyFile = typedArray.getString(2)
        // The current value (0) is passed as the default, so a missing attribute gives the media
        // layout.
        layoutType = typedArray.getInt(4, this.layoutType)

        // A missing icon attribute keeps whatever image the inflated layout already sets.
        if (icon != null) {
            iconView.setImageDrawable(icon)
        }
        titleView.setText(title)
        descriptionView.setText(description)
        emptyFileView.setText(emptyFile)

        // Description, previews and empty message all start hidden, and each branch below reveals
        // only what its type needs. A layoutType other than 0, 1 or 2 leaves all three hidden.
        descriptionView.visibility = View.GONE
        imageParent.visibility = View.GONE
        emptyFileView.visibility = View.GONE
        when (layoutType) {
            DEFAULT_TYPE -> {
                loadingView.visibility = View.VISIBLE
                invalidate()
                imageParent.visibility = View.VISIBLE
                firstPreview.visibility = View.VISIBLE
                secondPreview.visibility = View.VISIBLE
                // The media layout uses four slots and collapses the third. setDataMediaView
                // relies on this and skips the third slot.
                thirdPreview.visibility = View.GONE
                fourthPreview.visibility = View.VISIBLE
                fifthPreview.visibility = View.VISIBLE
                viewHolder.visibility = View.GONE
                countView.visibility = View.GONE
            }
            1 -> {
                loadingView.visibility = View.VISIBLE
                invalidate()
                imageParent.visibility = View.VISIBLE
                firstPreview.visibility = View.VISIBLE
                secondPreview.visibility = View.VISIBLE
                thirdPreview.visibility = View.VISIBLE
                fourthPreview.visibility = View.VISIBLE
                fifthPreview.visibility = View.VISIBLE
                viewHolder.visibility = View.GONE
                countView.visibility = View.GONE
            }
            // The description-only type never shows previews. Its loading view is left as the
            // layout inflates it, and it is only hidden later by bindData.
            2 -> {
                descriptionView.visibility = View.VISIBLE
                imageParent.visibility = View.GONE
            }
        }
        // Every attribute value has already been copied out above, so the typed array can be
        // released here.
        typedArray.recycle()
    }

    /**
     * Fills up to five slots with application icons. Every item must be a HeavyAppInfo: the casts
     * below throw ClassCastException for any other MediaItem.
     */
    private fun setDataApplicationView(listPreview: List<MediaItem>) {
        resetPreviews()
        // take caps the slots at the list size. For example, 3 items make slots 1 to 3 visible,
        // and slots 4 and 5 stay INVISIBLE from resetPreviews.
        listOf(firstPreview, secondPreview, thirdPreview, fourthPreview, fifthPreview).take(listPreview.size).forEach { it.visibility = View.VISIBLE }
        when (listPreview.size) {
            // With no items, nothing is loaded and every slot stays as resetPreviews left it.
            0 -> {

            }
            1 -> {
                val firstApp = listPreview[0]
                val firstME = firstApp as HeavyAppInfo
                // Each slot loads the app's package through toPackageProto. The request caches on
                // disk, falls back to the placeholder colour on error, applies the rounded crop,
                // and skips the fade-in.
                GlideViews.getRequestManager(firstPreview)
                    .load(firstME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(firstPreview)

            }
            2 -> {
                val firstApp = listPreview[0]
                val firstME = firstApp as HeavyAppInfo
                GlideViews.getRequestManager(firstPreview)
                    .load(firstME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(firstPreview)

                val secondApp = listPreview[1]
                val secondME = secondApp as HeavyAppInfo
                GlideViews.getRequestManager(secondPreview)
                    .load(secondME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(secondPreview)
            }
            3 -> {
                val firstApp = listPreview[0]
                val firstME = firstApp as HeavyAppInfo
                GlideViews.getRequestManager(firstPreview)
                    .load(firstME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(firstPreview)

                val secondApp = listPreview[1]
                val secondME = secondApp as HeavyAppInfo
                GlideViews.getRequestManager(secondPreview)
                    .load(secondME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(secondPreview)

                val thirdApp = listPreview[2]
                val thirdME = thirdApp as HeavyAppInfo
                GlideViews.getRequestManager(thirdPreview)
                    .load(thirdME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(thirdPreview)
            }
            4 -> {
                val firstApp = listPreview[0]
                val firstME = firstApp as HeavyAppInfo
                GlideViews.getRequestManager(firstPreview)
                    .load(firstME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(firstPreview)

                val secondApp = listPreview[1]
                val secondME = secondApp as HeavyAppInfo
                GlideViews.getRequestManager(secondPreview)
                    .load(secondME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(secondPreview)

                val thirdApp = listPreview[2]
                val thirdME = thirdApp as HeavyAppInfo
                GlideViews.getRequestManager(thirdPreview)
                    .load(thirdME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(thirdPreview)

                val fourthApp = listPreview[3]
                val fourthME = fourthApp as HeavyAppInfo
                GlideViews.getRequestManager(fourthPreview)
                    .load(fourthME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(fourthPreview)

            }
            else -> {
                // Five or more items fill all five slots and show the count badge. Any items past
                // the fifth appear only in the count.
                val firstApp = listPreview[0]
                val firstME = firstApp as HeavyAppInfo
                GlideViews.getRequestManager(firstPreview)
                    .load(firstME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(firstPreview)

                val secondApp = listPreview[1]
                val secondME = secondApp as HeavyAppInfo
                GlideViews.getRequestManager(secondPreview)
                    .load(secondME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(secondPreview)

                val thirdApp = listPreview[2]
                val thirdME = thirdApp as HeavyAppInfo
                GlideViews.getRequestManager(thirdPreview)
                    .load(thirdME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(thirdPreview)

                val fourthApp = listPreview[3]
                val fourthME = fourthApp as HeavyAppInfo
                GlideViews.getRequestManager(fourthPreview)
                    .load(fourthME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(fourthPreview)

                val fifthApp = listPreview[4]
                val fifthME = fifthApp as HeavyAppInfo
                GlideViews.getRequestManager(fifthPreview)
                    .load(fifthME.pkgName.toPackageProto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(appRequestOptions)
                    .dontAnimate()
                    .into(fifthPreview)

                // The badge is shown only in this branch. For every smaller list it stays
                // INVISIBLE from resetPreviews.
                viewHolder.visibility = View.VISIBLE
                countView.visibility = View.VISIBLE
                // The count is clipped for display: 7 items show "7", while 150 items show "99+".
                if (listPreview.size <= 99) {
                    countView.setText(listPreview.size.toString())
                } else {
                    countView.setText("99+")
                }
            }
        }
    }

    // The media layout keeps the third preview hidden, so items go to slots 1, 2, 4 and 5
    private fun setDataMediaView(list: List<MediaItem>) {
        // Clearing first removes slots and the badge left over from an earlier bind with a longer
        // list.
        resetPreviews()
        // Slot order skips the third preview. For example, 3 items make slots 1, 2 and 4 visible.
        listOf(firstPreview, secondPreview, fourthPreview, fifthPreview).take(list.size).forEach { it.visibility = View.VISIBLE }
        when (list.size) {
            0 -> {

            }
            // Media thumbnails load straight from each item's uri, with the same cache, error and
            // rounding settings as the app icons.
            1 -> {
                GlideViews.getRequestManager(firstPreview)
                    .load(list[0].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(firstPreview)
            }
            2 -> {
                GlideViews.getRequestManager(firstPreview)
                    .load(list[0].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(firstPreview)
                GlideViews.getRequestManager(secondPreview)
                    .load(list[1].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(secondPreview)
            }
            3 -> {
                GlideViews.getRequestManager(firstPreview)
                    .load(list[0].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(firstPreview)
                GlideViews.getRequestManager(secondPreview)
                    .load(list[1].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(secondPreview)
                GlideViews.getRequestManager(fourthPreview)
                    .load(list[2].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(fourthPreview)
            }
            else -> {
                // Four or more items fill all four slots and show the badge. The badge appears
                // even for exactly four items, showing "4". Items after the fourth are counted but
                // not shown.
                GlideViews.getRequestManager(firstPreview)
                    .load(list[0].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(firstPreview)
                GlideViews.getRequestManager(secondPreview)
                    .load(list[1].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(secondPreview)
                GlideViews.getRequestManager(fourthPreview)
                    .load(list[2].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(fourthPreview)
                GlideViews.getRequestManager(fifthPreview)
                    .load(list[3].uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.color.bigfile_preview_placeholder)
                    .apply(mediaRequestOptions)
                    .dontAnimate()
                    .into(fifthPreview)
                viewHolder.visibility = View.VISIBLE
                countView.visibility = View.VISIBLE
                // 120 items show "99+", and 42 items show "42".
                if (list.size <= 99) {
                    countView.setText(list.size.toString())
                } else {
                    countView.setText("99+")
                }
            }
        }
    }

    /**
     * The loading view stays up until a bind with usable size data arrives. For type 2, any bind
     * hides it.
     */
    fun hideLoadingView() {
        loadingView.visibility = View.GONE
        invalidate()
    }

    /**
     * INVISIBLE keeps each slot's space so the row does not shift as slots are filled. The third
     * slot is GONE for the media type and INVISIBLE for the application type. For type 2 it is
     * left unchanged.
     */
    fun resetPreviews() {
        firstPreview.visibility = View.INVISIBLE
        secondPreview.visibility = View.INVISIBLE
        when (this.layoutType) {
            DEFAULT_TYPE -> {
                thirdPreview.visibility = View.GONE
            }
            1 -> {
                thirdPreview.visibility = View.INVISIBLE
            }
        }
        fourthPreview.visibility = View.INVISIBLE
        fifthPreview.visibility = View.INVISIBLE
        viewHolder.visibility = View.INVISIBLE
        countView.visibility = View.INVISIBLE
    }

    /**
     * Updates the previews only when the size value is not -1. For types 0 and 1, a value of -1
     * leaves the previews untouched and the loading view still showing. The size text below is
     * then set in every case.
     */
    fun bindData(listPreview: List<MediaItem>, sizeInfo: ScoredLabel) {
        when (this.layoutType) {
            DEFAULT_TYPE -> {
                // This is an exact float comparison, so only -1.0f itself skips the update. Any
                // other value, including 0, refreshes the previews.
                if (sizeInfo.value != -1.0f) {
                    if (listPreview.isEmpty()) {
                        // An empty list swaps the whole preview row for the empty-file message.
                        imageParent.visibility = View.GONE
                        emptyFileView.visibility = View.VISIBLE
                    } else {
                        imageParent.visibility = View.VISIBLE
                        emptyFileView.visibility = View.GONE
                    }
                    setDataMediaView(listPreview)
                    hideLoadingView()
                }
            }
            1 -> {
                if (sizeInfo.value != -1.0f) {
                    if (listPreview.isEmpty()) {
                        imageParent.visibility = View.GONE
                        emptyFileView.visibility = View.VISIBLE
                    } else {
                        imageParent.visibility = View.VISIBLE
                        emptyFileView.visibility = View.GONE
                    }
                    setDataApplicationView(listPreview)
                    hideLoadingView()
                }
            }
            // The description layout has no previews, so it only needs the loading view removed.
            2 -> {
                hideLoadingView()
            }
        }
        // Only a positive size is shown. Zero and -1 both fall to the else branch, which hides the
        // size.
        if (sizeInfo.value > 0.0f) {
            sizeView.visibility = View.VISIBLE
            val valueTotal = sizeInfo.value
            val label = sizeInfo.label
            val ofFloat = ValueAnimator()
            ofFloat.setFloatValues(0.0f, valueTotal)
            // The text is the formatted value with the label appended directly. For example, 1.234
            // with label "GB" becomes "1.23GB". The text is updated only while this card is
            // VISIBLE, so a hidden card keeps its old text.
            ofFloat.addUpdateListener { if (visibility == View.VISIBLE) sizeView.text = decimalFormat.format(it.animatedValue) + label }
            ofFloat.setInterpolator(LinearInterpolator())
            // With a duration of 0, the animator jumps straight to valueTotal, so the final size
            // is written as soon as start runs.
            ofFloat.setDuration(0)
            ofFloat.start()
        } else {
            sizeView.visibility = View.GONE
            // The text is reset to "0" so that a later display never shows a stale size.
            sizeView.setText("0")
        }
        invalidate()
    }


    /**
     * Replaces the icon taken from the XML attribute, and can be called at any time after
     * construction.
     */
    fun setImageIconTitle(resId: Int) {
        iconView.setImageResource(resId)
        invalidate()
    }

}
