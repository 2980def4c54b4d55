/*
 * Holds the permissions that AntiAppRiskScan looks for among each app's requested permissions. An
 * app is reported when it requests any entry, and its matches are listed in this list's order.
 * Each entry pairs an exact permission string with a dangerous flag and the string resources for
 * its title and message.
 */
package app.risk

import com.antivirusmaster.oneboostcleaner.R

object PermissionRules {

    /**
     * There are eleven entries, seven of them flagged dangerous and four not. The flag is set per
     * entry here and is not read from the system. Matching is exact string equality, so the
     * browser bookmark entries only match apps that request those exact com.android.browser names.
     * The list and each permissionName are mutable, and the scan reads them when it runs, so any
     * change alters later scans.
     */
    val permissions = arrayListOf(
        PermissionData(
            permissionName = "android.permission.ACCESS_FINE_LOCATION",
            dangerous = true,
            titleTextId = R.string.antivirus_risk_access_fine_location_title,
            messageTextId = R.string.antivirus_risk_access_fine_location_message
        ),
        PermissionData(
            permissionName = "com.android.browser.permission.READ_HISTORY_BOOKMARKS",
            dangerous = false,
            titleTextId = R.string.antivirus_risk_read_history_bookmarks_title,
            messageTextId = R.string.antivirus_risk_read_history_bookmarks_message
        ),
        PermissionData(
            permissionName = "com.android.browser.permission.WRITE_HISTORY_BOOKMARKS",
            dangerous = false,
            titleTextId = R.string.antivirus_risk_write_history_bookmarks_title,
            messageTextId = R.string.antivirus_risk_write_history_bookmarks_message
        ),
        PermissionData(
            permissionName = "android.permission.SEND_SMS",
            dangerous = true,
            titleTextId = R.string.antivirus_risk_send_sms_title,
            messageTextId = R.string.antivirus_risk_send_sms_message
        ),
        PermissionData(
            permissionName = "android.permission.READ_SMS",
            dangerous = false,
            titleTextId = R.string.antivirus_risk_read_sms_title,
            messageTextId = R.string.antivirus_risk_read_sms_message
        ),
        PermissionData(
            permissionName = "android.permission.WRITE_SMS",
            dangerous = true,
            titleTextId = R.string.antivirus_risk_write_sms_title,
            messageTextId = R.string.antivirus_risk_write_sms_message
        ),
        PermissionData(
            permissionName = "android.permission.READ_PHONE_STATE",
            dangerous = true,
            titleTextId = R.string.antivirus_risk_read_phone_state_title,
            messageTextId = R.string.antivirus_risk_read_phone_state_message
        ),
        PermissionData(
            permissionName = "android.permission.RECORD_AUDIO",
            dangerous = false,
            titleTextId = R.string.antivirus_risk_record_audio_title,
            messageTextId = R.string.antivirus_risk_record_audio_message
        ),
        PermissionData(
            permissionName = "android.permission.CALL_PHONE",
            dangerous = true,
            titleTextId = R.string.antivirus_risk_call_phone_title,
            messageTextId = R.string.antivirus_risk_call_phone_message
        ),
        PermissionData(
            permissionName = "android.permission.PROCESS_OUTGOING_CALLS",
            dangerous = true,
            titleTextId = R.string.antivirus_risk_phone_outgoing_calls_title,
            messageTextId = R.string.antivirus_risk_phone_outgoing_calls_message
        ),
        PermissionData(
            permissionName = "android.permission.CAMERA",
            dangerous = true,
            titleTextId = R.string.antivirus_risk_camera_title,
            messageTextId = R.string.antivirus_risk_camera_message
        )
    )
}
