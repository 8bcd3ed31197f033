/*
 * Exposes address loading, selection and changes to the screen, handing all work to AddressRepo.
 * Its LiveData fields are the repository's own instances, so anything the repository posts reaches
 * observers here. Listing runs at once through serverAwait, while add, update and delete first
 * show an XPopup confirm dialog and call the repository only from its confirm callback.
 */
package cn.com.zalvara.module_shop.ui.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.AddressAddReq
import cn.com.zalvara.module_shop.net.AddressEntity
import cn.com.zalvara.module_shop.net.AddressUpdateReq
import cn.com.zalvara.module_shop.ui.repo.AddressRepo

import com.lxj.xpopup.XPopup

class AddressViewModel(val addressRepo: AddressRepo):BaseViewModel() {

    /**
     * These references are read once at construction, so if the repository later swapped in new
     * LiveData objects, observers here would keep the old ones.
     */
    val liveData: MutableLiveData<List<AddressEntity>> = addressRepo.liveData
    val loadLiveData: MutableLiveData<LoadState> = addressRepo.loadLiveData
    val resultLiveData: MutableLiveData<Boolean> = addressRepo.addressResultLiveData
    val currAddressLiveData: MutableLiveData<AddressEntity?> = addressRepo.currAddressLiveData

    fun getAddressList(userId: Int) {
        serverAwait { addressRepo.getAddressList(userId) }
    }

    fun selectAddress(addressEntity: AddressEntity) {
        // Selection is passed straight to the repository, not wrapped in serverAwait.
        addressRepo.selectAddress(addressEntity)
    }

    fun deleteAddress(context: Context,addressEntity: AddressEntity) {
        // Cancelling the dialog never reaches addressDelete.
        XPopup.Builder(context)
            .asConfirm(context.getString(R.string.tips),context.getString(R.string.address_delete_tips)
                , { serverAwait { addressRepo.addressDelete(addressEntity.id) } }).show()
    }

    fun addressUpdate(context: Context,req: AddressUpdateReq) {
        XPopup.Builder(context)
            .asConfirm(context.getString(R.string.tips),context.getString(R.string.address_update_tips)
                , { serverAwait { addressRepo.addressUpdate(req) } }).show()
    }

    fun addressAdd(context: Context,req: AddressAddReq) {
        XPopup.Builder(context)
            .asConfirm(context.getString(R.string.tips),context.getString(R.string.address_add_tips)
                , { serverAwait { addressRepo.addressAdd(req) } }).show()
    }

    override fun onCleared() {
        // reset the shared result flag so the next screen does not see a stale success
        addressRepo.addressResultLiveData.value=false
        super.onCleared()
    }
}
