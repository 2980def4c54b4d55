/*
 * Room row for suggestion_table, whose primary key is class_name, so updateModelSuggest matches
 * suggestions by it. timeUsed is the only mutable field and may be null.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "suggestion_table")
class SuggestionEntity(
    @ColumnInfo(name = "class_id") val classId: Int,
    @PrimaryKey @ColumnInfo(name = "class_name") val className: String,
    @ColumnInfo(name = "action_name") val actionName: String,
    @ColumnInfo(name = "action_des") val actionDes: String,
    @ColumnInfo(name = "time_used") var timeUsed: Long?,
    @ColumnInfo(name = "res_icon") val resIcon: Int,
)
