/*
 * Serves a shop category screen: category and load-state LiveData come straight from CategoryRepo
 * and are filled when getAllCategoryList runs, while a category's goods arrive as paged data and
 * search opens SearchActivity.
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
import cn.com.zalvara.module_shop.ui.repo.CategoryRepo

class CategoryViewModel(private val repo: CategoryRepo) : BaseViewModel() {
    val categoryLiveData = repo.categoryLiveData
    val loadStateLiveData = repo.loadStateLiveData

    fun getAllCategoryList() {
        serverAwait {
            repo.getAllCategoryList()
        }
    }

    /**
     * Each call creates a new paged stream, so keep and observe the returned LiveData instead of
     * calling again.
     */
    fun getCategoryGoodList(category: Int): LiveData<PagingData<GoodEntity>> {
        val itemFlow = repo.getCategoryGoodList(category)
        return itemFlow.asLiveData(viewModelScope.coroutineContext).cachedIn(viewModelScope)
    }

    fun startSearch(context: Context){
        SearchActivity.start(context)
    }

}
