/*
 * Handles login by phone number and SMS code. The countdown view requests a code for a non-empty
 * phone. The login button runs its checks in a fixed order before calling the view model. Results
 * arrive through three chained LiveData streams. A code response starts the countdown, a login
 * result triggers a user-info request, and the user info is stored locally before the screen
 * closes. The two agreement texts open WebViewActivity with the matching DocType.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityLoginBinding
import cn.com.zalvara.module_shop.ui.fragment.DocType
import cn.com.zalvara.module_shop.ui.vm.LoginViewModel
import com.blankj.utilcode.util.RegexUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, LoginActivity::class.java)
            )
        }
    }

    private val viewModel by viewModel<LoginViewModel>()

    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.login))
        binding.apply {
            viewTitle.flTitle.paddingTopStatusBarHeight()
            // The background resource is cleared before a transparent colour is set, so no
            // drawable remains behind the title bar.
            viewTitle.flTitle.setBackgroundResource(0)
            viewTitle.flTitle.setBackgroundColor(Color.TRANSPARENT)
            // Only emptiness is checked before sending the SMS; the mobile-format check happens
            // only at login.
            cdtv.setOnClickListener {
                val phone = edPhone.text.toString().trim()
                if (phone.isEmpty()) {
                    // The field's hint text doubles as the warning message.
                    ToastUtil.showWarning(edPhone.hint.toString())
                    return@setOnClickListener
                }
                viewModel.sendSms(phone)
            }
            btn.setOnClickListener {
                // The agreement checkbox is checked first, so an unticked box blocks login even
                // when both fields are valid.
                if (!dialogLoginCheckbtn.isChecked) {
                    ToastUtil.showSuccess("请勾选《隐私协议》和《用户协议》")
                    return@setOnClickListener
                }
                val phone = edPhone.text.toString().trim()
                val code = etCode.text.toString().trim()

                // The first failing branch wins, e.g. phone "123" with an empty code reports the
                // format warning, not the missing code.
                when {
                    phone.isEmpty() -> {
                        ToastUtil.showWarning(edPhone.hint.toString())
                        return@setOnClickListener
                    }
                    !RegexUtils.isMobileSimple(phone) -> {
                        ToastUtil.showWarning(getString(R.string.phone_not_right))
                        return@setOnClickListener
                    }
                    code.isEmpty() -> {
                        ToastUtil.showWarning(etCode.hint.toString())
                        return@setOnClickListener
                    }
                    else -> viewModel.login(phone, code)
                }
            }

            dialogLoginAgreeText.setOnClickListener {
                // Both agreement links differ only in the DocType value put under the "DocType"
                // key.
                startActivity(Intent(this@LoginActivity, WebViewActivity::class.java).apply {
                    putExtra("DocType", DocType.UserPrivacy.type)
                })
            }
            dialogLoginProtocolText.setOnClickListener {
                startActivity(Intent(this@LoginActivity, WebViewActivity::class.java).apply {
                    putExtra("DocType", DocType.UserAgreement.type)
                })
            }

        }
    }

    override fun initData() {
        viewModel.apply {
            codeLiveData.observe(this@LoginActivity) {
                // The countdown starts when the view model emits on codeLiveData, not when the
                // view is clicked.
                binding.cdtv.start()
            }
            loginLiveData.observe(this@LoginActivity) {
                // The login result is passed straight into the user-info request; `!!` throws if a
                // null is emitted.
                getUserInfo(it!!)
            }
            userInfoLiveData.observe(this@LoginActivity) {
                // The user is saved before finish(), so the record exists once this screen is
                // gone.
                DbHelper.insertUser(it!!)
                finish()
            }
        }
    }
}
