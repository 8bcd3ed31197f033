/*
 * Re-exposes LoginRepo's code, login and user-info LiveData unchanged, and forwards the SMS, login
 * and user-info requests to it through serverAwait, with one repo call per method.
 */
package cn.com.zalvara.module_shop.ui.vm

import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.module_shop.ui.repo.LoginRepo

class LoginViewModel(private val loginRepo: LoginRepo) : BaseViewModel() {

    val loginLiveData = loginRepo.loginLiveData
    val userInfoLiveData = loginRepo.userInfoLiveData
    val codeLiveData = loginRepo.codeLiveData

    fun sendSms(phone: String) {
        serverAwait { loginRepo.sendSms(phone) }
    }

    fun login(phone: String, code: String) {
        serverAwait { loginRepo.login(phone, code) }
    }

    fun getUserInfo(phone: String) {
        serverAwait { loginRepo.getUserInfo(phone) }
    }

}
