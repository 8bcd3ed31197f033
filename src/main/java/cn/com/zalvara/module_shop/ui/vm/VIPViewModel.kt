/*
 * Backs a VIP screen: membership data, a judge lookup and an edit call run through VIPRepo inside
 * serverAwait, with vipData and judgeData being the repository's own LiveData. Click handlers
 * either return to the home tab or, when a local user exists, build a one-item order from a
 * GoodEntity and open ConfirmActivity.
 */
package cn.com.zalvara.module_shop.ui.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.lib_common.utils.ActivityStack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.event.TabEvent
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.VIPReq
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.repo.VIPRepo
import cn.com.zalvara.module_shop.utils.BindingTool

class VIPViewModel(private val vipRepo: VIPRepo) : BaseViewModel() {
  val vipData: MutableLiveData<VIPReq?> =vipRepo.vipData
  /**
   * Written only by onClickBuy, and only with false, when no stored user is found.
   */
  val loginLiveData: MutableLiveData<Boolean> = MutableLiveData()
  val judgeData: MutableLiveData<Int?> = vipRepo.judgeData


  fun getVIP() {
    serverAwait {
      vipRepo.getVIP()
    }
  }

  fun getJudge(phoneNumber: String) {
    serverAwait {
      vipRepo.getJudge(phoneNumber)
    }
  }

  fun setEdit(phoneNumber: String, isMember: Int) {
    serverAwait {
      vipRepo.getEdit(phoneNumber,isMember)
    }
  }

  fun onClickHome() {
    ActivityStack.retainActivity(MainActivity::class.java)
    // Posted sticky, so MainActivity gets the home tab index even if it subscribes after this
    // call.
    LiveDataBus.with<TabEvent>(TabEvent::class.java.simpleName).postStickyValue(TabEvent(MainActivity.INDEX_HOME))
  }
  fun onClickBuy(context: Context, goodEntity: GoodEntity){
    val arrayList = arrayListOf<CreateOrderGoodReq>()
    if (DbHelper.queryUser()==null) {
      loginLiveData.value = false
      return
    }
    // activityId is the first activity entry's id, or 0 for a null or empty list; takeAwayPrice
    // fills both price slots and the first annex URL is the image.
    arrayList.add(
        CreateOrderGoodReq(
            goodEntity.id,
            goodEntity.category.toInt(),
            goodEntity.format,
            goodEntity.takeAwayPrice,
            goodEntity.activityGoodsVoList?.let { if (it.isNullOrEmpty()) 0 else it.first().activityId }
                ?: 0,
            goodEntity.inCartCount,
            goodEntity.takeAwayPrice,
            BindingTool.imgUrlsTakeFirst(goodEntity.annex),
            goodEntity.name
        )
    )
    ConfirmActivity.start(context, arrayList)
  }


}
