/*
 * Builds a settings row from an inflated layout that holds a title, a description, a switch and a
 * bottom divider, configured once from XML attributes. The constructor reads the attributes first,
 * then inflates the layout and looks up the child views, then applies the values. Later setters
 * change only text or switch state.
 */
package com.example.antivirus.applock.clean.ui.settingmore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.antivirusmaster.oneboostcleaner.R

class ItemSettingCustom: ConstraintLayout {
    private var title:String?= null
    private var des:String?= null
    var checked = false
    private var showBottomLine = true
    lateinit var titleTv: TextView
    lateinit var desTv: TextView
    lateinit var bottomLine: View
    lateinit var settingSwitch: SwitchCompat
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initAttrs(attrs)
        // Inflated with attachToRoot set to true, so the returned view is this row and
        // findViewById searches the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.setting_more_item_layout, this, true)
        titleTv = view.findViewById(R.id.setting_more_item_title)
        desTv = view.findViewById(R.id.setting_more_item_des)
        settingSwitch = view.findViewById(R.id.setting_more_item_switch)
        bottomLine = view.findViewById(R.id.setting_more_item_bottom_line)
        // A missing or empty title removes the TextView from layout; setTitle later changes its
        // text but not this visibility, and the same holds for the description.
        if (!title.isNullOrEmpty()) {
            titleTv.visibility = View.VISIBLE
            titleTv.text = title
        } else {
            titleTv.visibility = View.GONE
        }
        if (!des.isNullOrEmpty()) {
            desTv.visibility = View.VISIBLE
            desTv.text = des
        } else {
            desTv.visibility = View.GONE
        }
        settingSwitch.isChecked = checked
        // INVISIBLE rather than GONE keeps the divider's space, so the row height is the same
        // either way.
        if (showBottomLine) {
            bottomLine.visibility = View.VISIBLE
        } else {
            bottomLine.visibility = View.INVISIBLE
        }
    }
    private fun initAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ItemSettingCustom
        )
        // Attributes are read by styleable index: 3 is the title, 1 the description, 0 the initial
        // checked state (default false), and 2 the divider visibility (default true).
        title = typedArray.getString(3)
        des = typedArray.getString(1)
        checked = typedArray.getBoolean(0, false)
        showBottomLine =
            typedArray.getBoolean(2, true)

        typedArray.recycle()
    }
    fun setCheckedSwitch(isChecked:Boolean){
        // Changes only the switch; the checked field keeps the value read from XML.
        settingSwitch.isChecked = isChecked
        this.invalidate()
    }

    fun setDes(desString:String){
        desTv.text = desString
        this.invalidate()
    }

    fun setTitle(resString:String){
        titleTv.text=resString
        this.invalidate()
    }
}
