/*
 * Supplies pager pages from fragment factories keyed by position; the page count is the map size,
 * and a position missing from the map throws IndexOutOfBoundsException.
 */
package cn.com.zalvara.module_shop.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainViewPagerAdapter(fragmentActivity: FragmentActivity, private val fragments: Map<Int, () -> Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int) =
        fragments[position]?.invoke() ?: throw IndexOutOfBoundsException("ViewPager接收参数index越界啦!")
}
