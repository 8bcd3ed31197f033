/*
 * Shows the paged evaluation list for one good, filtered by a radio group. Each filter choice
 * rewrites four string flags, leaving at most one non-empty, then calls initData. initData asks
 * the view model for a PagingData LiveData, keyed by the flags and the id of the GoodEntity read
 * from the intent extra, and submits each emission to the adapter. Pull-to-refresh and load-more
 * gestures go straight to the adapter's refresh and retry.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import androidx.paging.PagingData
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.ktx.withLoadMore
import cn.com.zalvara.lib_common.ktx.withRefresh
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityGoodEvaluateListBinding
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.adapter.GoodEvaluateAdapter
import cn.com.zalvara.module_shop.ui.vm.GoodEvaluateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoodEvaluateListActivity : BaseActivity<ActivityGoodEvaluateListBinding>() {

    companion object {
        private const val MODEL = "model"

        /**
         * initData reads this extra back with getSerializableExtra and casts it to GoodEntity, so
         * the screen must be opened through this method or with an equivalent extra.
         */
        fun start(context: Context, goodEntity: GoodEntity) {
            context.startActivity(
                Intent(context, GoodEvaluateListActivity::class.java).putExtra(
                    MODEL,
                    goodEntity
                )
            )
        }
    }

    private val adapter by lazy { GoodEvaluateAdapter() }
    private val viewModel by viewModel<GoodEvaluateViewModel>()

    /**
     * These four values are sent as-is on every query; all empty is the state set by rb_all.
     */
    private var best = ""
    private var medium = ""
    private var poor = ""
    private var havePic = ""

    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.user_evaluate2))
        binding.apply {
            viewTitle.flTitle.paddingTopStatusBarHeight()
            refreshLayout.apply {
                // retry() re-runs only loads that failed, while normal appends are requested by
                // the paging adapter as the list scrolls.
                setOnLoadMoreListener { adapter.retry() }
                setOnRefreshListener { adapter.refresh() }
            }
            recyclerView.adapter = adapter.apply {
                withRefresh(refreshLayout, emptyView)
                withLoadMore(refreshLayout)
            }
            rg.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_all -> {
                        best = ""; medium = ""; poor = ""; havePic = ""
                    }
                    R.id.rb_good -> {
                        best = "best"; medium = ""; poor = ""; havePic = ""
                    }
                    R.id.rb_middle -> {
                        best = ""; medium = "medium"; poor = ""; havePic = ""
                    }
                    R.id.rb_poor -> {
                        best = ""; medium = ""; poor = "poor"; havePic = ""
                    }
                    else -> {
                        best = ""; medium = ""; poor = ""; havePic = "havePic"
                    }
                }
                // Queries again with the new filters and submits the new pages.
                initData()
            }
        }
    }

    override fun initData() {
        viewModel.getGoodEvaluateList(
            best, medium, poor, havePic,
            (intent.getSerializableExtra(MODEL) as GoodEntity).id
        )
            .observe(this) {
                // A null emission submits PagingData.empty(), so the list is cleared instead of
                // keeping the previous filter's pages.
                adapter.submitData(lifecycle, it ?: PagingData.empty())
            }
    }
}
