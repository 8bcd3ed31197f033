/*
 * Wraps the address endpoints of ShopService and reports results through LiveData fields that
 * screens observe. Each suspend call builds a request body, unwraps the reply with serverData(),
 * and then checks two things: that transport succeeded and that the business code is 200. Loading
 * the list moves loadLiveData from LOADING to a final state, stores the list and picks the default
 * address. Add, update and delete show a toast, flag success and post a sticky AddressEvent.
 * Fields are written through value, so MutableLiveData requires these calls to run on the main
 * thread.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.lifecycle.MutableLiveData
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.event.AddressEvent
import cn.com.zalvara.module_shop.net.AddressAddReq
import cn.com.zalvara.module_shop.net.AddressDeleteReq
import cn.com.zalvara.module_shop.net.AddressEntity
import cn.com.zalvara.module_shop.net.AddressUpdateReq
import cn.com.zalvara.module_shop.net.CartListReq
import cn.com.zalvara.module_shop.net.ShopService
import java.util.function.Predicate
import cn.com.zalvara.lib_common.net.serverData

/**
 * <p>File desciption:地址的仓库管理类</p>
 * */
class AddressRepo(private val shopService: ShopService) {

    //添加liveData数据变化监听，获取服务器返回后的数据
    val liveData = MutableLiveData<List<AddressEntity>>()

    /**
     * Load progress for getAddressList only; the add, update and delete calls never touch it.
     */
    val loadLiveData = MutableLiveData<LoadState>()

    /**
     * Only ever set to true, so observers react to successful edits alone.
     */
    val addressResultLiveData = MutableLiveData<Boolean>()

    /**
     * Holds the chosen address, or null when none is marked default.
     */
    val currAddressLiveData = MutableLiveData<AddressEntity?>()

    suspend fun getAddressList(userId: Int) {
        // Set before the request so observers can show progress while the call is suspended.
        loadLiveData.value = LoadState.LOADING

        //先获取网络的数据
        val serverData = shopService.addressList(CartListReq(userId).toReqBody()).serverData()

        //判断网络返回的数据是否正确
        if (serverData.succeeded) {
            //获取网络数据
            val baseModel = (serverData as DataResult.Success).data
            //判断请求业务是否正确
            if (baseModel.code == 200) {
                val data = baseModel.data

                // An empty or null list gives SUCCESS_EMPTY, while a list of two entries gives
                // SUCCESS.
                loadLiveData.value =
                    if (data.isNullOrEmpty()) LoadState.SUCCESS_EMPTY else LoadState.SUCCESS
                liveData.value = data//获取的请求数据列表
                //设置默认地址
                currAddressLiveData.value =
                    liveData.value?.stream()?.filter(object : Predicate<AddressEntity> {
                        // The result is whichever entry matches, and null if none does, which also
                        // clears an address chosen earlier.
                        override fun test(t: AddressEntity): Boolean {
                            // Exact string match, so "0", null or any other value does not count
                            // as default.
                            return t.ifDefault == "1"
                        }
                    })?.findAny()?.orElse(null)
            }

            // A successful transport with a non-200 code still ends loading as FAILURE, so the
            // state never stays at LOADING.
            if (baseModel.code != 200) {
                loadLiveData.value = LoadState.FAILURE
            }

        }

        // On failure, liveData and currAddressLiveData keep whatever they held before.
        if (serverData is DataResult.Error) {
            loadLiveData.value = LoadState.FAILURE
        }
    }

    /**
     * Deletes by id and reports the outcome through toasts and events, not a return value.
     */
    suspend fun addressDelete(id: Int) {
        //先获取网络的数据
        val serverData = shopService.addressDelete(AddressDeleteReq(id).toReqBody()).serverData()

        //判断网络返回的数据是否正确
        if (serverData.succeeded) {
            //获取网络数据
            val baseModel = (serverData as DataResult.Success).data
            //判断请求业务是否正确
            if (baseModel.code == 200) {

                val msg = baseModel.msg
                ToastUtil.showSuccess(msg)
                addressResultLiveData.value = true
                // Because the event is sticky, subscribers that register later under
                // "AddressEvent" still receive it, for example to reload the list.
                LiveDataBus.with("AddressEvent").postStickyValue(AddressEvent())
            }

            if (baseModel.code != 200) {
                val msg = baseModel.msg
                // A null server message is replaced by fixed fallback text.
                ToastUtil.showWarning(msg ?: "Error Message Null")
            }

        }

        if (serverData is DataResult.Error) {
            val exception = serverData.exception
            // Shows the message of the transport exception.
            ToastUtil.showWarning(exception.message)
        }
    }

    /**
     * Follows the same success, warning and error path as addressDelete.
     */
    suspend fun addressUpdate(req: AddressUpdateReq) {
        //先获取网络的数据
        val serverData = shopService.addressUpdate(req.toReqBody()).serverData()

        //判断网络返回的数据是否正确
        if (serverData.succeeded) {
            //获取网络数据
            val baseModel = (serverData as DataResult.Success).data
            //判断请求业务是否正确
            if (baseModel.code == 200) {

                val msg = baseModel.msg
                ToastUtil.showSuccess(msg)
                addressResultLiveData.value = true
                LiveDataBus.with("AddressEvent").postStickyValue(AddressEvent())
            }

            if (baseModel.code != 200) {
                val msg = baseModel.msg
                ToastUtil.showWarning(msg ?: "Error Message Null")
            }

        }

        if (serverData is DataResult.Error) {
            val exception = serverData.exception
            ToastUtil.showWarning(exception.message)
        }
    }

    /**
     * Follows the same success, warning and error path as addressDelete.
     */
    suspend fun addressAdd(req: AddressAddReq) {
        //先获取网络的数据
        val serverData = shopService.addressAdd(req.toReqBody()).serverData()

        //判断网络返回的数据是否正确
        if (serverData.succeeded) {
            //获取网络数据
            val baseModel = (serverData as DataResult.Success).data
            //判断请求业务是否正确
            if (baseModel.code == 200) {

                val msg = baseModel.msg
                ToastUtil.showSuccess(msg)
                addressResultLiveData.value = true
                LiveDataBus.with("AddressEvent").postStickyValue(AddressEvent())
            }

            if (baseModel.code != 200) {
                val msg = baseModel.msg
                ToastUtil.showWarning(msg ?: "Error Message Null")

            }

        }

        if (serverData is DataResult.Error) {
            val exception = serverData.exception
            ToastUtil.showWarning(exception.message)
        }
    }

    fun selectAddress(addressEntity: AddressEntity) {

        // A manual choice lasts only until the next getAddressList call sets the default again.
        currAddressLiveData.value = addressEntity
    }

}
