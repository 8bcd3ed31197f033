/*
 * Shows the shopping cart and a paged list of recommended goods in one two-column grid, and starts
 * checkout from the selected cart items. Cart contents, edit mode, totals and load state live in
 * the host activity's cart view model; the fragment observes them and updates the adapters, the
 * title button and the checkout button. A ConcatAdapter chains cart rows, a title row and the
 * recommendations, and the grid's span lookup depends on that order. The recommendation query is
 * rebuilt whenever the stored user emits, and a sticky bus event reloads the cart.
 */
package cn.com.zalvara.module_shop.ui.fragment

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.zalvara.lib_common.base.BaseFragment
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.ktx.withLoadMore
import cn.com.zalvara.lib_common.ktx.withRefresh
import cn.com.zalvara.lib_common.load.ErrorCallBack
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.NonDoubleClickListener
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.FragmentCartBinding
import cn.com.zalvara.module_shop.event.CartRefreshEvent
import cn.com.zalvara.module_shop.net.CartGoodEntity
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.activity.GoodDetailActivity2
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.adapter.CartAdapter
import cn.com.zalvara.module_shop.ui.adapter.GuessLikeAdapter
import cn.com.zalvara.module_shop.ui.adapter.GuessLikeTitleAdapter
import cn.com.zalvara.module_shop.utils.BindingTool
import com.example.lib_navannotation.FragmentDestination
import com.lxj.xpopup.XPopup
import java.util.stream.Collectors

@FragmentDestination(pageUrl = "main/tabs/cart", asStarter = false)
class CartFragment : BaseFragment<FragmentCartBinding>() {
    /**
     * Shared with the host activity so cart state outlives this fragment's view; the cast requires
     * the host to be MainActivity, and any other host throws ClassCastException on first access.
     */
    internal val viewModel by lazy {
        (requireActivity() as MainActivity).cartViewModel
    }

    private val cartAdapter by lazy {
        // The first callback passes a row's new check state to the view model; the second asks for
        // confirmation and removes the row only when the dialog is confirmed.
        CartAdapter(mutableListOf(), { position: Int, check: Boolean ->
            viewModel.isCheckAll(position, check)
        }, { position: Int ->
            XPopup.Builder(requireContext())
                .asConfirm(
                    getString(R.string.tips), getString(R.string.cart_remove)
                ) { viewModel.removeCart(position) }.show()
        })

    }
    internal val likeAdapter by lazy {
        // A click opens the product detail with the clicked view, the item id and its annex; the
        // context must be MainActivity or the cast throws.
        GuessLikeAdapter({ _, item, view ->
            GoodDetailActivity2.startDetail(
                requireContext() as MainActivity,
                view,
                item.id,
                item.annex
            )
        })
    }

    private val titleAdapter by lazy {
        GuessLikeTitleAdapter(COLUMN_SINGLE)
    }

    /** The guess-like query whose pages the list shows; a newer query replaces its observer. */
    private var likeLiveData: LiveData<PagingData<GoodEntity>>? = null

