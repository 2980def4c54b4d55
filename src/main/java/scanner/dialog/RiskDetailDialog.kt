/*
 * Shows one risky app's icon, name, date and description, plus a list of its permissions, and
 * hands the item back through RiskDetailListener when the user confirms. The item and listener
 * arrive through the constructor. onCreateView inflates the binding, and onActivityCreated then
 * wires the buttons and RecyclerView and fills the views from the item. An instance restored from
 * saved state carries only placeholder data, so onCreate dismisses it.
 */
package scanner.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.AppDetailBaseBinding
import app.model.AppEntity
import app.model.DescriptionRiskItem
import app.model.RiskItem
import app.scan.ui.PermissionAdapter
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RiskDetailDialog(
    private val riskApp: RiskItem,
    private val listener: RiskDetailListener
) : DialogFragment(), View.OnClickListener {

    // For the fragment manager, which recreates the dialog (rotation, process restore) without its
    // item and listener; onCreate closes that instance at once.
    constructor() : this(RiskItem(AppEntity("", "", 0L, ""), DescriptionRiskItem("", "", "", "", mutableListOf())), RiskDetailListener {})

    /**
     * This is assigned in onCreateView, and onActivityCreated and onClick read it afterwards.
     */
    private lateinit var binding: AppDetailBaseBinding

    private lateinit var adapter: PermissionAdapter

    /**
     * Only the date is formatted, using the default locale and the device time zone, so the same
     * timestamp can show different days in different zones.
     */
    private fun formatDate(timestamp: Long): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(Date(timestamp))
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.closeButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        adapter = PermissionAdapter()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no item animator, list updates appear without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // Using the application context ties the image load to the app rather than to this
        // dialog's lifecycle. The model is a string built from the package name.
        Glide.with(requireActivity().applicationContext)
            .load("pkgproto:" + riskApp.appEntity.pkgName)
            .into(binding.iconView)
        binding.titleText.text = riskApp.appEntity.name
        // Falls back to today's date when no time is recorded
        if (riskApp.appEntity.dateModifier.toString() == "0" || riskApp.appEntity.dateModifier.toString()
                .isEmpty()
        ) {
            binding.dateText.text = formatDate(System.currentTimeMillis())
        } else {
            binding.dateText.text = formatDate(riskApp.appEntity.dateModifier)
        }
        binding.descriptionText.text = riskApp.appEntity.description
        adapter.submitList(riskApp.descriptionRiskItem.listPermission)
    }

    override fun onClick(view: View) {
        if (view == this.binding.closeButton) {
            this.dismiss()
        } else if (view == this.binding.confirmButton) {
            // The listener gets the same item this dialog was built with, and only then is the
            // dialog closed.
            listener.onRiskActionRequested(riskApp)
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogGray)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.belrilio_show_risk_detail_dialog, container, false)
        return binding.root
    }
}
