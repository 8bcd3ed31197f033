/*
 * Room DAO for the userInfo table. Both queries default to dbId 0, so that row stands for the
 * current user.
 */
package cn.com.zalvara.lib_service.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {

    /**
     * REPLACE means that inserting a row whose dbId already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(userInfo: UserInfoEntity)

    @Query("select * from userInfo where dbId = :dbId")
    fun queryUser(dbId: Int= 0): UserInfoEntity

    @Query("select * from userInfo where dbId = :dbId")//如果返回的是LiveData<Bean>形式的话，
                                                        // 当这个Bean对象所代表的表记录发生更改时，会通知订阅者，该订阅者能收到最新的Bean。
    fun queryLiveUser(dbId: Int =0): LiveData<UserInfoEntity?>


    /**
     * Room matches the row to delete by its primary key, dbId.
     */
    @Delete
    fun deleteUser(userInfo: UserInfoEntity)


}
