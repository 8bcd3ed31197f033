/*
 * Wraps the UserDao of the shared MyDatabase instance, which it gets through
 * BaseApplication.instance, so that instance must be set first. Inserts and deletes run on the IO
 * dispatcher in GlobalScope and return before the write finishes. Queries run on the calling
 * thread.
 */
package cn.com.zalvara.lib_service.db

import androidx.lifecycle.LiveData

import cn.com.zalvara.lib_common.base.BaseApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DbHelper {
    fun insertUser(userInfoEntity: UserInfoEntity) {
        GlobalScope.launch(Dispatchers.IO) { //携程里面让它在子线程中运行
            MyDatabase.getInstance(BaseApplication.instance!!).getUserDao().insertUser(userInfoEntity)
        }
    }

    fun queryUser(): UserInfoEntity? = MyDatabase.getInstance(BaseApplication.instance!!).getUserDao().queryUser()

    fun queryLiveUser(): LiveData<UserInfoEntity?> = MyDatabase.getInstance(BaseApplication.instance!!).getUserDao().queryLiveUser()


    /**
     * Reads the row with the default dbId 0 and deletes it only if it exists, so nothing happens
     * when there is no stored user.
     */
    fun deleteUser() {
        GlobalScope.launch(Dispatchers.IO) {
            val entity = queryUser()
            if (entity != null) {
                MyDatabase.getInstance(BaseApplication.instance!!).getUserDao().deleteUser(entity)
            }
        }
    }

}
