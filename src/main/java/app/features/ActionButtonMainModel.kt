/*
 * Holds one entry of the feature list, either a section header or an action card.
 */
package app.features

import com.example.antivirus.applock.clean.functions.main.adapter.AdapterItemType

data class ActionButtonMainModel(val headerName: String?, val nameAction: String, val resIcon:Int, val type: AdapterItemType, val typeAction: FeatureType, var isReddot: Boolean = false)
