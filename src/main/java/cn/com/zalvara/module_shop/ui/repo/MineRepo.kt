/*
 * Refreshes the stored user, loads a document by type and sends a user delete request through
 * ShopService. getUserInfo takes the phone number from the user in DbHelper, fetches fresh info
 * and writes it back with insertUser. Results reach observers through plain MutableLiveData. Any
 * state other than a Success with code 200 leaves the database and both LiveData fields untouched,
 * with no message.
 */
package cn.com.zalvara.module_shop.ui.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.db.UserInfoEntity
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.DocTypeReq
import cn.com.zalvara.module_shop.net.DocTypeRsp
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.module_shop.net.UserDeleteReq
import cn.com.zalvara.module_shop.net.UserInfoReq
import com.google.gson.Gson
import cn.com.zalvara.lib_common.net.serverData

class MineRepo(private val shopService: ShopService) {

    val liveData = MutableLiveData<String>()

    val logout = MutableLiveData<Boolean>()

    suspend fun getUserInfo() {
        // Without a stored user there is no phone number to query, so no request is sent.
        val user = DbHelper.queryUser() ?: return
        val state = shopService.userInfo(UserInfoReq(user.phoneNumber).toReqBody()).serverData()
        if (state.succeeded) {
            val response = (state as DataResult.Success).data
            if (response.code == 200) {
                val entity: UserInfoEntity? = response.data
                DbHelper.insertUser(entity!!)
            }
        }
    }

    suspend fun docList(type: Int) {
        Log.e("wadadadadawdawdwadwad", Gson().toJson(DocTypeReq(type).toReqBody()))
        val state = shopService.docList(DocTypeReq(type).toReqBody()).serverData()
        if (state.succeeded) {
            val response = (state as DataResult.Success).data
            if (response.code == 200) {
                val doc: List<DocTypeRsp>? = response.data
                // also runs even when the list is null or empty, so liveData then receives null
                // rather than keeping its old value.
                doc?.firstOrNull()?.doc.also { liveData.value = it }
            }
        }
    }

    suspend fun userDelete(userId: Int) {
        val state = shopService.userDelete(UserDeleteReq(userId).toReqBody()).serverData()
        if (state.succeeded) {
            val response = (state as DataResult.Success).data
            if (response.code == 200) {
                // This class only ever sets logout to true, never to false.
                logout.value = true
            }
        }
    }
}
