/*
 * Shows a guide dialog in the DialogGray style and sets lock_notification_guide_done in shared
 * preferences as soon as its view exists, before the user taps anything. After layout it positions
 * iconImage over icon, and tapping titleText or iconLayout dismisses it.
 */
package app.zenbeto

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import app.base.BaseDialogFragment
import app.databinding2.ScreenItemBaseBinding
import app.imagecache.PreferencesHolder
import com.antivirusmaster.oneboostcleaner.R

class DraroTorGuideDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Tapping either the got-it button or the dim background closes the dialog.
     */
    override fun onClick(v: View?) {
        // Compares by reference against the two views registered in onViewCreated; clicks from any
        // other view are ignored.
        if(v == binding.iconLayout) {
            dismiss()
        }else if(v == binding.titleText) {
            dismiss()
        }
    }

    lateinit var binding: ScreenItemBaseBinding

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogGray)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<ScreenItemBaseBinding>(
            inflater,
            R.layout.lock_notification_guide_dialog,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so it runs after layout, when left, right, width and top hold real values; before
        // layout they read as zero.
        view.post {
        // Centres iconImage on icon: an icon spanning 100 to 300 with a 40-wide iconImage gives x
        // = 100 + 100 − 20 = 180.
        binding.iconImage.x =
            binding.icon.left * 1.0f + (binding.icon.right - binding.icon.left) / 2.0f - binding.iconImage.width / 2.0f
        // Adds 3 dp in pixels; at density 2.0 with a contentLayout top of 50, y = 56, and without
        // a context the offset is 0.
        binding.iconImage.y =
            binding.contentLayout.top * 1.0f + 3.0f * (context?.resources?.displayMetrics?.densityDpi?.toFloat()?.div(DisplayMetrics.DENSITY_DEFAULT.toFloat())
                ?: 0.0f)
        }
        binding.titleText.setOnClickListener(this)
        binding.iconLayout.setOnClickListener(this)
        PreferencesHolder.preferences
            .edit { putBoolean("lock_notification_guide_done", true) }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
