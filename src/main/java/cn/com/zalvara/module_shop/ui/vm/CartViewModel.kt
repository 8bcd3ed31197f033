/*
 * Cart view model that passes cart actions to CartRepo and exposes the repo's own LiveData
 * objects, so the UI observes the same instances the repo updates. Adding items and opening the
 * cart tab first check for a stored user; if there is none, they set loginLiveData to false
 * instead. Selection state lives on each CartGoodEntity, and any change to it is followed by a
 * total recalculation in the repo.
 */
package cn.com.zalvara.module_shop.ui.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.utils.ActivityStack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.event.CartCheckChangedEvent
import cn.com.zalvara.module_shop.event.TabEvent
import cn.com.zalvara.module_shop.net.CartGoodEntity
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.repo.CartRepo
import com.lxj.xpopup.XPopup

class CartViewModel(private val cartRepo: CartRepo) : BaseViewModel() {
    val loginLiveData = MutableLiveData<Boolean>()
    /**
     * Each field is the repo's instance, not a copy, so a value set here is visible to the repo's
     * code and the reverse.
     */
    val liveData: MutableLiveData<List<CartGoodEntity>> = cartRepo.liveData
    val allSelectLiveData: MutableLiveData<Boolean> = cartRepo.allSelectLiveData
    val totalPriceLiveData: MutableLiveData<Double> = cartRepo.totalPriceLiveData
    val loadStateLiveData: MutableLiveData<LoadState> = cartRepo.loadStateLiveData
    val cartNumberChangedLiveData: MutableLiveData<Boolean> = cartRepo.cartNumberChangedLiveData
    val edit: MutableLiveData<Boolean> = cartRepo.edit
    val itemChangedLiveData: MutableLiveData<GoodEntity> = cartRepo.itemChangedLiveData
    val cartDeleteLiveData: MutableLiveData<Boolean> = cartRepo.cartDeleteLiveData
    val items: MutableLiveData<PagingData<GoodEntity>> = cartRepo.items

    fun addToCart(goodEntity: GoodEntity, add: Boolean) {
        serverAwait {
            // Without a stored user the repo is never called; observers of loginLiveData handle
            // the login prompt.
            if (DbHelper.queryUser() == null) {
                loginLiveData.value = false
                return@serverAwait
            }
            cartRepo.addToCart(goodEntity, add)
        }
    }

    fun addToCartV2(goodEntity: GoodEntity, add: Int, sku: Int, skuRemarks: Int) {
        serverAwait {
            if (DbHelper.queryUser() == null) {
                loginLiveData.value = false
                return@serverAwait
            }
            cartRepo.addToCartV2(goodEntity, add, sku, skuRemarks)
        }
    }

    fun removeCart(id: Int) {
        serverAwait {
            // A single id goes through the same string-based removal as the batch delete in
            // deleteSelect.
            cartRepo.removeCart(id.toString())
        }
    }

    fun cartList() {
        serverAwait {
            val entity = DbHelper.queryUser()
            // With no stored user the cart is requested for id 0.
            cartRepo.cartList(entity?.id ?: 0)
        }
    }

    /**
     * Each call builds a new paging stream for the current user id (0 if none), cached in
     * viewModelScope so loaded pages are kept while the view model lives.
     */
    fun guessLike(): LiveData<PagingData<GoodEntity>> =
        cartRepo.guessLike((DbHelper.queryUser()?.id ?: 0)).asLiveData(viewModelScope.coroutineContext)
            .cachedIn(viewModelScope)

    fun guessLike1() {
        serverAwait {
            cartRepo.gues()
        }
    }

    fun isCheckAll(position: Int, checked: Boolean) {
        // The loop stops at the first unselected item and sets false; each selected item before it
        // sets true. For example, [selected, selected, unselected] ends false and [selected,
        // selected] ends true. An empty list leaves the flag unchanged.
        val iterator = liveData.value!!.iterator()
        while (iterator.hasNext()) {
            if (!iterator.next().select) {
                allSelectLiveData.value = false
                break
            }
            allSelectLiveData.value = true
        }
        // The event is posted sticky, so a subscriber that registers later still receives the
        // latest change.
        LiveDataBus
            .with(CartCheckChangedEvent::class.java.simpleName)
            .postStickyValue(CartCheckChangedEvent())
        calcTotal()
    }

    fun calcTotal() {
        cartRepo.calcTotal()
    }

    fun selectAllOrNot(checked: Boolean) {
        liveData.value?.apply {
            forEach {
                it.select = checked
            }
        }
        // Items were changed in place, so reassigning the same list is what notifies observers.
        liveData.value = liveData.value
    }

    fun onClickCart() {
        if (DbHelper.queryUser() == null) {
            loginLiveData.value = false
            return
        }
        ActivityStack.retainActivity(MainActivity::class.java)
        // The sticky tab event asks MainActivity to switch to the cart index.
        LiveDataBus.with(TabEvent::class.java.simpleName).postStickyValue(TabEvent(MainActivity.INDEX_CART))
    }

    fun changeMode() {
        edit.value =!edit.value!!
    }

    fun deleteSelect(context: Context) {
        val select = liveData.value?.filter {
            it.select
        }
        // This is also true when the cart list has no value yet.
        if (select.isNullOrEmpty()) {
            ToastUtil.showWarning(context.getString(R.string.u_have_not_select_any_goods))
            return
        }
        // The message shows the count of selected items, and removal runs only after the user
        // confirms.
        XPopup.Builder(context).asConfirm(
            context.getString(R.string.tips),
            context.getString(R.string.ensure_delete_cart)
                .format(select.size)
        ) {
            serverAwait {
                // ids of the selected goods, comma separated
                cartRepo.removeCart(select.map { it.id }.joinToString(","))
            }
        }.show()
    }
}
