/*
 * Keeps a bottom navigation bar and a ViewPager2 in step, pairing menu item i with page i. The
 * constructor records each item's index; attach runs the optional config, then links page changes
 * to item selection and item taps to page jumps.
 */
package cn.com.zalvara.lib_common.utils

import android.view.MenuItem
import android.view.View
import androidx.core.view.forEachIndexed
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

class BnvMediator(
    private val bnv: BottomNavigationView,
    private val vp2: ViewPager2,
    private val config: ((BottomNavigationView, ViewPager2) -> Unit)? = null
){

    private val map = mutableMapOf<MenuItem, Int>()
    init {
        bnv.menu.forEachIndexed { index, menuItem ->
            map[menuItem] = index

            //禁用长按监听的Toast
            bnv.findViewById<View>(menuItem.itemId).setOnLongClickListener { true }

        }
    }

    fun attach(){

        config?.invoke(bnv, vp2)

        vp2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Assumes the pager has no more pages than the menu has items, since getItem
                // throws for a position past the end.
                bnv.selectedItemId = bnv.menu.getItem(position).itemId
            }
        })
        bnv.setOnNavigationItemSelectedListener {
            // Switches pages without animation; an item not present when the constructor built the
            // map throws IllegalStateException.
            vp2.setCurrentItem(map[it] ?: error("没有对应${it.title}的ViewPager2的元素"), false)
            true
        }
    }
}
