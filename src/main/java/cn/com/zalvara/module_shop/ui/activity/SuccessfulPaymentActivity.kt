/*
 * Shows the payment-success screen with two ways out. The order button opens OrderListActivity and
 * then closes this screen through ActivityStack. The home button posts a TabEvent for
 * MainActivity.INDEX_HOME under the "TabEvent" key on LiveDataBus. It then calls
 * ActivityStack.retainActivity with MainActivity.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.utils.ActivityStack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivitySuccessfulPaymentBinding
import cn.com.zalvara.module_shop.event.TabEvent

/**
 * 支付成功activity
 */
class SuccessfulPaymentActivity : BaseActivity<ActivitySuccessfulPaymentBinding>() {
    companion object {
        /**
         * 启动activity
         * @param context Context
         */
        fun start(context: Context) {
            val intent = Intent(context, SuccessfulPaymentActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 初始化view
     */
    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.successful_payment))
        //状态栏占位对齐
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
        binding.tvOrder.setOnClickListener {
            //跳转到订单列表
            OrderListActivity.start(this)
            // The order list is started first and this screen is finished afterwards, so the user
            // ends up on the order list.
            ActivityStack.finishActivity(this)
        }
        binding.tvHome.setOnClickListener {
            //跳转到首页
            LiveDataBus.with("TabEvent").postStickyValue(TabEvent(MainActivity.INDEX_HOME))
            // The event is posted before the stack is trimmed, so MainActivity can pick the tab up
            // from the bus.
            ActivityStack.retainActivity(MainActivity::class.java)
        }
    }
}
