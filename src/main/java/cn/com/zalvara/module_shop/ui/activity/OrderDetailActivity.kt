/*
 * Shows one order's details. The order number from the launch Intent goes to
 * OrderViewModel.orderDetail, and observed LiveData then sets the title from the status, fills the
 * goods list and switches the LoadSir page between loading, error and success. The data is fetched
 * again on the error page's retry, after a payment event and after an order appraisal event. A
 * true result closes the screen.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent

import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.load.ErrorCallBack
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.load.LoadingCallBack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_service.event.PayEvent
import cn.com.zalvara.module_shop.databinding.ActivityOrderDetailBinding
import cn.com.zalvara.module_shop.event.OrderAppraiseEvent
import cn.com.zalvara.module_shop.ui.adapter.OrderGoodItemAdapter
import cn.com.zalvara.module_shop.ui.vm.OrderViewModel
import cn.com.zalvara.module_shop.utils.BindingTool

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    private val viewModel: OrderViewModel by viewModel()
    /**
     * Built on first use in initView. A tap opens the goods detail screen for that row's goodsId
     * and annex.
     */
    private val adapter: OrderGoodItemAdapter by lazy {
        OrderGoodItemAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                GoodDetailActivity2.startDetail(context, item.goodsId, item.annex)
            }
        }
    }
    /**
     * Registered on flContainer when first accessed. The error page's retry calls reloadData.
     */
    private val loadService: LoadService<*> by lazy {
        LoadSir.Builder().addCallback(LoadingCallBack())
            .addCallback(ErrorCallBack()).build()
            .register(binding.flContainer) { reloadData() }
    }

    companion object {
        private const val ORDER_NUM = "orders_num"
        /**
         * Launch through this method so the order number extra is present for reloadData.
         */
        fun start(context: Context, orders_num: String) {
            context.startActivity(
                Intent(context, OrderDetailActivity::class.java).putExtra(
                    ORDER_NUM,
                    orders_num
                )
            )
        }
    }

    fun reloadData() {
        intent.getStringExtra(ORDER_NUM).let {
            // The !! throws if the activity was started without the ORDER_NUM extra.
            viewModel.orderDetail(it!!)
        }
    }

    override fun initView() {
        super.initView()
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        binding.viewModel = viewModel
        reloadData()

        viewModel.orderDetailLiveData.observe(this) {
            setTitleName(BindingTool.showStatus(it!!.status))
            // Shows only the goods of one detail entry chosen by findAny. get() throws if
            // detailList is empty.
            adapter.setNewInstance(it.detailList.stream().map { vo -> vo.goods }.findAny().get().toMutableList())
        }

        viewModel.resultLiveData.observe(this) {
            if (it == true) {
                finish()
            }
        }
        viewModel.loadLiveData.observe(this) {
            // Any other state, including null, shows the error page.
            when (it) {
                LoadState.SUCCESS -> loadService.showSuccess()
                LoadState.LOADING -> loadService.showCallback(LoadingCallBack::class.java)
                else -> {
                    loadService.showCallback(ErrorCallBack::class.java)
                }
            }
        }

        // 支付成功
        LiveDataBus.with<PayEvent>(PayEvent::class.java.simpleName)
            .observerSticky(owner = this, sticky = false) {
                // Only errCode 0 refreshes the order, so other payment results leave the page
                // unchanged.
                if (it.errCode == 0){
                    reloadData()
                }
            }
        // 订单评价
        LiveDataBus.with(OrderAppraiseEvent::class.java.simpleName)
            .observerSticky(owner = this, sticky = false) {
                // Any appraisal event refreshes the order, whatever it carries.
                reloadData()
            }
    }
}
