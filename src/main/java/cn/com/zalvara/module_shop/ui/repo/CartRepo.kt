/*
 * Keeps the shopping-cart state for screens in LiveData and updates it from ShopService calls.
 * cartList loads the cart, keeps earlier selections and sets the list, the all-selected flag and
 * the load state; calcTotal then sums the selected items from that same list. addToCart and
 * addToCartV2 send a change for one good and, on code 200, update its inCartCount and post it
 * along with a cart-count signal. removeCart sends a removal and raises a deletion signal.
 * guessLike builds a paged flow of suggested goods.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.net.BaseModel
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.CartGoodEntity
import cn.com.zalvara.module_shop.net.CartListReq
import cn.com.zalvara.module_shop.net.CartRemoveReq
import cn.com.zalvara.module_shop.net.CartUpdateReq
import cn.com.zalvara.module_shop.net.CartUpdateV2Req
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.ShopService
import kotlinx.coroutines.flow.Flow
import cn.com.zalvara.lib_common.net.serverData

class CartRepo(private val shopService: ShopService) {

    /**
     * Starts as false.
     */
    val edit = MutableLiveData(false)
    val liveData = MutableLiveData<List<CartGoodEntity>>()
    val loadStateLiveData = MutableLiveData<LoadState>()
    /**
     * Set only to true, as a signal to observers that the cart count should be read again.
     */
    val cartNumberChangedLiveData = MutableLiveData<Boolean>()
    val allSelectLiveData = MutableLiveData<Boolean>()
    val totalPriceLiveData = MutableLiveData<Double>()
    val itemChangedLiveData = MutableLiveData<GoodEntity>()
    val items = MutableLiveData<PagingData<GoodEntity>>()
    val cartDeleteLiveData = MutableLiveData<Boolean>()

    suspend fun cartList(userId: Int) {

        shopService.cartList(CartListReq(userId).toReqBody()).serverData().apply {
            if (succeeded) {
                (data as BaseModel<List<CartGoodEntity>>).apply {
                    if (this.code == 200) {
                        // The old selection is read before liveData is replaced below, and items
                        // are matched by id. If id 7 was selected before and id 7 comes back, it
                        // stays selected.
                        val selectedItems = liveData.value?.filter { it.select } ?: arrayListOf()
                        val items = this.data
                        // Keep the selection of items that were already selected before reloading
                        items.orEmpty().forEach { good ->
                            selectedItems.forEach { selected ->
                                if (good.id == selected.id && selected.select) {
                                    good.select = true
                                }
                            }
                        }
                        liveData.value = items

                        // This is true only when every item of the new list is selected. An empty
                        // or null list always gives false.
                        allSelectLiveData.value =
                            if (items.isNullOrEmpty()) false else items.all { it.select }

                        loadStateLiveData.value =
                            if (items.isNullOrEmpty()) LoadState.SUCCESS_EMPTY else LoadState.SUCCESS
                    }
                    // A reply with a business code other than 200 only changes the load state; the
                    // previous list stays in liveData.
                    if (this.code != 200) {
                        loadStateLiveData.value =
                            LoadState.FAILURE
                    }
                }
            }
            // A transport or parsing error, as opposed to a reply the server rejected, also ends
            // in FAILURE.
            if (this is DataResult.Error) {
                loadStateLiveData.value = LoadState.FAILURE

            }
        }

    }

    fun guessLike(userId: Int): Flow<PagingData<GoodEntity>> {
        // The positional arguments are pageSize 15, prefetchDistance 5, placeholders off,
        // initialLoadSize 15 and maxSize 45.
        return Pager(
            PagingConfig(
                pageSize,
                5,
                false,
                pageSize,
                pageSize * 3,
            )
        ) {
            // The factory makes a new source on each call, because Pager asks for a fresh source
            // every time the data is invalidated.
            GuessLikePagingSource(shopService, userId)
        }.flow
    }

    suspend fun addToCart(goodEntity: GoodEntity, add: Boolean) {
        // Throws if no user is stored, so a user must be logged in before this is called.
        val currentUser = DbHelper.queryUser()!!
        val userId = currentUser.id
        // The quantity field is a delta of +1 or -1, and the activity id is 0 when the good has no
        // activity.
        val request = CartUpdateReq(
            userId,
            goodEntity.id,
            goodEntity.category,
            (if (add) 1 else -1),
            goodEntity.format,
            goodEntity.takeAwayPrice,
            if (goodEntity.activityGoodsVoList.isNullOrEmpty())
                0
            else
                goodEntity.activityGoodsVoList.first().activityId
        )

        shopService.cartUpdate(request.toReqBody()).serverData().apply {
            if (succeeded) {
                (data as BaseModel<String>).apply {
                    if (this.code == 200) {
                        ToastUtil.showSuccess(this.msg)
                        cartNumberChangedLiveData.postValue(true)

                        // The local count changes only after the server accepts the change: 2
                        // becomes 3 on add and 1 on remove. It is not held at zero or above.
                        goodEntity.inCartCount = if (add) {
                            goodEntity.inCartCount + 1
                        } else {
                            goodEntity.inCartCount - 1
                        }
                        itemChangedLiveData.postValue(goodEntity)
                    }
                    if (this.code != 200) {
                        ToastUtil.showWarning(this.msg ?: "Error Message Null")
                    }
                }
            }
            if (this is DataResult.Error) {
                ToastUtil.showWarning(exception.message)
            }
        }


    }

    /**
     * add is sent as given and then becomes the local count, unlike addToCart, which sends a step
     * of one.
     */
    suspend fun addToCartV2(
        goodEntity: GoodEntity,
        add: Int,
        sku: Int,
        skuRemarks: Int

    ) {
        val currentUser = DbHelper.queryUser()!!
        val userId = currentUser.id
        // sku and skuRemarks are indexes into the SKUs and the shown remark chips; an SKU index out
        // of range throws. The remark index is only read when remarks exist.
        val request = CartUpdateV2Req(
            userId,
            goodEntity.id,
            goodEntity.category,
            add,
            goodEntity.goodsSkus[sku].id,
            goodEntity.format,
            if (goodEntity.goodsSkuRemarks.isNullOrEmpty())
                ""
            else
                (goodEntity.shownRemarks.getOrNull(skuRemarks)?.remarkName ?: ""),
            goodEntity.goodsSkus[sku].salePrice,
            if (goodEntity.activityGoodsVoList.isNullOrEmpty())
                0
            else
                goodEntity.activityGoodsVoList.first().activityId
        )

        shopService.cartUpdateV2(request.toReqBody()).serverData().apply {
            if (succeeded) {
                (data as BaseModel<String>).apply {
                    if (this.code == 200) {
                        ToastUtil.showSuccess(this.msg)
                        cartNumberChangedLiveData.postValue(true)

                        // The count is replaced by add, not moved by it, so add = 4 leaves
                        // inCartCount at 4 whatever it was before.
                        goodEntity.inCartCount = add
                        itemChangedLiveData.postValue(goodEntity)
                    }
                    if (this.code != 200) {
                        ToastUtil.showWarning(this.msg ?: "Error Message Null")
                    }
                }
            }
            if (this is DataResult.Error) {
                ToastUtil.showWarning(exception.message)
            }
        }


    }

    /**
     * Multiplies count by unitPrice for each selected item. Selected items of 2 × 3.5 and 1 × 10.0
     * give 17.0. No items selected gives 0.0, and a list that was never loaded gives null.
     */
    fun calcTotal() {
        // Set with value rather than postValue, so this must run on the main thread.
        totalPriceLiveData.value =
            liveData.value?.filter { it.select }?.sumOf { it.count * it.unitPrice }
    }

    /**
     * Does not reload the list itself; observers of cartDeleteLiveData or
     * cartNumberChangedLiveData have to call cartList again.
     */
    suspend fun removeCart(id: String) {

        shopService.cartRemove(CartRemoveReq(id).toReqBody()).serverData().apply {
            if (succeeded) {
                (data as BaseModel<String>).apply {
                    if (this.code != 200) {
                        ToastUtil.showWarning(this.msg ?: "Error Message Null")
                    }
                    if (this.code == 200) {
                        ToastUtil.showSuccess(this.msg)
                        // Set with value, unlike the add methods, which use postValue, so this
                        // must resume on the main thread.
                        cartNumberChangedLiveData.value = true
                        cartDeleteLiveData.value = true
                    }
                }
            }
            if (this is DataResult.Error) {
                ToastUtil.showWarning(exception.message)
            }
        }


    }

    /**
     * Read by guessLike for the page size, the initial load and the 3× maximum.
     */
    private val pageSize = 15

    suspend fun gues() {

    }

}
