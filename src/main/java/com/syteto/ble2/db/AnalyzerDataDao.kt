/*
 * Stores raw analyzer readings per user in the AnalyzerData table through a Room-generated
 * implementation. Rows are keyed by userId plus completeTimeStamp, so saving the same user and
 * timestamp again overwrites that row's bluetoothData.
 */
package com.syteto.ble2.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 说明 : Room提供了多个注解，让我们可以进行各种数据操作。我们先来看看一些最常用的注解。
@Dao，这是一个注解，@Dao注解是比较强大的，可以用在接口和抽象类上。我们定义了DAO接口后，只需要标注了@Dao，Room就会为我们生成一个该接口的实现类。
@Query，用于进行数据库的查询操作，用法和后台与数据库交互SQL一致。且@Query注解的查询语句传参可以使用：参数名，也可以使用：0，代表第几个参数。
@Insert，用于进行数据库的插入操作。
@Update，用于进行数据库的更新操作。
@Delete，用于进行数据库的删除操作。
@Insert/@Update/@Delete方法可以传参任意数量的对象，如：insert(obj1)/insert(obj1,obj2)/insert(User user1, User... users)/insert(List<User>)/insert(User[] users)/insert(User[] users, User... users2)
 */
@Dao
interface AnalyzerDataDao {

    /**
     * Returns every row for the user with no ORDER BY, so callers get whatever order SQLite
     * yields.
     */
    @Query("select * from AnalyzerData where userId = :userId")
    fun getAll(userId: String): MutableList<AnalyzerData>

    /**
     * REPLACE deletes the row with the same composite key and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: AnalyzerData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: MutableList<AnalyzerData>)

    /**
     * Room matches rows by the primary key fields (userId, completeTimeStamp) only.
     */
    @Delete
    fun delete(user: AnalyzerData)

    @Delete
    fun delete(list: MutableList<AnalyzerData>)
}
