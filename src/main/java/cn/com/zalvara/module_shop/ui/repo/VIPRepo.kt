/*
 * Reads and changes membership state through the shop service. Each call publishes its result into
 * its own LiveData. All three methods follow one pattern: on a success with code 200, the payload
 * is logged and posted. Other codes and transport errors are only logged, and the LiveData keeps
 * its old value.
 */
package cn.com.zalvara.module_shop.ui.repo

import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.Edit
import cn.com.zalvara.module_shop.net.Judge
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.module_shop.net.VIPReq

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson

import cn.com.zalvara.lib_common.net.serverData

class VIPRepo constructor(private val shopService: ShopService) {

    /**
     * Membership details from getVIP, or null if the server sent none.
     */
    val vipData: MutableLiveData<VIPReq?> = MutableLiveData()
    val judgeData: MutableLiveData<Int?> = MutableLiveData()
    val editData: MutableLiveData<Int?> = MutableLiveData()

    suspend fun getVIP() {
        val result = shopService.getmember().serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            if (model.code == 200) {
                val data = model.data
                val msg = model.msg
                LogUtils.e("aa", data, msg)
                // Assigning value requires the main thread.
                vipData.value = data
            }
            if (model.code != 200) LogUtils.e(model.code, model.msg ?: "Error Message Null")
        }

        if (result is DataResult.Error) LogUtils.e(result.exception)
    }

    suspend fun getJudge(phoneNumber: String?) {
        // Logs the request body as JSON before sending it. Judge is built twice, once for this log
        // and once for the call.
        Log.i("awdawdawwa",Gson().toJson(Judge(phoneNumber).toReqBody()))
        val result = shopService.getJudge(Judge(phoneNumber).toReqBody()).serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            if (model.code == 200) {
                val data = model.data
                LogUtils.e("aa1111111", data)
                // Posts the integer the server returns, unchanged.
                judgeData.value = data
            }
            if (model.code != 200) LogUtils.e(model.code, model.msg ?: "Error Message Null")
        }

        if (result is DataResult.Error) { LogUtils.e("aa1111111", result.exception);LogUtils.e(result.exception) }
    }

    /**
     * Sends phoneNumber with the requested isMember value. The integer the server returns goes to
     * editData.
     */
    suspend fun getEdit(phoneNumber: String?, isMember: Int) {
        val result = shopService.edit(Edit(phoneNumber, isMember).toReqBody()).serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            if (model.code == 200) {
                val data = model.data
                val msg = model.msg
                LogUtils.e("aab", data, msg)
                editData.value = data
            }
            // A reply with any code other than 200 is logged twice, once untagged and once under
            // aab.
            if (model.code != 200) { LogUtils.e(model.code, model.msg ?: "Error Message Null");LogUtils.e("aab", model.code, model.msg ?: "Error Message Null") }
        }

        // Transport errors are logged twice as well, and editData stays unchanged.
        if (result is DataResult.Error) { LogUtils.e(result.exception);LogUtils.e("aab", result.exception) }
    }
}
