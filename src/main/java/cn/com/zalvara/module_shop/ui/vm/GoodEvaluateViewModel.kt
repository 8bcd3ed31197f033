/*
 * Provides paged product reviews, turning the repository's Flow into LiveData cached in
 * viewModelScope so loaded pages are kept while the ViewModel lives.
 */
package cn.com.zalvara.module_shop.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.module_shop.net.EvaluateItemRsp
import cn.com.zalvara.module_shop.ui.repo.GoodEvaluateRepo

class GoodEvaluateViewModel(private val repo: GoodEvaluateRepo) : BaseViewModel() {

    /**
     * The four string filters and goods_id go to the repo unchanged, and each call starts a new
     * paged stream.
     */
    fun getGoodEvaluateList(best: String, medium: String, poor: String, havePic: String, goods_id: Int): LiveData<PagingData<EvaluateItemRsp>> {
        val itemFlow = repo.getGoodEvaluateList(best,medium,poor,havePic,goods_id)
        return itemFlow.asLiveData(viewModelScope.coroutineContext).cachedIn(viewModelScope)
    }
}
