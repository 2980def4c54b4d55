/*
 * Tells a DiffUtil-backed list which items are the same entry, whether their contents changed and
 * what payload to send. Identity is the key of an IgnoreFileCleanObject or the package name of an
 * AddIgnoreBoostModel's app, and content is full equality.
 */
package app.junk.ui

import androidx.recyclerview.widget.DiffUtil
import app.mireria.IgnoreFileCleanObject
import app.boost.model.AddIgnoreBoostModel

/**
 * _type 0 handles IgnoreFileCleanObject items and any other value handles AddIgnoreBoostModel.
 * Items of the wrong class throw ClassCastException.
 */
class JunkItemDiffCallback(val _type: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (_type) {
            0 -> {
                (oldItem as IgnoreFileCleanObject).key == (newItem as IgnoreFileCleanObject).key
            }
            else -> {
                (oldItem as AddIgnoreBoostModel).appEntity.pkgName == (newItem as AddIgnoreBoostModel).appEntity.pkgName
            }
        }
    }

    /**
     * DiffUtil asks for a payload only after areItemsTheSame returned true and areContentsTheSame
     * returned false. For type 0 the payload is true when the selected flag differs and false
     * otherwise. The adapter redraws only the checkbox on true.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (_type) {
            0 -> {
                (oldItem as IgnoreFileCleanObject).selected != (newItem as IgnoreFileCleanObject).selected
            }
            else -> {
                super.getChangePayload(oldItem, newItem)
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (_type) {
            0 -> {
                (oldItem as IgnoreFileCleanObject) == (newItem as IgnoreFileCleanObject)
            }
            else -> {
                (oldItem as AddIgnoreBoostModel) == (newItem as AddIgnoreBoostModel)
            }
        }
    }
}
