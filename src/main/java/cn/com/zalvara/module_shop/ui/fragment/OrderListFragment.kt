package cn.com.zalvara.module_shop.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.com.zalvara.lib_common.base.BaseFragment
import cn.com.zalvara.lib_common.ktx.withLoadMore
import cn.com.zalvara.lib_common.ktx.withRefresh
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.module_shop.databinding.FragmentOrderListBinding
import cn.com.zalvara.module_shop.event.OrderRefundEvent
import cn.com.zalvara.module_shop.ui.adapter.OrderAdapter
import cn.com.zalvara.module_shop.ui.vm.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One tab of OrderListActivity: the user's orders of one state, paged, with their actions.
 */
class OrderListFragment : BaseFragment<FragmentOrderListBinding>() {

    private val viewModel by viewModel<OrderViewModel>()

    private val orderAdapter by lazy {
        OrderAdapter(
            { viewModel.startOrderDetail(requireContext(), it.ordersNum) },
            { viewModel.orderCancel(it) },
            { viewModel.continuePay(it) },
            { viewModel.startOrderPraise(requireContext(), it) },
            { viewModel.orderRefund(requireContext(), it) })
    }

    override fun initView() {
        super.initView()
        binding.refreshLayout.setOnRefreshListener { orderAdapter.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { orderAdapter.retry() }
        binding.recyclerView.adapter = orderAdapter.apply {
            withRefresh(binding.refreshLayout, binding.emptyView)
            withLoadMore(binding.refreshLayout)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.orderList(STATUS[requireArguments().getInt(POSITION)]).observeKt {
            orderAdapter.submitData(lifecycle, it)
        }
        // A closed order or a refund changes which tab lists the order. The repo's result is shared:
        // once reloaded on true it goes back to false (every tab reloads on that too), so a detail
        // opened later does not close at once.
        viewModel.resultLiveData.observeKt {
            orderAdapter.refresh()
            if (it == true) viewModel.resultLiveData.value = false
        }
        LiveDataBus.with<OrderRefundEvent>(OrderRefundEvent::class.java.simpleName)
            .observerSticky(viewLifecycleOwner, false) { orderAdapter.refresh() }
    }

    companion object {
        private const val POSITION = "position"

        /** The order status each tab lists: all, wait for pay, wait for delivery, delivering, completed, closed. */
        private val STATUS = arrayOf("", "0", "1", "2", "3", "4")

        fun of(position: Int): Fragment = OrderListFragment().apply {
            arguments = Bundle().apply { putInt(POSITION, position) }
        }
    }
}
