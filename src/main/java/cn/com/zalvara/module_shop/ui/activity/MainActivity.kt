/*
 * Hosts the shop's four main pages in a pager linked to a bottom navigation bar, and keeps a badge
 * on the cart tab showing the total item count. initConfig builds the pager and links it to the
 * bar. initData then connects bus events and the user record to the cart view model. Each user
 * emission reloads the cart, and each cart list emission feeds showBadgeNum.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.com.zalvara.lib_common.R
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.lib_common.utils.BnvMediator
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R as ShopR
import cn.com.zalvara.module_shop.databinding.ActivityMainBinding
import cn.com.zalvara.module_shop.event.CartCheckChangedEvent
import cn.com.zalvara.module_shop.event.TabEvent
import cn.com.zalvara.module_shop.net.CartGoodEntity
import cn.com.zalvara.module_shop.ui.fragment.CartFragment
import cn.com.zalvara.module_shop.ui.fragment.HomeFragment
import cn.com.zalvara.module_shop.ui.fragment.MemberFragment
import cn.com.zalvara.module_shop.ui.fragment.MineFragment
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.MainViewModel
import com.google.android.material.badge.BadgeDrawable
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.stream.Collectors

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Factories keyed by page index, so the adapter builds a new fragment each time a page is
     * created; keys must run 0 to size-1.
     */
    private val fragments: Map<Int, () -> Fragment> = mapOf(
        INDEX_HOME to { HomeFragment() },
        INDEX_MEMBER to { MemberFragment() },
        INDEX_CART to { CartFragment() },
        INDEX_MINE to { MineFragment() }
    )

    /**
     * Created on first use, attached to the cart menu item, and shifted down 3 dp.
     */
    private val badge: BadgeDrawable by lazy {
        binding.bnvMain.getOrCreateBadge(ShopR.id.cartFragment).apply {
            backgroundColor = ContextCompat.getColor(this@MainActivity, R.color.light_green)
            verticalOffset = 3.dp.toInt()
        }
    }

    override fun initConfig() {
        // Keeps one page on each side of the current one alive.
        binding.vp2Main.offscreenPageLimit = 1
        binding.vp2Main.adapter = MainViewPagerAdapter(this, fragments)
        // The callback turns off user swiping, so dragging does not change the page.
        BnvMediator(binding.bnvMain, binding.vp2Main) { _, vp2 ->
            vp2.isUserInputEnabled = false
        }.attach()
    }

    override fun initData() {
        viewModel.goodsIfOpen()
        //更新选中tab
        LiveDataBus.with<TabEvent>(TabEvent::class.java.simpleName).observerSticky(this, false) {
            binding.vp2Main.setCurrentItem(it.position, false)
        }
        LiveDataBus.with<CartCheckChangedEvent>(CartCheckChangedEvent::class.java.simpleName)
            .observerSticky(this, false) {
                // Reuses the cart list already held rather than fetching again.
                showBadgeNum(cartViewModel.liveData.value)
            }

        // Reloads the cart every time the user record emits; the observers it adds replace this
        // activity's earlier ones.
        DbHelper.queryLiveUser().observe(this) {
            cartViewModel.cartList()
            Log.e("cartViewModel ===",cartViewModel.toString())
            cartViewModel.liveData.removeObservers(this)
            cartViewModel.liveData.observe(this) {
                showBadgeNum(it)
            }
            cartViewModel.cartNumberChangedLiveData.removeObservers(this)
            cartViewModel.cartNumberChangedLiveData.observe(this) {
                if (it == true) cartViewModel.cartList()
            }
        }
    }

    fun showBadgeNum(goods: List<CartGoodEntity>?) {
        // Sums each entry's count, e.g. counts 2 and 3 give 5.
        val cartCount: Int? = goods?.stream()?.collect(Collectors.summingInt<CartGoodEntity> { it.count })
        // Hidden only when the summed count is exactly zero.
        badge.isVisible = cartCount == null || cartCount != 0
        badge.number = cartCount ?: 0
    }

    private var lastBackTime = 0L

    override fun onBackPressed() {
        //超过一秒，重置lastBackTime
        if (System.currentTimeMillis() - lastBackTime > 1000) {
            ToastUtil.show(getString(ShopR.string.press_again_quit_app))
            lastBackTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Lazy without locking, so it must first be read from a single thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }
    val cartViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CartViewModel>()
    }

    /**
     * 伴生对象 一般会把唯一的,通用的,小型的内容写在这里 包括常量,静态方法等
     */
    companion object {
        /**
         * Must match the keys of the fragments map, which are the pager positions.
         */
        const val INDEX_HOME = 0
        const val INDEX_MEMBER = 1
        const val INDEX_CART = 2
        const val INDEX_MINE = 3
    }
}
