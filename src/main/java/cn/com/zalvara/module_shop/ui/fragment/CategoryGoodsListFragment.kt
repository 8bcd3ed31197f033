/*
 * Shows one category's goods as a paged list, with a popup on each item's spec button for picking
 * an SKU, a remark and a quantity before adding to the cart or checking out. initView wires the
 * refresh layout and adapter. initData starts the category query each time the stored user emits
 * and again after a cart deletion, removing the previous LiveData observer each time. Cart
 * view-model events patch a loaded row's in-cart count. The VIP judgement result is saved in
 * SPUtils under "VIP", which each popup reads to decide whether a members-only SKU may be bought.
 */
package cn.com.zalvara.module_shop.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.zalvara.lib_common.base.BaseFragment
import cn.com.zalvara.lib_common.ktx.withLoadMore
import cn.com.zalvara.lib_common.ktx.withRefresh
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.FragmentCategoryGoodsListBinding
import cn.com.zalvara.module_shop.databinding.PopupBinding
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.activity.GoodDetailActivity2
import cn.com.zalvara.module_shop.ui.activity.LoginActivity
import cn.com.zalvara.module_shop.ui.adapter.GoodsListAdapter
import cn.com.zalvara.module_shop.ui.adapter.SkuAdapter
import cn.com.zalvara.module_shop.ui.adapter.SkuRemarksAdapter
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.HomeViewModel
import cn.com.zalvara.module_shop.ui.vm.VIPViewModel
import cn.com.zalvara.module_shop.utils.BindingTool
import cn.com.zalvara.module_shop.utils.PopupWindowUtil
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Instances should come from get, so that the category id reaches initData through the arguments.
 */
class CategoryGoodsListFragment : BaseFragment<FragmentCategoryGoodsListBinding>() {

    /**
     * Supplies the paged goods query for a category id; Koin resolves it for this fragment.
     */
    private val viewModel by viewModel<HomeViewModel>()
    /**
     * Issues the VIP judgement from each popup and reports its result through judgeData, observed
     * in initData.
     */
    val vipviewModel by viewModel<VIPViewModel>()
    /**
     * Receives add-to-cart calls from both the list rows and the popup, and emits the login,
     * item-changed and delete events observed in initData.
     */
    val cartViewModel by viewModel<CartViewModel>()
    /**
     * Written only on the cart-deletion path, and cleared before each add, so it holds at most one
     * PagingData.
     */
    val cateList = mutableListOf<PagingData<GoodEntity>>()
    private var vip = true
    /**
     * Gates cart and checkout in the popup. Each popup sets it for its default first SKU, and
     * tapping an SKU sets it again, so a members-only SKU is blocked whether tapped or not.
     */
    var vip1 = true
    /** The category query whose pages the list shows; a newer query replaces its observer. */
    private var goodsLiveData: LiveData<PagingData<GoodEntity>>? = null

