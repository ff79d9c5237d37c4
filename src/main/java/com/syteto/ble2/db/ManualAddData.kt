package com.syteto.ble2.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

/**
 * Leave id at 0 so Room generates it; insert returns the new id. getAll sorts by completeTimeTime.
 * Rows whose sendCount reaches 3 are removed by deleteSendErrorData.
 */
@Entity(tableName = "ManualAddData")
data class ManualAddData (
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    /**
     * 说明 : 用户ID
     */
    val userId : String,

    @Expose
    val completeTime: String,   //string      完成时间
    @Expose
    val testWandType: String,  //string      类型
    @Expose
    val t1ConValue: String,    //string     T1 的浓度
    @Expose
    val t2ConValue: String?,    //string     T2的浓度
    @Expose
    val t3ConValue: String?,    //string     T3的浓度
    @Expose
    var photoUrl1: String?,     //string      照片地址
    @Expose
    var photoUrl2: String?,     //string      照片地址
    @Expose
    var photoUrl3: String?,     //string      照片地址

    var sendCount:Int,              //上传次数

    //用于数据排序
    val completeTimeTime:Long,

    val createdAt: Long = System.currentTimeMillis()
)
