package com.syteto.ble2.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 说明 : 网页的一些缓存数据
 */
@Entity(tableName = "PageCacheData")
data class PageCacheData(
    /**
     * 说明 : 请求链接地址
     */
    @PrimaryKey
    val url : String,

    @ColumnInfo(name = "etag")
    /**
     * 说明 : ETagString 缓存      一般为MD5摘要
     */
    val etag: String?,

    @ColumnInfo(name = "lastModified")
    /**
     * 说明 : LastModifiedString 缓存
     */
    val lastModified: String?,

    @ColumnInfo(name = "lastModifiedTime")
    /**
     * 说明 : 首次写入数据库时间
     */
    val lastModifiedTime : Long
    )
