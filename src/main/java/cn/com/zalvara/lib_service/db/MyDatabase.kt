/*
 * Room database with a single userInfo table at schema version 2. Its companion object builds one
 * shared instance, stored in a file named app_db1, and returns that instance on every later call.
 */
package cn.com.zalvara.lib_service.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [UserInfoEntity::class],
    version = 2
)
abstract class MyDatabase : RoomDatabase() {

    abstract fun getUserDao(): UserDao

    companion object {

        @Volatile
        private var instance: MyDatabase? = null

        /**
         * Synchronized, so calls that race on first use build only one database. The context is
         * used only on the first build.
         */
        @Synchronized
        fun getInstance(context: Context): MyDatabase {
            return instance ?: Room.databaseBuilder(context, MyDatabase::class.java,
                APP_DB_NAME
            ).allowMainThreadQueries().build() //加了这一句，表明room允许在主线程使用，默认情况下room是不支持的，否则会报错
                .also { instance = it }
        }
        private const val APP_DB_NAME = "app_db1"
    }
}