    /**
     * The first lambda handles row clicks: a tap on btn_speci opens the spec popup, and a tap on
     * any other view opens the detail screen. The second forwards a row's entity and increment to
     * cartViewModel.addToCart.
     */
    private val listAdapter by lazy {
        GoodsListAdapter({ data, view ->
            if (view.id == R.id.btn_speci) {
                // When the fragment has no host activity, a spec tap does nothing.
                activity?.let { hostActivity ->
                    PopupWindowUtil<PopupBinding>(
                        hostActivity,
                        view,
                        R.layout.popup
                    ).run {
                        Glide.with(hostActivity).load(data.annex).into(this.dataBinding.banner)
                        this.dataBinding.tvName.text = data.name
                        this.dataBinding.wendu.text = "选温度"
                        this.dataBinding.pifa.text = "选批发"
                        this.dataBinding.count.text = "数量"
                        this.dataBinding.btn.text = "满37起送"
                        // The quantity starts at 0, so checkout starts disabled with the
                        // minimum-order text.
                        this.dataBinding.btn.isEnabled = false
                        // Popup-local state shared by the listeners below: the quantity, the SKU
                        // index into skus, and the remark position. Each popup opening resets it
                        // to zero and the first SKU.
                        var inCartCount = 0
                        var sku = 0
                        var skuRemarks = 0
                        val remarks = mutableListOf<GoodEntity.GoodsSkuRemarks>()
                        val skus = mutableListOf<GoodEntity.GoodsSkus>()
                        // Only these local copies are edited, so removing a remark below leaves
                        // data.goodsSkuRemarks as it is.
                        remarks.addAll(data.goodsSkuRemarks)
                        skus.addAll(data.goodsSkus)
                        val skuAdapter = SkuAdapter()
                        this.dataBinding.recycler1.layoutManager =
                            LinearLayoutManager(
                                this@CategoryGoodsListFragment.activity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        this.dataBinding.recycler1.adapter = skuAdapter
                        skuAdapter.setList(skus)
                        vip1 = !skus[0].skuName.contains("会员") || SPUtils.getInstance().getBoolean("VIP")
                        // The judgement is requested only when a stored user has a phone number.
                        // Its result arrives later through judgeData and updates the "VIP" flag
                        // for later reads.
                        if (DbHelper.queryUser()?.phoneNumber != null) {
                            vipviewModel.getJudge(DbHelper.queryUser()!!.phoneNumber.toString())
                        }

                        // With no remarks, both the label and the remark row are hidden and
                        // skuRemarks stays 0.
                        if (data.goodsSkuRemarks.size == 0) {
                            this.dataBinding.wendu.visibility = View.GONE
                            this.dataBinding.recycler.visibility = View.GONE

                        } else {
                            // A leading entry whose name equals the label text is dropped from the
                            // local copy, so the row starts at the next remark. Positions reported
                            // by remarksAdapter index this shortened list.
                            if(remarks[0].remarkName.equals("选温度")){
                                remarks.remove(remarks[0])
                            }
                            val remarksAdapter = SkuRemarksAdapter()
                            this.dataBinding.recycler.layoutManager =
                                LinearLayoutManager(
                                    this@CategoryGoodsListFragment.activity,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            this.dataBinding.recycler.adapter = remarksAdapter
                            remarksAdapter.setList(remarks)
                            remarksAdapter.setOnPlayClickListener(object : SkuRemarksAdapter.OnPlayClickListener {
                                override fun onItemClick(position: Int) {
                                    skuRemarks = position
                                }
                            })
                        }

                        // The price starts at the first SKU's sale price, matching sku = 0. Every
                        // subtotal is the quantity times this price.
                        var price = skus[0].salePrice
                        // Choosing an SKU updates the index and the price, redraws the button for
                        // the current quantity, and then recomputes vip1 for that SKU.
                        skuAdapter.setOnPlayClickListener(object : SkuAdapter.OnPlayClickListener {
                            override fun onItemClick(position: Int) {
                                sku = position
                                price = skus[position].salePrice
                                // The total is recomputed with the newly chosen SKU price. For
                                // example, 3 × 12.5 = 37.5 reaches 37, so checkout is enabled. 2 ×
                                // 12.5 = 25 shows "还差12.00元去凑单" and stays disabled.
                                val subtotal = inCartCount * price
                                Log.i("awdwaddadadad", "" + subtotal)
                                dataBinding.num.text = "" + inCartCount
                                if (subtotal == 0.0) {
                                    dataBinding.btn.text = "满37起送"
                                    dataBinding.btn.isEnabled = false

                                } else if (subtotal >= 37.0) {
                                    dataBinding.btn.text = "一键结算"
                                    dataBinding.btn.isEnabled = true


                                } else if (subtotal < 37.0 && (subtotal > 0)) {
                                    dataBinding.btn.text = "还差" + String.format(
                                        "%.2f",
                                        37 - subtotal
                                    ) + "元去凑单"
                                    dataBinding.btn.isEnabled = false
                                }
                                // An SKU whose name contains "会员" needs the stored VIP flag.
                                // Without it, a warning is shown and both cart and checkout are
                                // blocked until another SKU is chosen.
                                if(skus[position].skuName.contains("会员")){
                                    if(!SPUtils.getInstance().getBoolean("VIP")){
                                        ToastUtil.showWarning("此商品需开通会员")
                                        vip1=false
                                    }else{
                                        vip1=true
                                    }
                                }else{
                                    vip1=true
                                }
                            }
                        })
                        // Minus does nothing at 0, so the quantity never goes negative.
                        this.dataBinding.jian.setOnClickListener {
                            if (inCartCount > 0) {

                                inCartCount--
                                val subtotal = inCartCount * price
                                Log.i("awdwaddadadad", "" + subtotal)
                                this.dataBinding.num.text = "" + inCartCount
                                if (subtotal == 0.0) {
                                    this.dataBinding.btn.text = "满37起送"
                                    this.dataBinding.btn.isEnabled = false

                                } else if (subtotal >= 37) {
                                    this.dataBinding.btn.text = "一键结算"
                                    this.dataBinding.btn.isEnabled = true


                                } else if (subtotal < 37.0 && (subtotal > 0)) {
                                    this.dataBinding.btn.text = "还差" + String.format(
                                        "%.2f",
                                        37 - subtotal
                                    ) + "元去凑单"
                                    this.dataBinding.btn.isEnabled = false
                                }

                            }
                        }
                        // Plus has no upper bound. For example, at price 10, four taps give 40 ≥
                        // 37, which enables "一键结算"; the third tap gives 30 and shows "还差7.00元".
                        this.dataBinding.add.setOnClickListener {
                            inCartCount++
                            val subtotal = inCartCount * price
                            Log.i("awdwaddadadad", "" + subtotal)
                            this.dataBinding.num.text = "" + inCartCount
                            if (subtotal == 0.0) {
                                this.dataBinding.btn.text = "满37起送"
                                this.dataBinding.btn.isEnabled = false

                            } else if (subtotal >= 37) {
                                this.dataBinding.btn.text = "一键结算"
                                this.dataBinding.btn.isEnabled = true


                            } else if (subtotal < 37.0 && (subtotal > 0)) {
                                this.dataBinding.btn.text = "还差" + String.format(
                                    "%.2f",
                                    37 - subtotal
                                ) + "元去凑单"
                                this.dataBinding.btn.isEnabled = false
                            }

                        }
                        // Adding to the cart is gated only by vip1, not by quantity or login here.
                        // It sends the current quantity, SKU index and remark position, then
                        // closes the popup.
                        dataBinding.btnCart.setOnClickListener {
                            if(!vip1){
                                ToastUtil.showWarning("此商品需开通会员")
                                return@setOnClickListener
                            }
                            cartViewModel.addToCartV2(
                                data,
                                inCartCount,
                                sku,
                                skuRemarks,
                            )
                            dismiss()
                        }
                        // Checkout runs only while the button is enabled, that is, while the
                        // subtotal is at least 37. It then checks vip1 and the stored user before
                        // building a one-item order list.
                        this.dataBinding.btn.setOnClickListener {
                            if(!vip1){
                                ToastUtil.showWarning("此商品需开通会员")
                                return@setOnClickListener
                            }
                            // With no stored user, checkout stops at the login screen and the
                            // popup stays open.
                            if (DbHelper.queryUser() == null) {
                                LoginActivity.start(requireContext())
                                return@setOnClickListener
                            }
                            // The total is recomputed from the quantity and price current at the
                            // time of the tap. For example, 4 × 10.0 gives 40.0.
                            val totalPrice = inCartCount * price
                            ConfirmActivity.start(
                                requireContext(), ArrayList<CreateOrderGoodReqV2>().apply {
                                    add(
                                        CreateOrderGoodReqV2(
                                            data.id,
                                            data.category.toInt(),
                                            data.format,
                                            data.goodsSkus.get(sku).id,
                                            if(data.goodsSkuRemarks.isNullOrEmpty()){
                                                ""
                                            } else{
                                                (data.shownRemarks.getOrNull(skuRemarks)?.remarkName ?: "")
                                            },
                                            data.goodsSkus.get(sku).salePrice,
                                            if(data.activityGoodsVoList.isNullOrEmpty() ) 0 else data.activityGoodsVoList.first().activityId,
                                            inCartCount,
                                            totalPrice,
                                            BindingTool.imgUrlsTakeFirst(data.annex),
                                            data.name,
                                        )
                                    )
                                }, 2
                            )
                        }
                        // Closing discards the quantity and choices, because they live only in
                        // this popup's locals.
                        this.dataBinding.close.setOnClickListener {
                            dismiss()
                        }
                    }
                }
            } else {
                // Any click other than the spec button opens the detail screen with the goods id,
                // its annex and the clicked view.
                GoodDetailActivity2.startDetail(
                    requireActivity() as AppCompatActivity,
                    view,
                    data.id,
                    data.annex
                )
            }
        }, { entity, inc ->
            cartViewModel.addToCart(entity, inc)
        })
    }

    companion object {
        /**
         * Builds a fragment whose arguments carry the category. Without arguments, initData
         * queries category 0.
         */
        fun get(category: Int): CategoryGoodsListFragment {
            return CategoryGoodsListFragment().apply {
                arguments = Bundle().apply {
                    putInt(CATEGORY, category)
                }
            }
        }

        private const val CATEGORY = "category"
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh reloads the list from the start. Load-more calls Paging's retry, which
        // re-requests only loads that have failed.
        binding.refreshLayout.apply {
            setOnRefreshListener {
                listAdapter.refresh()
            }
            setOnLoadMoreListener {
                listAdapter.retry()
            }
        }
        // With the animator removed, the notifyItemChanged calls from count updates redraw rows
        // without animation.
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = listAdapter.apply {
            // These lib_common extensions receive the refresh layout and the empty view for this
            // adapter.
            withRefresh(binding.refreshLayout, binding.emptyView)
            withLoadMore(binding.refreshLayout)
        }

    }


    override fun initData() {
        super.initData()

        // Each emission of the stored user starts a fresh query. Removing the old observer first
        // leaves a single source submitting pages to the adapter.
        DbHelper.queryLiveUser().observeKt {
            goodsLiveData?.removeObservers(viewLifecycleOwner)
            viewModel.getCategoryGoodList(arguments?.getInt(CATEGORY) ?: 0).also { goodsLiveData = it }
                .observeKt {
                    // A null emission is submitted as an empty PagingData, which clears the list.
                    listAdapter.submitData(lifecycle, it ?: PagingData.empty())


                }
        }

        // A false login result sends the user to the login screen; true does nothing.
        cartViewModel.loginLiveData.observeKt {
            if (!it!!) {
                LoginActivity.start(requireContext())
            }
        }

        // The first loaded item with the entity's id gets the new count, and its position is
        // redrawn. Items not yet loaded are not touched.
        cartViewModel.itemChangedLiveData.observeKt { entity ->
            val lists = listAdapter.snapshot().items.toMutableList()
            lists.firstOrNull {
                it.id == entity!!.id
            }?.let {
                // A null count from the entity is stored as 0.
                it.inCartCount = entity?.inCartCount ?: 0    //标记加入过几次购物车
                val index = lists.indexOf(it)
                lists[index] = it
                listAdapter.notifyItemChanged(index)
            }
        }
        cartViewModel.cartDeleteLiveData.observeKt {
            // Only a true value triggers the reload; false or null is ignored.
            if (it == true) {
                // After a cart deletion, the list is queried again so in-cart counts are rebuilt.
                // Only the latest PagingData of this query is kept in cateList.
                goodsLiveData?.removeObservers(viewLifecycleOwner)
                viewModel.getCategoryGoodList(arguments?.getInt(CATEGORY) ?: 0).also { goodsLiveData = it }
                    .observeKt { it ->
                        cateList.clear()
                        cateList.add(it ?: PagingData.empty())
                        listAdapter.submitData(lifecycle, it ?: PagingData.empty())
                    }
            }
        }
        // A judgement of 1 stores VIP as true and 0 stores it as false. Any other value leaves
        // both the field and the stored flag as they were. Later popups read the stored flag, not
        // the field.
        vipviewModel.judgeData.observeKt {
            if(it == 1) {
                vip = true
                SPUtils.getInstance().put("VIP", true)
            }
            else if(it == 0){
                vip = false
                SPUtils.getInstance().put("VIP", false)
            }
        }
    }
}
