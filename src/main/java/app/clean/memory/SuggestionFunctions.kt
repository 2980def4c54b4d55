/*
 * Seeds and reads the table of feature suggestions shown to the user. initSuggestions clears the
 * table and calls createNewDb, which builds one SuggestionEntity per feature from localized string
 * resources and a drawable id, then inserts them. getListObjectSuggestion reads the stored rows
 * back. When rows exist, it puts one extra fixed entry at the front of the list it returns, and
 * that entry is never written to the table.
 */
package app.clean.memory

import android.content.Context
import app.data.SuggestionEntity
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.database.DatabaseHelper

class SuggestionFunctions {
    companion object {
        /**
         * Clearing first stops repeated calls from stacking copies of the rows. It also refreshes
         * every title, action label and description from the resources as they resolve at call
         * time.
         */
        suspend fun initSuggestions(context: Context) {
            DatabaseHelper.instance!!.getSuggestionDao().deleteAll()
            createNewDb(context)
        }

        suspend fun createNewDb(context: Context) {
            // The first argument is the row id. The ids here run 1 to 3 and then 8 to 17, so 4 to
            // 7 are unused, and 18 is taken by the entry that getListObjectSuggestion adds.
            val listToDb = mutableListOf<SuggestionEntity>()
            // Each entry carries a feature name, an action label and a description, all from
            // string resources, followed by -1L and the feature's icon drawable.
            listToDb += SuggestionEntity(
                1,
                context.resources.getString(R.string.main_virus_cleaner),
                context.resources.getString(R.string.suggestion_action_scan),
                context.resources.getString(R.string.suggestion_virus_des),
                -1L,
                R.drawable.file_scanner_func_virus_cleaner_icon
            )
            listToDb += SuggestionEntity(
                2,
                context.resources.getString(R.string.main_app_manager),
                context.resources.getString(R.string.suggestion_action_view),
                context.resources.getString(R.string.suggestion_app_manager_des),
                -1L,
                R.drawable.file_scanner_func_app_manager_icon
            )
            listToDb += SuggestionEntity(
                3,
                context.resources.getString(R.string.main_junk_cleaner),
                context.resources.getString(R.string.suggestion_action_clean),
                context.resources.getString(R.string.suggestion_junk_cleaner_des),
                -1L,
                R.drawable.file_scanner_func_junk_cleaner_icon
            )

            listToDb += SuggestionEntity(
                8,
                context.resources.getString(R.string.main_wifi_security),
                context.resources.getString(R.string.suggestion_action_scan),
                context.resources.getString(R.string.suggestion_wifi_security_des),
                -1L,
                R.drawable.file_scanner_func_wifi_security_icon
            )

            listToDb += SuggestionEntity(
                9,
                context.resources.getString(R.string.main_notification),
                context.resources.getString(R.string.suggestion_action_lock),
                context.resources.getString(R.string.suggestion_notification_des),
                -1L,
                R.drawable.file_scanner_func_notity_icon
            )

            listToDb += SuggestionEntity(
                10,
                context.resources.getString(R.string.main_clean_big_file),
                context.resources.getString(R.string.suggestion_action_view),
                context.resources.getString(R.string.suggestion_clean_big_file_des),
                -1L,
                R.drawable.file_scanner_func_clean_big_file_icon
            )
            listToDb += SuggestionEntity(
                11,
                context.resources.getString(R.string.main_duplicate_photo),
                context.resources.getString(R.string.suggestion_action_view),
                context.resources.getString(R.string.suggestion_duplicate_photo_des),
                -1L,
                R.drawable.file_scanner_func_duplicate_photo_icon
            )
            // The two automatic features, auto scan and auto clean, share the setting action
            // label, while the other entries use scan, view, clean or lock.
            listToDb += SuggestionEntity(
                12,
                context.resources.getString(R.string.main_auto_scan),
                context.resources.getString(R.string.suggestion_action_setting),
                context.resources.getString(R.string.suggestion_auto_scan_des),
                -1L,
                R.drawable.file_scanner_func_auto_scan_icon
            )

            listToDb += SuggestionEntity(
                13,
                context.resources.getString(R.string.main_auto_clean),
                context.resources.getString(R.string.suggestion_action_setting),
                context.resources.getString(R.string.suggestion_auto_clean_des),
                -1L,
                R.drawable.file_scanner_func_auto_clean_icon
            )
            listToDb += SuggestionEntity(
                14,
                context.resources.getString(R.string.main_app_lock),
                context.resources.getString(R.string.suggestion_action_view),
                context.resources.getString(R.string.suggestion_app_lock_des),
                -1L,
                R.drawable.file_scanner_func_app_lock_icon
            )

            listToDb += SuggestionEntity(
                15,
                context.resources.getString(R.string.main_private_browser),
                context.resources.getString(R.string.suggestion_action_view),
                context.resources.getString(R.string.suggestion_private_browser_des),
                -1L,
                R.drawable.file_scanner_func_private_brower_icon
            )

            listToDb += SuggestionEntity(
                16,
                context.resources.getString(R.string.main_file_scan),
                context.resources.getString(R.string.suggestion_action_scan),
                context.resources.getString(R.string.suggestion_file_scan_des),
                -1L,
                R.drawable.file_scanner_func_file_scan_icon
            )

            listToDb += SuggestionEntity(
                17,
                context.resources.getString(R.string.main_manager_clipboard),
                context.resources.getString(R.string.suggestion_action_view),
                context.resources.getString(R.string.suggestion_manager_clipboard_des),
                -1L,
                R.drawable.file_scanner_func_manager_clipboard_icon
            )

            // Rows are inserted one call at a time, in list order.
            for (entity in listToDb) {
                DatabaseHelper.instance!!.getSuggestionDao().insert(entity)
            }
        }

        /**
         * Returns an empty list when the table has no rows, so the fixed entry only ever appears
         * alongside stored suggestions.
         */
        suspend fun getListObjectSuggestion(): List<SuggestionEntity> {
            val result = DatabaseHelper.instance!!.getSuggestionDao().getAll().toMutableList()
            // The list comes from toMutableList and cannot be null, so only the empty case applies
            // here.
            if (result.isNullOrEmpty()) {
                return emptyList()
            }
            // The text here is fixed English
            // rather than string resources, so it is not localized.
            result.add(
                0,
                SuggestionEntity(
                    18,
                    "Like Fanpage",
                    "Visit Fanpage",
                    "Get latest update about features and discounts",
                    -1L,
                    R.drawable.fanpage_like_icon
                )
            )
            // The result is a fresh mutable copy, so adding the id-18 entry at index 0 changes
            // nothing in the table. With the 13 rows that createNewDb writes, the caller gets 14,
            // and the added entry comes first.
            return result
        }

    }

}
