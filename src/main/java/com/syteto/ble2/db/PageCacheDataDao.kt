/*
 * Caches HTTP validators (ETag and Last-Modified) keyed by URL, one row per url. Inserts replace
 * any existing row, and old entries are pruned by age.
 */
package com.syteto.ble2.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 说明 : 避免太过于刻意缓存数据，直接清理周期即可
 */
@Dao
interface PageCacheDataDao  {

    /**
     * Returns null when no row exists for the url.
     */
    @Query("select * from PageCacheData where url = :url limit 1")
    fun getPageCache(url: String): PageCacheData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: PageCacheData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: MutableList<PageCacheData>)

    @Query("delete  from PageCacheData ")
    fun deleteAll()

    /**
     * Deletes rows whose lastModifiedTime is strictly less than the argument. For example, passing
     * 1000 removes a row stored at 999 but keeps one stored at 1000.
     */
    @Query("delete  from PageCacheData where :lastModifiedTime > lastModifiedTime")
    fun deleteBefore(lastModifiedTime: Long)

    @Delete
    fun delete(user: PageCacheData)

    @Delete
    fun delete(list: MutableList<PageCacheData>)
}
