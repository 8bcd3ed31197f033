/*
 * Shows the user's orders in six status tabs, and each page is an OrderListFragment created from
 * its tab index. The titles list drives both the CommonNavigator adapter, which draws the tab
 * strip and indicator, and the pager adapter, so both see the same count and index order. Tapping
 * a tab moves the pager, and ViewPagerHelper.bind keeps the indicator in step when the user
 * swipes. All wiring happens in initView, after the binding exists, because the click handlers and
 * adapters read binding.viewPager.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.core.content.ContextCompat
import cn.com.zalvara.lib_common.R as CommonR
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.base.BaseApplication
import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityOrderListBinding
import cn.com.zalvara.module_shop.ui.fragment.OrderListFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 订单列表activity
 */
class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {
    companion object {
        /**
         * 启动activity
         * @param context Context
         */
        fun start(context: Context) {
            val intent = Intent(context, OrderListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The order of these titles sets the page order: index 0 is "all" and index 5 is "closed", and
     * the same index goes to OrderListFragment.of. Reordering them changes which list each tab
     * shows. They are built when the activity is constructed, so BaseApplication.instance must
     * already be set, or the !! throws.
     */
    val titles = mutableListOf<String>().apply {
        add(BaseApplication.instance!!.getString(R.string.all))
        add(BaseApplication.instance!!.getString(R.string.wait_for_pay))
        add(BaseApplication.instance!!.getString(R.string.wait_for_delivery))
        add(BaseApplication.instance!!.getString(R.string.deliverying))
        add(BaseApplication.instance!!.getString(R.string.completed))
        add(BaseApplication.instance!!.getString(R.string.closed))
    }

    /**
     * Lazy, so the adapter object is only created when initView first assigns it to the navigator.
     */
    private val commonNavigatorAdapter by lazy {
        object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    // The navigator supplies the context, and the !! throws if it is null. The
                    // active tab gets selectedColor and the other tabs get normalColor.
                    selectedColor = ContextCompat.getColor(context!!, CommonR.color.colorBlack)
                    normalColor = ContextCompat.getColor(context, CommonR.color.color8a)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    text = titles[index]
                    setOnClickListener {
                        // binding.viewPager is read when the tab is clicked, not when the view is
                        // built, so the index maps straight to the page with the same position.
                        binding.viewPager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return LinePagerIndicator(context).apply {
                    setColors(ContextCompat.getColor(context!!, CommonR.color.colorPrimary))
                    // The radius goes through the dp conversion, but lineHeight is set as a raw
                    // pixel value.
                    roundRadius = 5.dp.toFloat()
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    lineHeight = 10f
                }
            }
        }
    }

    /**
     * 初始化view
     */
    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.order_list))
        //状态栏占位对齐
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = commonNavigatorAdapter
        magicIndicator.navigator = commonNavigator
        //tab
        binding.viewPager.offscreenPageLimit = titles.size-1
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            // A new fragment is built for each requested position, and the state adapter may
            // destroy it and call this again later.
            override fun getItem(position: Int) = OrderListFragment.of(position)

            override fun getCount() = titles.size
        }

        //绑定
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

}
