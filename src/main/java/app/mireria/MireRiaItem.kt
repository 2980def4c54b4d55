/*
 * One selectable child row: a MireRiaObject, its group type and a mutable checked flag.
 */
package app.mireria

import app.junk.MireRiaObject
import app.junk.JunkFileType
import java.io.Serializable

data class MireRiaItem(
        val groupName: JunkFileType,
        val mireRiaObject: MireRiaObject,
        var selected: Boolean) : Serializable
