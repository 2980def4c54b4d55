/*
 * Empty Room DAO interface that declares no queries or methods.
 */
package app.data

import androidx.room.Dao

@Dao
interface SpareDao
