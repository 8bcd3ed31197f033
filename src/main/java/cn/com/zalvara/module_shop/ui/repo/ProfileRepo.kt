/*
 * Sends profile changes to the shop service and reports the outcomes through two LiveData fields
 * that callers observe. uploadFile posts a compressed image as multipart form data and publishes
 * the URL the server returns. userSet posts a new phone, nickname and avatar, then copies them
 * into the locally stored user. Transport errors appear as warning toasts.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.lifecycle.MutableLiveData

import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.module_shop.net.UserSetReq

import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import cn.com.zalvara.lib_common.net.serverData

class ProfileRepo constructor(private val shopService: ShopService) {

    /**
     * Set to true only after userSet gets code 200 and the local user is saved; nothing here
     * resets it to false.
     */
    val resultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the URL from the last upload that returned code 200; failures leave it unchanged.
     */
    val fileUploadLiveData: MutableLiveData<String?> = MutableLiveData()

    /**
     * 文件上传
     */
    suspend fun uploadFile(localMedia: LocalMedia) {
        // Reads the compressed copy, so the media must be compressed before it is uploaded.
        val file = File(localMedia.compressPath)
        val requestFile: RequestBody =
            file.asRequestBody(
                "multipart/form-data".toMediaType()
            )

        // The form field is named file, and the media's file name is sent as its filename.
        val body = MultipartBody.Part.createFormData(
            "file",
            localMedia.fileName,
            requestFile
        )

        val result = shopService.uploadFile(body).serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            // A success with any other code is dropped silently, with no toast and no LiveData
            // update.
            if (model.code == 200) {
                val data = model.data
                // Assigning value requires the main thread, so callers must run this in a
                // main-thread coroutine.
                fileUploadLiveData.value = data!!.url
            }
        }

        if (result is DataResult.Error) ToastUtil.showWarning(result.exception.message)
    }

    /**
     * 用户信息设置
     */
    suspend fun userSet(phone: String?, nick_name: String?, avatar: String?) {
        val set = shopService.userSet(UserSetReq(phone, nick_name, avatar).toReqBody()).serverData()
        if (set.succeeded) {
            val model = (set as DataResult.Success).data
            if (model.code == 200) {
                ToastUtil.showSuccess(model.msg)
                // Requires a stored user, or the !! throws. Null arguments overwrite the stored
                // fields with null.
                val userEntity = DbHelper.queryUser()!!
                userEntity.phoneNumber = phone
                userEntity.nickName = nick_name
                userEntity.avatar = avatar
                DbHelper.insertUser(userEntity)
                resultLiveData.value = true
            }
        }

        if (set is DataResult.Error) ToastUtil.showWarning(set.exception.message)
    }

}
