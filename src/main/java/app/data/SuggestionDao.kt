/*
 * Room data access for suggestion_table, keyed by class name: single inserts and updates, an
 * upsert built from them, a full listing and a full wipe.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface SuggestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(suggestion: SuggestionEntity): Long

    @Update
    suspend fun update(suggestion: SuggestionEntity): Int

    @Query("SELECT * FROM suggestion_table WHERE class_name=:className")
    suspend fun findByClassName(className: String): SuggestionEntity?

    // Inserts the suggestion if no row with its class name exists yet, otherwise updates it
    @Transaction
    suspend fun updateModelSuggest(suggestion: SuggestionEntity) {
        // Lookup and write run in one transaction, so no other write can land between the
        // existence check and the insert or update.
        val exsitSuggestion = findByClassName(suggestion.className)
        if(exsitSuggestion == null){
            insert(suggestion)
        } else {
            update(suggestion)
        }
    }

    @Query("SELECT * FROM suggestion_table")
    suspend fun getAll(): List<SuggestionEntity>

    @Query("DELETE FROM suggestion_table")
    suspend fun deleteAll()

}