    override fun initView() {
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
        binding.viewTitle.btnBack.visibility = View.GONE
        binding.viewTitle.titleView.text = getString(R.string.cart)
        binding.viewTitle.tvRight.visibility = View.VISIBLE
        binding.viewTitle.tvRight.text = getString(R.string.edit_mode)
        binding.viewTitle.tvRight.setOnClickListener(NonDoubleClickListener {
            viewModel.changeMode()
        })
        //初始化变量
        binding.viewModel = viewModel

        binding.recyclerView.run {
            layoutManager =
                GridLayoutManager(requireContext(), COLUMN_DOUBLE).apply {
                    // Positions follow the concat order: cart rows, then the title, then
                    // recommendations. With an empty cart, positions 0 and 1 span both columns.
                    // With 3 cart items, positions 0 to 3 (three rows plus the title) span both,
                    // and position 4 onward take one column each, so recommendations sit two per
                    // row.
                    this.spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (cartAdapter.list.isEmpty()) {
                                    if (position == 0 || position == 1) {
                                        COLUMN_DOUBLE
                                    } else {
                                        COLUMN_SINGLE
                                    }
                                } else {
                                    if (position > cartAdapter.list.size) {
                                        COLUMN_SINGLE
                                    } else {
                                        COLUMN_DOUBLE
                                    }
                                }
                            }
                        }
                }
        }
        //防闪
        binding.recyclerView.itemAnimator = null
        // The adapter order must match the span lookup above; moving the title or cart adapter
        // would change which rows span full width.
        binding.recyclerView.adapter =
            ConcatAdapter(
                cartAdapter,
                titleAdapter,
                likeAdapter.apply {
                    withRefresh(binding.refreshLayout)
                    withLoadMore(binding.refreshLayout)
                }
            )

        viewModel.totalPriceLiveData.observeKt {
            it?.run {
                Log.i("dawdwadawawda", BindingTool.fmt2f(this))
                // The total is compared after rounding to two decimals. "0.00" disables checkout,
                // 37 or above enables it, and between 0 and 37 the shortfall is shown. For example,
                // a total of 30 shows "还差7.00元去凑单".
                if (BindingTool.fmt2f(this) == "0.00") {
                    binding.btn.text = "满37起送"
                    binding.btn.isEnabled = false
                } else if (BindingTool.fmt2f(this).toDouble() >= 37) {
                    binding.btn.text = "一键结算"
                    binding.btn.isEnabled = true
                } else if (BindingTool.fmt2f(this).toDouble() < 37 && BindingTool.fmt2f(this).toDouble() > 0) {
                    binding.btn.text = "还差" + String.format("%.2f", 37 - BindingTool.fmt2f(this).toDouble()) + "元去凑单"
                    binding.btn.isEnabled = false
                }
            }
        }
        // Pulling to refresh restarts the recommendation paging from its first page.
        binding.refreshLayout.run {
            setOnRefreshListener {
                likeAdapter.refresh()
            }
            setOnLoadMoreListener {
                likeAdapter.retry()
            }
        }
        // The click listener runs after the checkbox toggles, so isChecked is the new state that
        // all items are set to.
        binding.cbAll.setOnClickListener {
            viewModel.selectAllOrNot(binding.cbAll.isChecked)
        }

        binding.btn.setOnClickListener(NonDoubleClickListener {
            viewModel.totalPriceLiveData.value?.run {
                Log.i("dawdwadawawda", BindingTool.fmt2f(this))
            }
            // Only selected cart entries become order lines, in cart order, and a null remark is
            // sent as an empty string; the cart list must already be loaded, because a null value
            // throws at the !! below.
            ConfirmActivity.start(requireContext(), ArrayList<CreateOrderGoodReqV2>().apply {
                addAll(viewModel.liveData.value?.stream()?.filter {
                    it.select
                }?.map {
                    CreateOrderGoodReqV2(
                        it.goodsId,
                        it.category,
                        it.format,
                        it.skuId,
                        it.remark ?: "",
                        it.unitPrice,
                        it.activityId,
                        it.count,
                        it.totalAmount,
                        it.annex,
                        it.goodsName
                    )
                }?.collect(Collectors.toList())!!)
            }, 2)
        })

        //删除选中物品
        binding.btnDel.setOnClickListener(NonDoubleClickListener {
            // Deletes whichever items are currently selected; the view model receives the context.
            viewModel.deleteSelect(requireContext())
        })
    }

    override fun initData() {
        // The guess-like list is observed again each time the stored user emits, so it reloads
        // when the user changes; the previous list stops being observed.
        DbHelper.queryLiveUser().observeKt {
            likeLiveData?.removeObservers(viewLifecycleOwner)
            viewModel.guessLike().also { likeLiveData = it }.observeKt {
                // A null emission submits empty paging data, which clears the recommendation list.
                likeAdapter.submitData(lifecycle, it ?: PagingData.empty())
            }
        }
        viewModel.liveData.observeKt {
            // The list replaces the adapter's data first, so calcTotal and the edit check below
            // see the new contents.
            cartAdapter.setData((it ?: emptyList()) as MutableList<CartGoodEntity>)
            viewModel.calcTotal()

            // Edit mode stays on only while it was already on and the cart still has items. For
            // example, deleting the last item turns it off, and the title returns to the edit
            // label.
            viewModel.edit.value = viewModel.edit.value == true && cartAdapter.list.isNotEmpty()
        }
        viewModel.edit.observeKt {
            // Only an explicit false shows the edit label; true or null shows the cart label.
            binding.viewTitle.tvRight.text = if (it == false) {
                getString(R.string.edit_mode)
            } else {
                getString(R.string.cart_mode)
            }
        }
        // Both the success and empty-success states show the content; every other state shows the
        // error page.
        viewModel.loadStateLiveData.observeKt { state ->
            when (state) {
                LoadState.SUCCESS -> {
                    loadService.showSuccess()
                }
                LoadState.SUCCESS_EMPTY -> {
                    loadService.showSuccess()
                }
                else -> {
                    loadService.showCallback(ErrorCallBack::class.java)
                }
            }
        }
        // Each CartRefreshEvent posted on the bus reloads the cart list while the view is alive;
        // the observer is bound to the view's lifecycle.
        LiveDataBus.with(
            CartRefreshEvent::class.java.simpleName
        ).observerSticky(viewLifecycleOwner, false) {
            viewModel.cartList()
        }
    }

    /**
     * Span counts for the grid: it has two columns, full-width rows span 2, and recommendation
     * cells span 1.
     */
    companion object {
        const val COLUMN_SINGLE = 1
        const val COLUMN_DOUBLE = 2
    }
}
