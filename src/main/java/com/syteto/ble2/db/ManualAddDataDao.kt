/*
 * Keeps manually entered test results per user. The DAO lets callers read the newest entries,
 * insert them and get their row ids, update them (for example to raise sendCount after an upload
 * attempt), and purge rows that have been sent too many times.
 */
package com.syteto.ble2.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ManualAddDataDao {



    /**
     * Returns results newest first by completeTimeTime and capped at 100, so older rows stay
     * stored but are never returned here.
     */
    @Query("select * from ManualAddData where userId = :userId order by completeTimeTime DESC limit 100")
    fun getAll(userId: String): MutableList<ManualAddData>

    /**
     * The returned Long is the row id. An entity with id 0 gets a newly generated id because the
     * key is autoGenerate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: ManualAddData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: MutableList<ManualAddData>): MutableList<Long>

    @Delete
    fun delete(user: ManualAddData)

    @Delete
    fun delete(list: MutableList<ManualAddData>)

    /**
     * Removes the user's rows whose sendCount is 3 or higher; rows with counts 0, 1 or 2 are kept.
     */
    @Query("delete  from ManualAddData where userId = :userId and sendCount > 2")
    fun deleteSendErrorData(userId: String)

    @Update
    fun update(user: ManualAddData)

    @Update
    fun update(list: MutableList<ManualAddData>)

}
