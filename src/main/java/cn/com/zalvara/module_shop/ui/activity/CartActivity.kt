/*
 * Hosts a CartFragment in the R.id.fl container under a cart title, with an edit label placed on
 * the right of the title bar.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityCartBinding
import cn.com.zalvara.module_shop.ui.fragment.CartFragment

/*购物车*/
class CartActivity : BaseActivity<ActivityCartBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CartActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.cart))
        setRightTv(getString(R.string.edit)) {

        }
        // commitAllowingStateLoss lets the swap go through even after the state is saved, at the
        // cost that it may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, CartFragment()).commitAllowingStateLoss()
    }
}
