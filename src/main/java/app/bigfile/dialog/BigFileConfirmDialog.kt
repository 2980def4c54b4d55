/*
 * Shows a full-screen delete confirmation and wires the delete button, the cancel button and the
 * background layout to a ConfirmClickListener. Each listener gets this dialog and its own integer
 * code. onCreateView inflates the layout before onViewCreated looks up the three views.
 */
package app.bigfile.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.FullScreenDialog
import com.antivirusmaster.oneboostcleaner.R

class BigFileConfirmDialog : FullScreenDialog() {
    /**
     * Nullable host reference, null until something outside this class assigns it.
     */
    var listener : DialogHost  ?= null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.bigfile_delete_confirm_delete).setOnClickListener(
            ConfirmClickListener(this, DEFAULT_VALUE)
        )
        view.findViewById<TextView>(R.id.bigfile_delete_confirm_cancel).setOnClickListener(
            ConfirmClickListener(this, DEFAULT_VALUE + 1)
        )
        view.findViewById<ConstraintLayout>(R.id.bigfile_delete_confirm_parent).setOnClickListener(
            ConfirmClickListener(this, DEFAULT_VALUE + 2)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.bigfile_confirm_dialog_layout,container,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object{
        /**
         * Base code: delete passes 0, cancel passes 1 and a background tap passes 2.
         */
        const val DEFAULT_VALUE = 0x00
    }
}
