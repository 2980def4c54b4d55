package app.data

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.clean.DaoSupport
import app.clean.DaoSupport.Companion.int
import app.clean.DaoSupport.Companion.str

class SuggestionDaoImpl(private val db: RoomDatabase) : SuggestionDao {
    private val s = DaoSupport(db)
    private val row = { c: android.database.Cursor ->
        val timeUsed = c.getColumnIndexOrThrow("time_used")
        SuggestionEntity(c.int("class_id"), c.str("class_name"), c.str("action_name"), c.str("action_des"),
            if (c.isNull(timeUsed)) null else c.getLong(timeUsed), c.int("res_icon"))
    }

    override suspend fun insert(suggestion: SuggestionEntity): Long =
        s.write("INSERT OR REPLACE INTO `suggestion_table` (`class_id`,`class_name`,`action_name`,`action_des`,`time_used`,`res_icon`) VALUES (?,?,?,?,?,?)",
            suggestion.classId, suggestion.className, suggestion.actionName, suggestion.actionDes, suggestion.timeUsed, suggestion.resIcon)

    override suspend fun update(suggestion: SuggestionEntity): Int =
        s.write("UPDATE OR ABORT `suggestion_table` SET `class_id` = ?,`class_name` = ?,`action_name` = ?,`action_des` = ?,`time_used` = ?,`res_icon` = ? WHERE `class_name` = ?",
            suggestion.classId, suggestion.className, suggestion.actionName, suggestion.actionDes, suggestion.timeUsed, suggestion.resIcon, suggestion.className).toInt()

    override suspend fun findByClassName(className: String): SuggestionEntity? =
        s.first("SELECT * FROM suggestion_table WHERE class_name=?", className, row = row)

    override suspend fun updateModelSuggest(suggestion: SuggestionEntity) {
        db.withTransaction { super.updateModelSuggest(suggestion) }
    }

    override suspend fun getAll(): List<SuggestionEntity> = s.list("SELECT * FROM suggestion_table", row = row)

    override suspend fun deleteAll() {
        s.write("DELETE FROM suggestion_table")
    }
}
