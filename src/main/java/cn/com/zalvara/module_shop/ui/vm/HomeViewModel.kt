/*
 * Links the shop home screen to HomeRepo. Its LiveData fields are the repo's own objects
 * re-exposed, so views observe whatever the repo posts to them. Each loader hands one repo call to
 * the base class's serverAwait, and the goods list for a category is turned into paged LiveData
 * tied to this ViewModel's scope.
 */
package cn.com.zalvara.module_shop.ui.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.activity.SearchActivity
import cn.com.zalvara.module_shop.ui.repo.HomeRepo

class HomeViewModel(private val homeRepo: HomeRepo) : BaseViewModel() {

    val categoryLiveData = homeRepo.categoryLiveData
    val loadStateLiveData = homeRepo.loadStateLiveData


    val imageLiveData = homeRepo.imageLiveData
    val tips = homeRepo.tipsLiveData
    val news = homeRepo.newLiveData


    /**
     * 获取分类列表
     */
    fun getCategoryList() {
        serverAwait { homeRepo.getCategoryList() }
    }

    /**
     * 获取广告图片
     */
    fun getAdImg() {
        serverAwait { homeRepo.getAdImg() }
    }

    fun getnew() {
        serverAwait {
        }
    }

    fun tip() {
        serverAwait { homeRepo.showTips() }
    }


    fun new() {
        serverAwait { homeRepo.new() }
    }


    /**
     * 获取当前分类的商品列表
     */
    fun getCategoryGoodList(category: Int): LiveData<PagingData<GoodEntity>> {
        // Each call builds a fresh stream, so callers should keep the returned LiveData; cachedIn
        // keeps loaded pages in viewModelScope for later observers.
        return homeRepo.getCategoryGoodList(category).asLiveData(viewModelScope.coroutineContext).cachedIn(viewModelScope)
    }

    fun startSearch(context: Context) {
        SearchActivity.start(context)
    }
}
