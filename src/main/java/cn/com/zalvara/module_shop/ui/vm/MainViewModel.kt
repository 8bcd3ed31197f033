/*
 * Re-exposes MainRepo's LiveData and runs the repo's shop-open check through serverAwait, so
 * observers watch liveData for what the repo posts.
 */
package cn.com.zalvara.module_shop.ui.vm

import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.module_shop.ui.repo.MainRepo

class MainViewModel(private val repo: MainRepo) : BaseViewModel() {


    val liveData = repo.liveData


    /**
     * 获取是否开启商城
     */
   fun goodsIfOpen(){
        serverAwait { repo.goodsIfOpen() }
    }


}
