/*
 * Backs the order screens: paying, cancelling, refunding, detail and evaluation actions are passed
 * to OrderRepo, mostly inside serverAwait, while their results come back through the repository's
 * LiveData exposed as fields. The order list is the one result returned directly, as paged data.
 * The class also builds the refund dialogs and starts the detail and evaluation activities, so
 * those methods need a Context from the caller.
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
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.AppraiseGoodRsp
import cn.com.zalvara.module_shop.net.AppraiseListReq
import cn.com.zalvara.module_shop.net.GoodEvaluateReq
import cn.com.zalvara.module_shop.net.OrderListRsp
import cn.com.zalvara.module_shop.ui.activity.AppraiseListActivity
import cn.com.zalvara.module_shop.ui.activity.OrderDetailActivity
import cn.com.zalvara.module_shop.ui.repo.OrderRepo
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup

class OrderViewModel(private val repo: OrderRepo) : BaseViewModel() {

    /**
     * These fields point at the repository's own LiveData objects, not copies, so values the
     * repository sets reach observers of this ViewModel directly.
     */
    val resultLiveData = repo.resultLiveData

    val orderDetailLiveData = repo.orderDetailLiveData
    val loadLiveData = repo.loadLiveData

    val appraiseGoodLiveData: MutableLiveData<List<AppraiseGoodRsp>> = repo.appraiseGoodsLiveData

    val imagesLiveData = repo.imagesLiveData

    //订单列表
    fun orderList(status: String): LiveData<PagingData<OrderListRsp>> {
        // Each call builds a new paged stream for the given status, so callers should keep the
        // returned LiveData. cachedIn keeps loaded pages in viewModelScope, so observers that
        // re-subscribe after a configuration change reuse them instead of reloading.
        return repo.orderList(status).asLiveData(viewModelScope.coroutineContext).cachedIn(viewModelScope)
    }

    fun continuePay(rsp: OrderListRsp) {
        serverAwait(
            block = {
                repo.continuePay(rsp)
            }
        )
    }

    fun orderCancel(rsp: OrderListRsp) {
        serverAwait(
            block = {
                repo.orderCancel(rsp)
            }
        )
    }

    /**
     * This is a two-step dialog: the user first picks one of four refund reasons, then confirms.
     * Only the confirm callback sends the request, and it passes the chosen reason text to the
     * repository.
     */
    fun orderRefund(context: Context, rsp: OrderListRsp) {
        XPopup.Builder(context)
            .asCenterList(
                context.getString(R.string.tips),
                arrayOf(
                    context.getString(R.string.refund_reason_0),
                    context.getString(R.string.refund_reason_1),
                    context.getString(R.string.refund_reason_2),
                    context.getString(R.string.refund_reason_3)
                ),
                { _, text ->
                    XPopup.Builder(context).asConfirm(
                        context.getString(R.string.tips),
                        context.getString(R.string.ensure_to_refund),
                        {
                            serverAwait(
                                block = {
                                    repo.orderRefund(rsp, text)
                                }
                            )
                        }).show()
                }
            )
            .show()

    }


    fun orderDetail(orders_num: String) {
        serverAwait(
            block = {
                repo.orderDetail(orders_num)
            }
        )
    }


    /**
     * 评价商品图片-----上传
     */
    fun uploadFiles(medias: MutableList<LocalMedia>) {
        repo.uploadFile(medias)
    }

    /**
     * 评价商品列表--获取数据
     */
    fun orderEvaluateList(appraiseListReq: AppraiseListReq) {
        serverAwait(
            block = {
                repo.orderEvaluateList(appraiseListReq)
            }
        )
    }

    /**
     * 评价商品列表--上传评价数据
     */
    fun goodEvaluate(goodEvaluateReq: GoodEvaluateReq) {
        serverAwait(
            block = {
                repo.goodEvaluate(goodEvaluateReq)
            }
        )
    }


    fun startOrderDetail(context: Context, orders_num: String) {
        OrderDetailActivity.start(context, orders_num)
    }

    fun startOrderPraise(context: Context, rsp: OrderListRsp) {
        AppraiseListActivity.start(context, rsp)
    }

    override fun onCleared() {
        // This is the same object exposed as resultLiveData. Resetting it to false means a later
        // observer of the repository starts from false rather than a leftover result.
        repo.resultLiveData.value = false
        super.onCleared()
    }
}
