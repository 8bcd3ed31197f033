/*
 * Turns a search string into paged goods results: the repository's stream becomes LiveData in the
 * ViewModel's context and is cached in viewModelScope, so new observers reuse pages already
 * loaded.
 */
package cn.com.zalvara.module_shop.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.repo.SearchRepo

class SearchViewModel(private val searchRepo: SearchRepo) : BaseViewModel() {
  /**
   * Every call builds a fresh stream, so keep the returned LiveData rather than calling again for
   * the same term.
   */
  fun getGoodsSearch(search: String): LiveData<PagingData<GoodEntity>> =
      searchRepo.getSearchGoodList(search)
          .asLiveData(viewModelScope.coroutineContext)
          .cachedIn(viewModelScope)
}
