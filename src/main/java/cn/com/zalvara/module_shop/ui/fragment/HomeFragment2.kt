/*
 * Builds a home screen with a five-column category grid and, once categories arrive, a tab strip
 * over a pager of per-category goods lists. initView sets up the grid, toolbar visibility driven
 * by the app bar offset, drag-driven alpha and a message badge. initData binds the view model and
 * requests categories. Its observer builds one list with two extra entries (id -1 and -2), feeds
 * the grid and derives titles from it, then calls initTabVp. Both tab adapters read the shared
 * titles field. A second observer swaps the loadService callbacks, and reloadData requests the
 * categories again.
 */
package cn.com.zalvara.module_shop.ui.fragment

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.zalvara.lib_common.R
import cn.com.zalvara.lib_common.base.BaseFragment
import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.lib_common.load.ErrorCallBack
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.load.LoadingCallBack
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.module_shop.databinding.FragmentHome2Binding
import cn.com.zalvara.module_shop.net.CategoryEntity
import cn.com.zalvara.module_shop.ui.activity.CategoryActivity
import cn.com.zalvara.module_shop.ui.activity.CooperationActivity
import cn.com.zalvara.module_shop.ui.adapter.HomeCategoryAdapter
import cn.com.zalvara.module_shop.ui.vm.HomeViewModel
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import q.rorbin.badgeview.QBadgeView
import kotlin.math.abs

class HomeFragment2 : BaseFragment<FragmentHome2Binding>() {

    /**
     * Resolved through Koin on first access, without locking; it is touched only from the
     * lifecycle callbacks below.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<HomeViewModel>() }
    /**
     * Tab source for both the navigator and the pager adapter. The category observer replaces it
     * with a new list rather than mutating it, and the adapters read the field each time they are
     * asked.
     */
    var titles: MutableList<CategoryEntity> = mutableListOf()

    private val homeCategoryAdapter by lazy {
        // Entity id -2 opens the cooperation screen; every other entity, including the "all" entry
        // with id -1, opens CategoryActivity with that entity.
        HomeCategoryAdapter { entity ->
            if (entity.id == -2) {
                CooperationActivity.start(requireContext())
            } else {
                CategoryActivity.startCategory(requireContext(), entity)
            }
        }
    }

    private val commonNavigatorAdapter by lazy {
        object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            /**
             * Tapping a title moves the pager to that index; the ViewPagerHelper binding below
             * keeps the indicator in step when the user swipes.
             */
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    // The non-null assertion throws if the navigator passes a null context.
                    selectedColor = ContextCompat.getColor(context!!, R.color.colorBlack)
                    normalColor = ContextCompat.getColor(context, R.color.color8a)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    text = titles[index].name
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
                    roundRadius = 5.dp
                    lineHeight = 2.dp
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                }
            }
        }
    }

    override fun initView() {
        // Five columns means the insert at index 4 in initData lands on the last cell of the first
        // row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                5,
                5.dp.toInt(), true
            )
        )
        binding.recyclerView.adapter = homeCategoryAdapter
        // The visibility change runs in a posted runnable. For example, an offset of -60dp gives
        // abs ≥ 50dp and shows the toolbar, while -20dp hides it. INVISIBLE keeps the toolbar's
        // layout space.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            binding.appBarLayout.post {
                if (abs(verticalOffset) >= 50.dp) {
                    binding.toolbar.visibility = View.VISIBLE
                } else {
                    binding.toolbar.visibility = View.INVISIBLE
                }
            }
        }
        // The drag container reports an alpha, which is applied directly to rl.
        binding.dcl.onDragBlock = { alpha->
            binding.rl.alpha=alpha
        }

        val qBadgeView = QBadgeView(context)
        // Badge number is the constant 2 and is anchored to the top end of flMsg.
        qBadgeView.bindTarget(binding.flMsg)
            .setBadgeNumber(2)
            .setBadgeBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            .setShowShadow(false)
            .setBadgeTextSize(8f, true)
            .setBadgePadding(2f, true)
            .setBadgeGravity(Gravity.TOP or Gravity.END)
            .setExactMode(true)
    }

    /**
     * Runs on every category delivery, each time installing a new navigator and a new pager
     * adapter built from the current titles.
     */
    private fun initTabVp() {
        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = commonNavigatorAdapter
        magicIndicator.navigator = commonNavigator

        val viewPager = binding.viewPager
        // With this behavior only the visible page reaches RESUMED; neighbouring pages stop at
        // STARTED.
        viewPager.adapter = object : FragmentStatePagerAdapter(
            childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(position: Int): Fragment {
                // Each page is created from its category id. The cooperation entry stays in
                // titles, so it also gets a tab whose page is built with id -2.
                return CategoryGoodsListFragment.get(titles[position].id)
            }
        }
        // 绑定指示器和viewPager
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun initData() {
        // Both are handed to the layout's data-binding variables for use in layout expressions.
        binding.sp = SpUtil
        binding.viewModel = viewModel
        viewModel.getCategoryList()
        // The assertion throws if null is posted. The entries are added to a copy, so a list
        // delivered again is not extended twice. "All" is appended before the insert so that it
        // stays last.
        viewModel.categoryLiveData.observeKt { categories ->
            val list = categories!!.toMutableList()
            list.add(
                CategoryEntity(
                    name = getString(cn.com.zalvara.module_shop.R.string.all_categories),
                    id = -1
                )
            )
            // Index 4 makes this the fifth cell, the end of the first grid row. For example, 6
            // categories plus "all" gives 7 entries, and after the insert there are 8. With fewer
            // categories it goes just before "all".
            list.add(
                minOf(4, list.size - 1),
                CategoryEntity(
                    name = getString(cn.com.zalvara.module_shop.R.string.join_cooperation),
                    id = -2
                )
            )
           // The grid receives the full list, with both the cooperation and "all" entries.
           homeCategoryAdapter.setNewInstance(list)
            // This is a view backed by list, the copy made above. Dropping the last element keeps
            // "all" out of the tabs, so 8 entries give 7 tabs.
            titles = list.subList(0, list.size - 1)
            initTabVp()
        }
        // Any state other than SUCCESS or LOADING, including null, shows the error callback.
        viewModel.loadStateLiveData.observeKt {
            when (it) {
                LoadState.SUCCESS -> {
                    loadService.showSuccess()
                }
                LoadState.LOADING -> {
                    loadService.showCallback(LoadingCallBack::class.java)
                }
                else -> {
                    loadService.showCallback(ErrorCallBack::class.java)
                }
            }
        }
    }

    /**
     * Re-requests only; the observers registered in initData handle the new result and rebuild the
     * tabs.
     */
    override fun reloadData() {
        viewModel.getCategoryList()
    }
}
