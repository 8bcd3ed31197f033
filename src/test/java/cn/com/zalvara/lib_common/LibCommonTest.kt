/*
 * Robolectric tests for lib_common helpers: SpUtil storage, LiveDataBus sticky delivery,
 * ActivityStack finishing by class, withRefresh's empty view with BaseFragment's load views, and
 * RecyclerWrapper's header offset. Results that arrive later are awaited with idleUntil from
 * AppTestBase.
 */
package cn.com.zalvara.lib_common

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.adapter.AbsListAdapter
import cn.com.zalvara.lib_common.adapter.RecyclerWrapper
import cn.com.zalvara.lib_common.base.BaseFragment
import cn.com.zalvara.lib_common.ktx.withRefresh
import cn.com.zalvara.lib_common.load.ErrorCallBack
import cn.com.zalvara.lib_common.utils.ActivityStack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.module_shop.databinding.FragmentOrderListBinding
import com.weltevex.jc.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.Robolectric

class LibCommonTest : AppTestBase() {

    @Test
    fun spUtilStoresReadsAndRemoves() {
        // Expects no "TOKEN" at the start. The default is returned only while the key is missing.
        assertNull(SpUtil.getString("TOKEN"))
        assertEquals("none", SpUtil.getString("TOKEN", "none"))
        SpUtil.put("TOKEN", "t1")
        // A boolean is stored next to a string, and the stored false must win over getBoolean's
        // default true.
        SpUtil.put("showDialog", false)
        assertEquals("t1", SpUtil.getString("TOKEN"))
        assertFalse(SpUtil.getBoolean("showDialog", true))
        SpUtil.remove("TOKEN")
        assertNull(SpUtil.getString("TOKEN"))
    }

    @Test
    fun liveDataBusDeliversStickyOnlyWhenAsked() {
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bus = LiveDataBus.with<String>("LibCommonTest")
        // This value is posted before any observer exists. Only the observer registered with
        // sticky true may receive it.
        bus.postStickyValue("before")
        // The test waits for the value to land before it registers the observers.
        idleUntil { bus.value == "before" }
        val sticky = mutableListOf<String>()
        val fresh = mutableListOf<String>()
        bus.observerSticky(owner, true) { sticky.add(it) }
        bus.observerSticky(owner, false) { fresh.add(it) }
        idleUntil { sticky.isNotEmpty() }
        assertEquals(listOf("before"), sticky)
        assertTrue(fresh.isEmpty())
        // A second with call using the same key reaches the same bus, so both observers get
        // "after", and sticky holds both values in order.
        LiveDataBus.with("LibCommonTest").postStickyValue("after")
        idleUntil { fresh.isNotEmpty() }
        assertEquals(listOf("before", "after"), sticky)
        assertEquals(listOf("after"), fresh)
    }

    /**
     * Two activity classes, so the stack can be filtered by class.
     */
    class A : AppCompatActivity()
    class B : AppCompatActivity()

    @Test
    fun activityStackFinishesByClass() {
        val a = Robolectric.buildActivity(A::class.java).setup().get()
        val b = Robolectric.buildActivity(B::class.java).setup().get()
        val b2 = Robolectric.buildActivity(B::class.java).setup().get()
        listOf(a, b, b2).forEach { ActivityStack.pushActivity(it) }
        /**
         * Keeping class B must finish a and leave b running.
         */
        ActivityStack.retainActivity(B::class.java)
        assertTrue(a.isFinishing)
        assertFalse(b.isFinishing)
        /**
         * Once the B entries have been removed from the stack, finishActivities(B) finds nothing,
         * so b2 keeps running.
         */
        ActivityStack.removeActivity(B::class.java)
        ActivityStack.finishActivities(B::class.java)
        assertFalse(b2.isFinishing)
        ActivityStack.pushActivity(b2)
        /**
         * After b2 is pushed again, naming several classes finishes it.
         */
        ActivityStack.finishActivities(A::class.java, B::class.java)
        assertTrue(b2.isFinishing)
        /**
         * A null activity must not throw.
         */
        ActivityStack.finishActivity(null)
    }

    /**
     * Minimal string adapter whose rows are bare views. Identity and content both compare by
     * string equality.
     */
    class Rows : AbsListAdapter<String, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(a: String, b: String) = a == b
        override fun areContentsTheSame(a: String, b: String) = a == b
    }) {
        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemViewTypeOfItem(position: Int) = 0
    }

    /**
     * Gives the test a way to show the error callback through the fragment's loadService.
     */
    class Orders : BaseFragment<FragmentOrderListBinding>() {
        fun showError() = loadService.showCallback(ErrorCallBack::class.java)
    }

    @Test
    fun pagedListRefreshesItsEmptyViewAndLoadViewsFollowARecreatedView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Orders()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var items = emptyList<String>()
        // Page size 2. The source returns items only for the first key, and it gives the next key
        // 2 only when items is not empty, so the later load returns an empty final page.
        val pager = Pager(PagingConfig(2)) {
            object : PagingSource<Int, String>() {
                override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
                override suspend fun load(params: LoadParams<Int>) = LoadResult.Page(
                    if (params.key == null) items else emptyList(), null, if (params.key == null && items.isNotEmpty()) 2 else null)
            }
        }
        val rows = Rows()
        // withRefresh ties the adapter's refresh state to the refresh layout and the empty view.
        fragment.binding.recyclerView.adapter = rows.apply { withRefresh(fragment.binding.refreshLayout, fragment.binding.emptyView) }
        activity.lifecycleScope.launch { pager.flow.collectLatest { rows.submitData(it) } }
        // The first load returns no items, so the empty view has to show.
        idleUntil { fragment.binding.emptyView.visibility == View.VISIBLE }
        items = listOf("a", "b") // a refresh with items and more pages to come hides the empty view
        rows.refresh()
        idleUntil { rows.itemCount == 2 }
        idleUntil { fragment.binding.emptyView.visibility == View.GONE }
        // The adapter is detached before the fragment's view is destroyed.
        fragment.binding.recyclerView.adapter = null

        // The load views cover the view the fragment has now, also after it came back from the back stack.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        // Runs the replace at once, destroying the fragment's view while the fragment stays on the
        // back stack.
        activity.supportFragmentManager.executePendingTransactions()
        // Popping the back stack creates a new view, and binding and loadService must now refer to
        // it.
        activity.supportFragmentManager.popBackStackImmediate()
        fragment.showError()
        // The current view turns INVISIBLE only if the error callback covers the recreated view
        // and not the destroyed one.
        assertEquals(View.INVISIBLE, fragment.requireView().visibility)
    }

    @Test
    fun wrappedListPassesItsChangesOnPastTheHeadersAndTakesNull() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inner = Rows()
        // The adapter getter returns the wrapping adapter, which puts the headers ahead of inner's
        // rows.
        val list = RecyclerWrapper(activity)
        list.adapter = inner
        list.addHeaderView(View(activity))
        var inserted = -1
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Records the position at which the wrapper reports the insert.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted = positionStart
            }
        })
        inner.notifyItemInserted(0)
        // With one header, inner position 0 arrives as wrapper position 1.
        assertEquals(1, inserted)
        // Setting null must clear the adapter rather than leave an empty wrapper.
        list.adapter = null
        assertNull(list.adapter)
    }
}
