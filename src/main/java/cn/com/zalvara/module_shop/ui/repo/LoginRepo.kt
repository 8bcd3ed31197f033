/*
 * Wraps three ShopService calls (SMS code, login and user info) and hands results to observers
 * through SingleLiveData fields. Each suspend method builds a request object, converts it with
 * toReqBody, unwraps the reply with serverData, then branches on the outcome. A Success with code
 * 200 updates a LiveData. In sendSms and login, any other code shows a warning toast. A
 * DataResult.Error shows the exception message.
 */
package cn.com.zalvara.module_shop.ui.repo

import cn.com.zalvara.lib_common.model.SingleLiveData
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.UserInfoEntity
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.LoginReq
import cn.com.zalvara.module_shop.net.LoginRsp
import cn.com.zalvara.module_shop.net.SendSmsReq
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.module_shop.net.UserInfoReq
import cn.com.zalvara.lib_common.net.serverData

class LoginRepo(
    private val shopService: ShopService
) {
    /**
     * Receives the phone number after a successful login.
     */
    val loginLiveData = SingleLiveData<String>()
    val userInfoLiveData = SingleLiveData<UserInfoEntity>()
    val codeLiveData = SingleLiveData<Any>()
    suspend fun sendSms(phone: String) {
        val state = shopService.sendSms(SendSmsReq(phone).toReqBody()).serverData()
        if (state.succeeded) {
            // This cast relies on succeeded being true only for DataResult.Success.
            val data = (state as DataResult.Success).data
            if (data.code == 200) {
                ToastUtil.showSuccess(data.msg)
                codeLiveData.value = data.data
            }
            // The two code checks are complementary, so exactly one toast follows a Success; a
            // null msg falls back to a fixed text.
            if (data.code != 200) ToastUtil.showWarning(data.msg ?: "Error Message Null")
        }
        // A state that is neither a success nor a DataResult.Error produces no toast and no
        // LiveData update.
        if (state is DataResult.Error) ToastUtil.showWarning(state.exception.message)
    }

    suspend fun login(phone: String, code: String) {
        val state = shopService.login(LoginReq(phone, code).toReqBody()).serverData()
        if (state.succeeded) {
            val data = (state as DataResult.Success).data
            if (data.code == 200) {
                val rsp: LoginRsp? = data.data
                ToastUtil.showSuccess(data.msg)
                // The token is stored before loginLiveData is set, so observers reacting to the
                // login find it already saved.
                SpUtil.put("TOKEN", rsp!!.access_token)
                loginLiveData.value = phone
            }
            if (data.code != 200) ToastUtil.showWarning(data.msg ?: "Error Message Null")
        }
        if (state is DataResult.Error) ToastUtil.showWarning(state.exception.message)
    }

    /**
     * Unlike sendSms and login, a non-200 code here is silent; only a DataResult.Error shows a
     * toast.
     */
    suspend fun getUserInfo(phone: String) {
        val state = shopService.userInfo(UserInfoReq(phone).toReqBody()).serverData()
        if (state.succeeded) {
            val data = (state as DataResult.Success).data
            if (data.code == 200) {
                userInfoLiveData.value = data.data
            }
        }
        if (state is DataResult.Error) ToastUtil.showWarning(state.exception.message)
    }
}
