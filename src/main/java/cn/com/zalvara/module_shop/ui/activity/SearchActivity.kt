/*
 * Runs a product search screen: the text in the search field feeds SearchViewModel, whose paged
 * goods list is loaded again each time the live user record emits. Tapping an item's spec button
 * opens a popup where the user picks a SKU and a remark and sets a count. From there the user
 * either adds to the cart through CartViewModel or builds a one-item order and opens
 * ConfirmActivity; other item taps open the detail screen. The popup's listeners share per-popup
 * locals (SKU index, remark index, count, price) plus the activity-wide vip1 flag, which both
 * action buttons check before acting. Cart changes reported by CartViewModel are written back into
 * the loaded list items.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.ktx.withLoadMore
import cn.com.zalvara.lib_common.ktx.withRefresh
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.db.UserInfoEntity
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivitySearchBinding
import cn.com.zalvara.module_shop.databinding.PopupBinding
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.adapter.GoodsListAdapter
import cn.com.zalvara.module_shop.ui.adapter.SkuAdapter
import cn.com.zalvara.module_shop.ui.adapter.SkuRemarksAdapter
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.SearchViewModel
import cn.com.zalvara.module_shop.ui.vm.VIPViewModel
import cn.com.zalvara.module_shop.utils.BindingTool
import cn.com.zalvara.module_shop.utils.PopupWindowUtil
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    private val viewModel by viewModel<SearchViewModel>()
    /**
     * Koin supplies these view models; vipviewModel is only asked for a judge call, and
     * cartViewModel serves the popup, the item plus/minus callback and both observers in initData.
     */
    val vipviewModel by viewModel<VIPViewModel>()
    val cartViewModel by viewModel<CartViewModel>()

    private var vip = true
    /**
     * Membership gate for the SKU shown in the most recently opened popup; it is reset when a
     * popup opens and on each SKU pick, and read by the cart and checkout buttons.
     */
    var vip1 = true
    /**
     * Both sources are kept so that search() can detach their observers before it attaches new
     * ones.
     */
    private var liveUser: LiveData<UserInfoEntity?>? = null
    private var results: LiveData<PagingData<GoodEntity>>? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    /**
     * The first callback gets the item and the tapped view: the spec button opens the purchase
     * popup, and any other view opens the detail page. The second callback forwards plus/minus
     * taps straight to CartViewModel.addToCart.
     */
    val adapter: GoodsListAdapter by lazy {
        GoodsListAdapter({ it, view ->
            if (view.id == R.id.btn_speci) {
                // Each popup gets its own copies of these, captured by its listeners: sku indexes
                // skus, skuRemarks indexes the trimmed remark list, and the count starts at 0, so
                // checkout starts disabled.
                var sku: Int = 0
                var skuRemarks: Int = 0
                var inCartCount = 0
                var price: Double = 0.00
                val util =
                    PopupWindowUtil<PopupBinding>(
                        this,
                        view, R.layout.popup
                    )
                Glide.with(this).load(it.annex).into(util.dataBinding.banner)
                util.dataBinding.tvName.text = it.name
                util.dataBinding.wendu.text = "选温度"
                util.dataBinding.pifa.text = "选批发"
                util.dataBinding.count.text = "数量"
                util.dataBinding.btn.text = "满37起送"
                util.dataBinding.btn.isEnabled = false
                // These are fresh copies, so removing the first remark below leaves the item's own
                // goodsSkuRemarks untouched.
                val remarks = mutableListOf<GoodEntity.GoodsSkuRemarks>()
                val skus = mutableListOf<GoodEntity.GoodsSkus>()

                remarks.addAll(it.goodsSkuRemarks)
                skus.addAll(it.goodsSkus)
                var skuAdapter = SkuAdapter()
                util.dataBinding.recycler1.setLayoutManager(
                    LinearLayoutManager(
                        this,
                        RecyclerView.VERTICAL,
                        false
                    )
                );
                util.dataBinding.recycler1.setAdapter(skuAdapter)
                skuAdapter.setList(skus)
                // A user with a phone number triggers a judge request; queryUser is called once
                // for the check and again for the value.
                if (DbHelper.queryUser()?.phoneNumber != null) {
                    vipviewModel.getJudge("${DbHelper.queryUser()!!.phoneNumber}")
                }

                // With no remarks, the temperature row is hidden and skuRemarks stays 0.
                if (it.goodsSkuRemarks.size == 0) {
                    util.dataBinding.wendu.visibility = View.GONE
                    util.dataBinding.recycler.visibility = View.GONE
                } else {
                    // A leading "选温度" entry is dropped, so adapter positions index the trimmed
                    // list. For example, ["选温度", "A", "B"] shows A and B, and tapping B gives
                    // position 1.
                    if (remarks[0].remarkName == "选温度") {
                        remarks.remove(remarks[0])
                    }
                    var remarksAdapter = SkuRemarksAdapter()
                    util.dataBinding.recycler.setLayoutManager(
                        LinearLayoutManager(
                            this, LinearLayoutManager.HORIZONTAL, false
                        )
                    );
                    util.dataBinding.recycler.setAdapter(remarksAdapter)
                    remarksAdapter.setList(remarks)
                    remarksAdapter.setOnPlayClickListener(object : SkuRemarksAdapter.OnPlayClickListener {
                        override fun onItemClick(position: Int) {
                            skuRemarks = position;
                        }
                    });
                }
                // Requires at least one SKU: skus[0] throws on an empty goodsSkus. The popup
                // prices and gates the first SKU until another is picked.
                price = skus[0].salePrice
                // The gate is false only when the first SKU's name contains "会员" and the saved
                // "VIP" flag is false. For example, a "会员价" SKU for a user without the flag blocks
                // both buttons.
                vip1 = !skus[0].skuName.contains("会员") || SPUtils.getInstance().getBoolean("VIP")
                skuAdapter.setOnPlayClickListener(object : SkuAdapter.OnPlayClickListener {
                    override fun onItemClick(position: Int) {
                        // This index selects the SKU for addToCartV2 and for the order's sku id
                        // and unit price.
                        sku = position;
                        price = skus[position].salePrice
                        // Switching SKU keeps the chosen count and reprices it. For example, 3 ×
                        // 12.50 = 37.50 is over 37 and enables checkout, as does a total of exactly
                        // 37, while 2 × 12.50 = 25.00 shows "还差12.00元去凑单".
                        var total = inCartCount * price
                        Log.i("awdwaddadadad", "" + total)
                        util.dataBinding.num.text = "$inCartCount"

                        if (total == 0.0) {
                            util.dataBinding.btn.text = "满37起送"
                            util.dataBinding.btn.isEnabled = false
                        } else if (total >= 37) {
                            util.dataBinding.btn.text = "一键结算"
                            util.dataBinding.btn.isEnabled = true
                        } else if (total < 37 && total > 0) {
                            util.dataBinding.btn.text = "还差" + String.format(
                                "%.2f",
                                37 - total
                            ) + "元去凑单"
                            util.dataBinding.btn.isEnabled = false
                        }
                        // The gate is recomputed for the newly picked SKU, and a blocked pick also
                        // shows a warning.
                        if (skus[position].skuName.contains("会员")) {
                            if (SPUtils.getInstance().getBoolean("VIP") == false) {
                                ToastUtil.showWarning("此商品需开通会员");
                                vip1 = false
                            } else {
                                vip1 = true
                            }
                        } else {
                            vip1 = true
                        }

                    }
                });

                util.dataBinding.jian.setOnClickListener {
                    // The guard keeps the count from going below 0; the total is then recomputed
                    // against the same 37 threshold used by the SKU pick.
                    if (inCartCount > 0) {
                        inCartCount--
                        var total = inCartCount * price
                        Log.i("awdwaddadadad", "" + total)
                        util.dataBinding.num.text = "$inCartCount"

                        if (total == 0.0) {
                            util.dataBinding.btn.text = "满37起送"
                            util.dataBinding.btn.isEnabled = false
                        } else if (total >= 37) {
                            util.dataBinding.btn.text = "一键结算"
                            util.dataBinding.btn.isEnabled = true
                        } else if (total < 37 && total > 0) {
                            util.dataBinding.btn.text = "还差" + String.format(
                                "%.2f",
                                37 - total
                            ) + "元去凑单"
                            util.dataBinding.btn.isEnabled = false
                        }
                    }
                }
                util.dataBinding.add.setOnClickListener {
                    // There is no upper bound here. The zero-total branch can still be reached
                    // when the SKU price is 0.
                    inCartCount++
                    var total = inCartCount * price
                    Log.i("awdwaddadadad", "" + total)
                    util.dataBinding.num.text = "$inCartCount"
                    if (total == 0.0) {
                        util.dataBinding.btn.text = "满37起送"
                        util.dataBinding.btn.isEnabled = false
                    } else if (total >= 37) {
                        util.dataBinding.btn.text = "一键结算"
                        util.dataBinding.btn.isEnabled = true
                    } else if (total < 37 && total > 0) {
                        util.dataBinding.btn.text = "还差" + String.format(
                            "%.2f",
                            37 - total
                        ) + "元去凑单"
                        util.dataBinding.btn.isEnabled = false
                    }
                }
                // Sends the item with the current count and both indices to addToCartV2 and closes
                // the popup; a blocked VIP SKU stops here with a warning instead.
                util.dataBinding.btnCart.setOnClickListener { _ ->
                    if (vip1 == false) {
                        ToastUtil.showWarning("此商品需开通会员");
                        return@setOnClickListener
                    }

                    cartViewModel.addToCartV2(
                        it,
                        inCartCount,
                        sku,
                        skuRemarks
                    );
                    util.dismiss()
                }
                // Checks run in order: VIP gate first, then login, which redirects to
                // LoginActivity without closing the popup, and only then is the order built.
                util.dataBinding.btn.setOnClickListener { _ ->
                    if (vip1 == false) {
                        ToastUtil.showWarning("此商品需开通会员");
                        return@setOnClickListener
                    }

                    if (DbHelper.queryUser() == null) {
                        LoginActivity.start(this)
                        return@setOnClickListener
                    }
                    // The total is recomputed from the current count and price rather than read
                    // from the button state. For example, 4 × 9.50 gives 38.0.
                    var total = inCartCount * price
                    val orderGoods: ArrayList<CreateOrderGoodReqV2> =
                        arrayListOf()
                    // The remark name comes from shownRemarks at skuRemarks; getOrNull turns an
                    // out-of-range index into "". The activity id is the first entry's, or 0 when
                    // there is none.
                    val orderGood = CreateOrderGoodReqV2(
                        it.id, // 商品id
                        it.category.toInt(), // 商品分类
                        it.format,// 商品规格/箱规
                        it.goodsSkus[sku].id,// sku_id
                        if (it.goodsSkuRemarks.isNullOrEmpty()) "" else (it.shownRemarks.getOrNull(skuRemarks)?.remarkName ?: ""),// 备注名称
                        it.goodsSkus[sku].salePrice,// 销售单价
                        if (it.activityGoodsVoList.isNullOrEmpty()) 0 else it.activityGoodsVoList.first().activityId,
                        inCartCount,// 购买数量
                        total,// 商品总价
                        BindingTool.imgUrlsTakeFirst(
                            it.annex
                        ),// 商品图片
                        it.name, // 商品名称
                    );
                    orderGoods.add(orderGood)
                    // The order list always holds exactly this one good when it is passed to the
                    // confirm screen.
                    ConfirmActivity.start(this, orderGoods, 2)

                }
                util.dataBinding.close.setOnClickListener {
                    util.dismiss()
                }



            } else {
                GoodDetailActivity2.startDetail(this, view, it.id, it.annex)

            }
        }, { item, plus ->
            cartViewModel.addToCart(item, plus)
        })
    }

    override fun initView() {
        super.initView()
        binding.flTitle.paddingTopStatusBarHeight()
        binding.recyclerView.setHasFixedSize(true)
        // The adapter is wired to the refresh layout and empty view before the listeners are set.
        // A pull triggers a full refresh, while loading more calls retry.
        binding.recyclerView.adapter = adapter.apply {
            withRefresh(
                binding.refreshLayout,
                binding.emptyView
            )
            withLoadMore(binding.refreshLayout)
        }
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { adapter.retry() }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The search button is enabled only for non-blank text. The keyboard search action
                // below does not check this.
                binding.mbSearch.isEnabled = !s.isNullOrBlank()
            }

        })
        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Every editor action is consumed by returning true, but only the search action
                // runs a query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                return true
            }

        })
        binding.mbSearch.setOnClickListener {
            search()
        }
    }

    /**
     * 搜索
     */
    private fun search() {
        // Re-runs the search with the current text on every emission of the live user, so results
        // follow login changes. A null result is replaced by empty paging data, which clears the
        // list instead of keeping old pages. The observers of the previous search and result are
        // removed first, so only the latest one submits.
        liveUser?.removeObservers(this)
        liveUser = DbHelper.queryLiveUser()
        liveUser!!.observe(this) { user ->
            results?.removeObservers(this)
            results = viewModel.getGoodsSearch(binding.etSearch.text.toString().trim())
            results!!.observe(this) { data ->
                adapter.submitData(lifecycle, data ?: PagingData.empty<GoodEntity>())
            }
        }

    }

    override fun initData() {
        // An initial search runs at once with whatever text the field holds.
        search()
        cartViewModel.loginLiveData.observe(this) { isLogin ->
            if (!isLogin) {
                LoginActivity.start(this)
            }
        }

        // Only items already loaded in the adapter snapshot are updated. The first item with a
        // matching id gets the new count, or 0 when the entity is null, and its row is redrawn; an
        // id that is not found changes nothing.
        cartViewModel.itemChangedLiveData.observe(this) { itemChangedEntity ->
            // 适配器当前已加载的数据
            val currentList = adapter.snapshot().items

            val goodEntity =
                currentList.find { it.id == itemChangedEntity.id }
            goodEntity?.also {
                it.inCartCount = itemChangedEntity?.inCartCount ?: 0

                val position =
                    currentList.indexOf(goodEntity)
                adapter.notifyItemChanged(position)
            }
        }
    }


}
