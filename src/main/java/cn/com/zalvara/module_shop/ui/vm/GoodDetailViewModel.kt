/*
 * Backs a product detail screen: getDetail and addGoodsClick run repo calls inside serverAwait,
 * and their results reach the UI through the repo's liveData, addData and loadStateLiveData. Other
 * actions go back to MainActivity's home tab, open the review list or share the product to WeChat.
 */
package cn.com.zalvara.module_shop.ui.vm

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.lib_common.utils.ActivityStack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_service.utils.WxShareUtils
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.event.TabEvent
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.activity.GoodEvaluateListActivity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.repo.GoodDetailRepo

class GoodDetailViewModel(private val repo: GoodDetailRepo) : BaseViewModel() {
    val liveData = repo.liveData
    val addData = repo.addData
    val loadStateLiveData = repo.loadStateLiveData

    val loginLiveData = MutableLiveData<Boolean>()

    fun getDetail(id: Int) {
        serverAwait {
            repo.getDetail(id)
        }
    }

    fun addGoodsClick(id: Int) {
        serverAwait {
            repo.addGoodsClick(id)
        }
    }

    fun onClickHome() {
        ActivityStack.retainActivity(MainActivity::class.java)
        // The bus key is TabEvent's simple class name, so a receiver must subscribe under that
        // same string to get the home tab index.
        LiveDataBus.with(TabEvent::class.java.simpleName).postStickyValue(TabEvent(MainActivity.INDEX_HOME))
    }

    /**
     * The share card's description puts the takeaway price on its first line, and its thumbnail is
     * the app launcher icon decoded from resources.
     */
    fun shareWechat(context: Context, goodEntity: GoodEntity) {
        WxShareUtils.shareWeb(
            context,
            goodEntity.shareLink,
            goodEntity.name,
            "外卖价：${goodEntity.takeAwayPrice}\n比商超便宜送到家",
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        )
    }

    fun onClickEvaluate(context: Context, goodEntity: GoodEntity) {
        GoodEvaluateListActivity.start(context,goodEntity)
    }

}
