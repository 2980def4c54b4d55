package com.garterix.antivirus.sdk.dao

import androidx.room.RoomDatabase
import app.ignorelist.AntiAppDao
import app.ignorelist.IgnoreRiskDao

/** Room database antivirus-sdk; Room builds AntiAppDatabase_Impl. */
abstract class AntiAppDatabase : RoomDatabase() {
    abstract fun antiAppDao(): AntiAppDao
    abstract fun ignoreRiskDao(): IgnoreRiskDao
}
