/*
 * A confirmation dialog for deleting APKs. Tapping summaryText calls the listener's onDelete and
 * then closes the dialog, while tapping titleText only closes it. The binding is assigned in
 * onCreate, so clicks are handled only after onCreate has run.
 */
package appmanager

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.TextGuidelineBinding
import com.antivirusmaster.oneboostcleaner.R

class DeleteApkDialog(contextWrapper: Context, private val size: Int, private val listener: DeleteListener) : Dialog(contextWrapper), View.OnClickListener {

    private lateinit var binding: TextGuidelineBinding

    override fun onClick(view: View?) {
        if (view === binding.titleText) {
            dismiss()
        } else if (view === binding.summaryText) {
            // The listener is called before dismiss, so onDelete runs while the dialog is still
            // showing.
            listener.onDelete()
            dismiss()
        }
    }

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        requestWindowFeature(1)
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.appmanager_dialog_apk, null, false)
        setContentView(binding.getRoot())
        window!!.setBackgroundDrawable(ColorDrawable(0))
        // The width is 90% of the screen width, truncated to an int; a 1080-pixel display gives
        // 972.
        val i = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        window!!.setLayout(i, -2)
        binding.titleText.setOnClickListener(this)
        binding.summaryText.setOnClickListener(this)
        // The size count is turned into text and passed as the string resource's format argument.
        binding.actionText.text =context. getString(R.string.appmanager_dialog_delete_size_delete,size.toString())
    }
}
