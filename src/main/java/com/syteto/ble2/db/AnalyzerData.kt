package com.syteto.ble2.db

import androidx.room.Entity

/**
 * 说明 : Android Room 就是表类
 * 使用 @Entity注解使用者声明这是一个表结构，@Entity注解中可传入的属性如下：
tableName：表名，指定数据库中表名，默认为类名。
indices：Index数组，指定表中索引。
inheritSuperIndices：是否继承父类索引，默认为false。见扩展中的使用案例。
primaryKeys：主键列表，类型为数组。见扩展中的案例。
foreignKeys：外键列表，类型为数组，见扩展章节。
 *
 */
@Entity(tableName = "AnalyzerData", primaryKeys = ["userId", "completeTimeStamp"])
data class AnalyzerData (
    /**
     * 说明 : 用户ID
     */
    val userId : String,

    val bluetoothData: String?,

    /**
     * 说明 :完成时间戳
     */
    val completeTimeStamp: String
)
