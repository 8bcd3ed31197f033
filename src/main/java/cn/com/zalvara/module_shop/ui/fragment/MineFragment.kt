/*
 * Profile-tab screen: it sets up the title bar and routes each click to another screen or dialog.
 * Profile, address and order entries open the login screen when no user row is stored locally. The
 * service entry asks for phone-call permission before dialing. Quit and account deletion go
 * through confirm popups. The locally stored user is the shared state here: a live query of it
 * fills the layout binding. Both quitting and each emission of the view model's logout flow clear
 * the "TOKEN" preference and delete that row. initView only wires listeners, while initData loads
 * data and starts the observers.
 */
package cn.com.zalvara.module_shop.ui.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.com.zalvara.lib_common.base.BaseFragment
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.FragmentMineBinding
import cn.com.zalvara.module_shop.ui.activity.AddressListActivity
import cn.com.zalvara.module_shop.ui.activity.LoginActivity
import cn.com.zalvara.module_shop.ui.activity.OrderListActivity
import cn.com.zalvara.module_shop.ui.activity.ProfileActivity
import cn.com.zalvara.module_shop.ui.activity.WebViewActivity
import cn.com.zalvara.module_shop.ui.vm.MineViewModel
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.example.lib_navannotation.FragmentDestination
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@FragmentDestination(pageUrl = "main/tabs/mine", asStarter = false)
class MineFragment : BaseFragment<FragmentMineBinding>() {

    private val viewModel: MineViewModel by viewModel()

    override fun initView() {
        binding.viewTitle.titleView.text = getString(R.string.mine)
        binding.viewTitle.btnBack.visibility = View.GONE
        val flTitle = binding.viewTitle.flTitle
        flTitle.paddingTopStatusBarHeight()
        binding.cl.setOnClickListener {
            // The local user table is queried on every click rather than cached, so once quit or
            // deletion removes the row, the next click leads to login.
            if (DbHelper.queryUser() == null) {
                LoginActivity.start(requireContext())
            } else {
                ProfileActivity.start(requireContext())
            }
        }
        binding.tvAddress.setOnClickListener {
            if (DbHelper.queryUser() == null) {
                LoginActivity.start(requireContext())
            } else {
                startActivity(Intent(requireContext(), AddressListActivity::class.java))
            }
        }
        binding.tvOrder.setOnClickListener {
            if (DbHelper.queryUser() == null) {
                LoginActivity.start(requireContext())
            } else {
                OrderListActivity.start(requireContext())
            }
        }
        binding.tvUserAgreement.setOnClickListener {
            WebViewActivity.start(requireContext(), DocType.UserAgreement)
        }
        binding.tvPrivacy.setOnClickListener {
            WebViewActivity.start(requireContext(), DocType.UserPrivacy)
        }
        binding.tvService.setOnClickListener {
            val activity = activity
            // True when there is no activity or CALL_PHONE is not granted; only then is the
            // explanation dialog built.
            if (!(activity != null && ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                //未授权，申请权限
                val dialog = AlertDialog.Builder(activity)
                    .setMessage("联系客服需要您同意开启访问设备电话的功能")
                    .setPositiveButton("确定") { _, _ -> }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                dialog.show()
                // AlertDialog buttons exist only after show(), so their colors can be set only at
                // this point.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(Color.BLUE)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(Color.BLACK)
            }
            // The request runs on every tap, whether or not the dialog was shown, and the number
            // is dialed only when the callback reports all requested permissions granted.
            PermissionUtils.permission(Manifest.permission.CALL_PHONE)
                .callback { isAllGranted: Boolean, _: List<String>, _: List<String>, _: List<String> ->
                    if (isAllGranted) {
                        PhoneUtils.call(requireContext().getString(R.string.service_phone))
                    }
                }
                .request()
        }
        binding.tvQuit.setOnClickListener {
            XPopup.Builder(requireContext()).asConfirm(
                getString(R.string.tips),
                getString(R.string.quit_login)
            ) {
                // The popup does no navigation; the screen shows the signed-out state through the
                // live-user observer set up in initData.
                SpUtil.remove("TOKEN")
                DbHelper.deleteUser()
            }.show()
        }
        binding.tvLogout.setOnClickListener {
            XPopup.Builder(requireContext()).asConfirm(
                getString(R.string.tips),
                getString(R.string.logout_login)
            ) {
                // Without a stored user the confirm does nothing; local cleanup for deletion is
                // not done here but when the view model's logout flow emits.
                val userEntity = DbHelper.queryUser()
                userEntity?.let {
                    viewModel.userDelete(it.id)
                }
            }.show()
        }
    }

    override fun initData() {
        viewModel.getUserInfo()
        // Each emission, including null after the row is deleted, is bound straight into the
        // layout.
        DbHelper.queryLiveUser().observeKt {
            binding.setUserInfo(it)
        }
        // The collector is tied to the fragment's lifecycle scope and repeats the quit cleanup for
        // every value emitted.
        lifecycleScope.launch {
            viewModel.logout.collect {
                SpUtil.remove("TOKEN")
                DbHelper.deleteUser()
            }
        }
    }


}
