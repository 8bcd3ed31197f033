/*
 * Shows the goods of one order that can be appraised, and lets the user open the appraisal screen
 * for any of them. The order arrives as a serialized OrderListRsp extra set by start, and its id
 * is used to request the list through OrderViewModel.orderEvaluateList. Two LiveData observers
 * split the result: appraiseGoodLiveData fills the adapter, and loadLiveData switches the LoadSir
 * loading, error or empty layers over flContainer. When an OrderAppraiseEvent is posted on
 * LiveDataBus, the same request runs again so the list reflects the new appraisal.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.load.EmptyCallBack
import cn.com.zalvara.lib_common.load.ErrorCallBack
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.load.LoadingCallBack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityAppraiseListBinding
import cn.com.zalvara.module_shop.event.OrderAppraiseEvent
import cn.com.zalvara.module_shop.net.AppraiseListReq
import cn.com.zalvara.module_shop.net.OrderListRsp
import cn.com.zalvara.module_shop.ui.adapter.AppraiseAdapter
import cn.com.zalvara.module_shop.ui.vm.OrderViewModel
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppraiseListActivity : BaseActivity<ActivityAppraiseListBinding>() {
    private val viewModel: OrderViewModel by viewModel()
    /**
     * Lazy, so registering on binding.flContainer waits for first use inside the loadLiveData
     * observer, when binding already exists.
     */
    private val loadService: LoadService<Any?> by lazy {
        LoadSir.Builder()
            .addCallback(LoadingCallBack())
            .addCallback(ErrorCallBack())
            .addCallback(EmptyCallBack())
            .build()
            .register(binding.flContainer)
    }
    private val adapter by lazy {
        AppraiseAdapter(arrayListOf()).apply {
            addChildClickViewIds(R.id.mb_praise)
            // The position indexes the adapter's current data directly, so the item passed on is
            // the one whose praise button was tapped.
            setOnItemChildClickListener { _, _, position ->
                AppraiseActivity.start(context, data[position])
            }
        }
    }
    private val emptyView by lazy {
        // Inflated against the RecyclerView so it gets matching layout params, but not attached,
        // because the adapter attaches it itself.
        LayoutInflater.from(this)
            .inflate(R.layout.empty_view_layout, binding.recyclerView, false)
    }

    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.praise))
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // The cast throws if the activity was launched without an OrderListRsp under MODEL, so
        // start is the expected way in.
        viewModel.orderEvaluateList(AppraiseListReq((intent.getSerializableExtra(MODEL) as OrderListRsp).id))
        viewModel.appraiseGoodLiveData.observe(this) {
            // A null or empty list clears the adapter data and shows emptyView in place of rows.
            if (it.isNullOrEmpty()) {//设置空页面
                adapter.setNewInstance(null)
                adapter.setEmptyView(emptyView)
            } else {
                adapter.setNewInstance(it.toMutableList())
            }
        }
        viewModel.loadLiveData.observe(this) {
            when (it) {
                LoadState.SUCCESS -> {
                    loadService.showSuccess()
                }

                LoadState.SUCCESS_EMPTY -> {
                    loadService.showCallback(EmptyCallBack::class.java)
                }

                LoadState.LOADING -> {
                    loadService.showCallback(LoadingCallBack::class.java)
                }

                else -> {
                    loadService.showCallback(ErrorCallBack::class.java)
                }
            }
        }
        // The key is the event class's simple name, so posts must use the same key; each event
        // re-runs the request with the same order id.
        LiveDataBus.with<OrderAppraiseEvent>(OrderAppraiseEvent::class.java.simpleName)
            .observerSticky(this, false) {
                viewModel.orderEvaluateList(AppraiseListReq((intent.getSerializableExtra(MODEL) as OrderListRsp).id))
            }
    }
    companion object {
        /**
         * The same key is used by start to write the extra and by initData to read it back.
         */
        const val MODEL = "model"
        fun start(context: Context, orderListRsp: OrderListRsp) {
            context.startActivity(
                Intent(context, AppraiseListActivity::class.java).putExtra(
                    MODEL,
                    orderListRsp
                )
            )
        }
    }
}
