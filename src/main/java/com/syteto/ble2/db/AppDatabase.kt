/*
 * Defines the app's Room database over three tables and hands out one shared instance, built
 * lazily in getDatabase and cached in INSTANCE. The instance is stored in a file named
 * "mira_data". A database at an older schema version is upgraded by the registered migrations, run
 * in order. For example, a version-1 file first runs MIGRATION_1_2 and then MIGRATION_2_3 to reach
 * version 3.
 */
package com.syteto.ble2.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.syteto.commonlib.application.BaseApplication

/**
 * 说明 : 一个具体的Database类需要满足以下要求：
 * 类需要是抽象类，并且需要使用@Database注解标注。
 * 类需要继承RoomDatabase。
 * 需要提供用于访问数据库的DAO。
一些可以传入@Database注解的参数如下：

entities，类似于上文Entity类示例中的数组，传入我们的表类列表。
version，数据库版本号。
exportSchema，表示是否要把表类结构导出成json。
autoMigrations，指定Migration自动更新数据库。
views，需要构建的视图类。

 */
@Database(
    entities = [AnalyzerData::class, ManualAddData::class, PageCacheData::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the bodies of these DAO getters, and each one is bound to this database
     * instance.
     */
    abstract fun analyzerDataDao(): AnalyzerDataDao
    abstract fun manualAddDataDao(): ManualAddDataDao
    abstract fun pageCacheDataDao(): PageCacheDataDao

    companion object {
        /**
         * Volatile makes a write by one thread visible to the unlocked first read in getDatabase
         * on other threads.
         */
        @Volatile private var INSTANCE: AppDatabase? = null

        /**
         * 在后续版本更新时，我们经常会往表中添加新字段。并且需要对用户原有的表进行保留，而不是删除旧表创建新表的方式。
         * 此时就需要我们在代码中定义，从旧版本更新到新版本的执行步骤。
         * */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The columns, types and nullability must match the ManualAddData entity. For
                // example, id is a Long with autoGenerate, so it maps to INTEGER PRIMARY KEY
                // AUTOINCREMENT. Room checks the resulting schema after migrating and fails to
                // open the database on a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS ManualAddData (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "userId TEXT NOT NULL," +
                        "completeTime TEXT NOT NULL," +
                        "testWandType TEXT NOT NULL," +
                        "t1ConValue TEXT NOT NULL," +
                        "t2ConValue TEXT," +
                        "t3ConValue TEXT," +
                        "photoUrl1 TEXT," + //照片地址
                        "photoUrl2 TEXT," + //照片地址
                        "photoUrl3 TEXT," + //照片地址
                        "sendCount INTEGER NOT NULL," +
                        "completeTimeTime INTEGER NOT NULL," +
                        "createdAt INTEGER NOT NULL" +
                        " );")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            // Version 3 adds the PageCacheData table; as above, its columns must match the entity.
            override fun migrate(db: SupportSQLiteDatabase) {
                // url is TEXT PRIMARY KEY NOT NULL because the entity's url is a non-null
                // @PrimaryKey String.
                db.execSQL("CREATE TABLE IF NOT EXISTS PageCacheData (" +
                        "url TEXT PRIMARY KEY NOT NULL," +
                        "etag TEXT," +
                        "lastModified TEXT," +
                        "lastModifiedTime INTEGER NOT NULL" +
                        " );")
            }
        }
        /**
         * 说明 : Room最后需要获取的就是我们的AppDatabase 实例。获取实例有多种分法，例如我们先来看看getDatabase方法。
         * 使用 Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "mind-garden")// 指定数据库文件名传入上述规定的Context,Class以及数据库文件名，构建组件。当然，Builder中也有一些可选函数：
         * addCallback(Callback callback)，添加回调。
         * addMigrations(Migration... migrations)，添加Migration。当我们更新数据库版本时需要。
         * build，生成数据库实例方法。
         * createFromAsset(String databaseFilePath)，从项目assets/中获取数据库文件。
         * emptyCallback，创建一个空的回调。
         * fallbackToDestructiveMigration，真正意义上的删除再创建。如果没有找到表，则忽略掉抛的异常。在调用build()之前才调用该方法会重新创建数据库，而不是降级。
         * fallbackToDestructiveMigrationFrom(int... startVersions)，在迁移过程中，允许room根据给定的旧版本重新创建数据库。如果迁移的起始版本不在给定的旧版本列表中，则抛出异常。
         * fallbackToDestructiveMigrationOnDowngrade，根据破坏性迁移规则，允许room破坏并重新创建数据库，而不是在降级数据库时导致崩溃。
         * setJournalMode(RoomDatabase.JournalMode journalMode)，设置使用的日志模式，默认WAL。
         * setQueryCallback(QueryCallback queryCallback, Executor executor)，设置查询回调。
         * setQueryExecutor(Executor queryExecutor)，设置查询任务执行者。
         * setTransactionExecutor(Executor transactionExecutor)，设置后台任务执行者。

         */
        fun getDatabase(): AppDatabase {
            // Double-checked locking: the fast path reads INSTANCE without taking the lock once
            // the database exists.
            var instance = INSTANCE
            if (instance == null) {
                synchronized(this) {
                    // INSTANCE is read again inside the lock, because another thread may have
                    // built the database while this one waited. Without this step, two threads
                    // could each build their own instance.
                    instance = INSTANCE
                    if (instance == null) {
                        // No destructive fallback is set, so opening a file whose version has no
                        // migration path to 3 throws instead of wiping the data.
                        instance = Room.databaseBuilder(
                            BaseApplication.getBaseContext(),
                            AppDatabase::class.java,
                            "mira_data"
                        )
                                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                                .build()
                        INSTANCE = instance
                    }
                }
            }
            // The value here is non-null, because it was either read as non-null or just assigned
            // from build().
            return instance!!
        }
    }
}
