/*
 * Shows details of one big video file read from the arguments under "BUNDLE_KEY_DETAIL_FILE": its
 * title, formatted size, modification date and path. Tapping View builds an ACTION_VIEW intent
 * from the file's uri and a MIME type guessed from the path's extension, then starts it. Every
 * click, including cancel and the background, ends with dismiss(). Views are filled and listeners
 * attached only when the arguments and the parcelable item are present, so without them nothing
 * reacts to taps.
 */
package app.bigfile.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.FullScreenDialog
import app.bigfile2.BigfileMediaItem
import app.imagecache.FileFormatter
import com.antivirusmaster.oneboostcleaner.R
import java.text.DecimalFormat
import java.util.Locale

class BigFileVideoDialog : FullScreenDialog(), View.OnClickListener {
    private var detailItem: BigfileMediaItem ?= null
    /**
     * Keeps at most two decimals and drops trailing zeros, so 3.0 prints as "3" and 1.5 stays
     * "1.5".
     */
    private val sizeFormat = DecimalFormat("#.##")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arg = arguments
        if (arg != null) {
            detailItem = arg.getParcelable<BigfileMediaItem>("BUNDLE_KEY_DETAIL_FILE")
            detailItem?.apply {
                view.findViewById<TextView>(R.id.bigfile_dialog_videofile_name).setText(mediaFile.title)

                val sizeArray = FileFormatter.formatSize(mediaFile.size)
                // The number and the unit label are joined with no space between them.
                view.findViewById<TextView>(R.id.bigfile_dialog_videofile_size).text  = "${sizeFormat.format(sizeArray.value)}${sizeArray.label}"
                view.findViewById<TextView>(R.id.bigfile_dialog_videofile_date).text = FileFormatter.formatDate(mediaFile.modified)
                view.findViewById<TextView>(R.id.bigfile_dialog_videofile_path).text = mediaFile.path
                view.findViewById<TextView>(R.id.bigfile_dialog_videofile_cancel).setOnClickListener(this@BigFileVideoDialog)
                view.findViewById<TextView>(R.id.bigfile_dialog_videofile_view).setOnClickListener(this@BigFileVideoDialog)
                view.findViewById<ConstraintLayout>(R.id.bigfile_dialog_video_parent).setOnClickListener(this@BigFileVideoDialog)

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.bigfile_detail_video_screen,container,false);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        if(v?.id == R.id.bigfile_dialog_videofile_view) {

            val myMime : MimeTypeMap = MimeTypeMap.getSingleton()
            val newIntent: Intent = Intent(android.content.Intent.ACTION_VIEW)
            // The non-null assertion holds because the View button gets its listener only after
            // detailItem has loaded.
            var path = detailItem!!.mediaFile.path
            // Drops any query part so the extension is looked for in the file part only, e.g.
            // "a/b.mp4?x=1" becomes "a/b.mp4".
            if (path.indexOf("?") > -1) {
                path = path.substring(0, path.indexOf("?"))
            }
            // Takes the text after the last dot anywhere in the path; with no dot, ext is null and
            // type stays null.
            val ext = if(path.lastIndexOf(".") == -1) null else path.substring(path.lastIndexOf(".") + 1)
            var type: String? = null
            if (ext != null) {
                var ext = ext
                // Cuts at a percent sign or a slash, e.g. "mp4%20x" becomes "mp4" and, for a path
                // "a.d/file", "d/file" becomes "d".
                if (ext.indexOf("%") > -1) {
                    ext = ext.substring(0, ext.indexOf("%"))
                }
                if (ext.indexOf("/") > -1) {
                    ext = ext.substring(0, ext.indexOf("/"))
                }
                // Lowercased so that "MP4" matches the lowercase extension entries in MimeTypeMap.
                ext = ext.lowercase(Locale.getDefault())
                type = myMime.getMimeTypeFromExtension(ext)
            }
            // Uses the item's uri rather than the trimmed path, which only served to find the
            // type, and the type may be null.
            newIntent.setDataAndType(
                Uri.parse(detailItem?.mediaFile?.uri),
                type
            )
            newIntent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK
            // A missing viewer app shows a toast, any other failure is only logged, and in both
            // cases the dialog still closes.
            try{
                requireContext().startActivity(newIntent)
            }catch (e: ActivityNotFoundException){
                Toast.makeText(context,"No handler for this type of file.", Toast.LENGTH_LONG).show()
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
        // Runs for every click, so cancel and background taps only close the dialog.
        dismiss()
    }
}
