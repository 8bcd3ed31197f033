/*
 * Backs the user's own page: each action hands a repository call to serverAwait, and results come
 * back through the repository's LiveData, which is exposed here as Flows rather than returned from
 * the methods.
 */
package cn.com.zalvara.module_shop.ui.vm

import androidx.lifecycle.asFlow
import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.module_shop.ui.repo.MineRepo
import kotlinx.coroutines.flow.Flow

class MineViewModel(val repo: MineRepo) : BaseViewModel() {

    /**
     * asFlow observes the LiveData only while a collector is active.
     */
    val flow: Flow<String> = repo.liveData.asFlow()
    val logout: Flow<Boolean> = repo.logout.asFlow()

    fun getUserInfo() {
        serverAwait(
            block = {
                repo.getUserInfo()
            }
        )
    }

    fun docList(type: Int) {
        serverAwait(
            block = {
                repo.docList(type)
            }
        )
    }

    /**
     * 注销
     */
    fun userDelete(userId: Int) {
        serverAwait(
            block = {
                repo.userDelete(userId)
            }
        )
    }
}
