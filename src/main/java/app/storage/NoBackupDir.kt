package app.storage

import android.content.Context
import java.io.File

/**
 * Returns the app's no-backup files directory, which automatic Android backup excludes.
 */
fun noBackupDir(context: Context): File = context.noBackupFilesDir
