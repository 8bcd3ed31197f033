/*
 * Shows a two-pane shop catalogue: tapping a category on the left loads that category's paged
 * goods into the right list, and a bottom bar tracks the cart. Category taps go through
 * getRightList, which observes the view model's paged data for that category and submits it to
 * goodsListAdapter. A goods item's spec button opens a popup where the user picks a SKU, an
 * optional remark and a quantity, then either adds to the cart through cartViewModel or goes
 * straight to ConfirmActivity with a single order line. cartViewModel.liveData feeds both the
 * checkout button, which needs a total of at least 37, and the cart badge.
 */
package cn.com.zalvara.module_shop.ui.fragment

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.zalvara.lib_common.base.BaseFragment
import cn.com.zalvara.lib_common.ktx.withLoadMore
import cn.com.zalvara.lib_common.ktx.withRefresh
import cn.com.zalvara.lib_common.load.ErrorCallBack
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.load.LoadingCallBack
import cn.com.zalvara.lib_common.utils.ActivityStack
import cn.com.zalvara.lib_common.utils.DisplayUtil
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.NonDoubleClickByItem
import cn.com.zalvara.lib_common.utils.NonDoubleClickListener
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.FragmentCategoryBinding
import cn.com.zalvara.module_shop.databinding.PopupBinding
import cn.com.zalvara.module_shop.event.TabEvent
import cn.com.zalvara.module_shop.net.CartGoodEntity
import cn.com.zalvara.module_shop.net.CategoryEntity
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.activity.GoodDetailActivity2
import cn.com.zalvara.module_shop.ui.activity.LoginActivity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.adapter.AllCategoriesAdapter
import cn.com.zalvara.module_shop.ui.adapter.CategoryGoodsListAdapter
import cn.com.zalvara.module_shop.ui.adapter.SkuAdapter
import cn.com.zalvara.module_shop.ui.adapter.SkuRemarksAdapter
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.CategoryViewModel
import cn.com.zalvara.module_shop.ui.vm.VIPViewModel
import cn.com.zalvara.module_shop.utils.BindingTool
import cn.com.zalvara.module_shop.utils.PopupWindowUtil
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class CategoryFragment : BaseFragment<FragmentCategoryBinding>() {
    private val vipviewModel: VIPViewModel by viewModel()
    /**
     * Set from vipviewModel.judgeData: true when it emits 1, false when it emits 0, and left
     * unchanged for any other value.
     */
    private var vip = true
    /**
     * Gate for the popup's cart and checkout buttons. It is a fragment field, so it is recomputed
     * each time a popup opens and again on every SKU tap.
     */
    var vip1 = true
    internal val cartViewModel: CartViewModel by viewModel()
    private val viewModel: CategoryViewModel by viewModel()

    /**
     * Lazy, so the adapter and its click handler are built on first access, which is when initView
     * attaches it to the left list.
     */
    private val categoryAdapter by lazy {
        AllCategoriesAdapter().apply {
            // Selection is single: only the tapped position keeps select true.
            setOnItemClickListener(NonDoubleClickByItem{ _, _, position ->
                this.data.forEachIndexed { index, modelCategoryItem ->
                    modelCategoryItem.select = index == position
                }
                // Refreshes every row, not only the tapped one, so the row that was selected
                // before also redraws as unselected.
                notifyItemRangeChanged(0, data.size)
                binding.emptyView.visibility=View.GONE

                getRightList(getItem(position).id)
            })
        }
    }

    /**
     * Takes two callbacks: a click callback receiving the goods and the tapped view, and a checked
     * callback forwarded to cartViewModel.addToCart.
     */
    internal val goodsListAdapter by lazy {
        CategoryGoodsListAdapter({ goods, view ->
            if(view.id==R.id.btn_speci){
                activity?.let { hostActivity ->
                    val popupWindowUtil = PopupWindowUtil<PopupBinding>(hostActivity, view, R.layout.popup)
                    Glide.with(hostActivity).load(goods.annex).into(popupWindowUtil.dataBinding.banner)
                    popupWindowUtil.dataBinding.tvName.text=goods.name
                    popupWindowUtil.dataBinding.wendu.text="选温度"
                    popupWindowUtil.dataBinding.pifa.text="选批发"
                    popupWindowUtil.dataBinding.count.text="数量"
                    popupWindowUtil.dataBinding.btn.text="满37起送"
                    // Quantity starts at 0, so checkout starts disabled with the minimum-order
                    // label.
                    popupWindowUtil.dataBinding.btn.isEnabled=false
                    // Copies of the goods lists, so the trimming below only affects what the popup
                    // shows.
                    var remarks=ArrayList<GoodEntity.GoodsSkuRemarks>()
                    var skus=ArrayList<GoodEntity.GoodsSkus>()
                    remarks.addAll(goods.goodsSkuRemarks)
                    skus.addAll(goods.goodsSkus)
                    val skuAdapter = SkuAdapter()
                    popupWindowUtil.dataBinding.recycler1.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false)
                    popupWindowUtil.dataBinding.recycler1.adapter = skuAdapter
                    skuAdapter.setList(skus)
                    // Expects at least one SKU, since skus[0] is read here and for the starting
                    // price. Example: a first SKU named with "会员" while the VIP preference is
                    // false gives vip1 false; any other first SKU gives true.
                    vip1 = !skus[0].skuName.contains("会员") || SPUtils.getInstance().getBoolean("VIP")
                    // Index into the displayed remarks list; it stays 0 unless the user taps a
                    // remark.
                    var skuRemarks=0
                    // With no remarks, both the temperature label and the remark row are hidden
                    // and skuRemarks stays 0.
                    if (goods.goodsSkuRemarks.size==0){
                        popupWindowUtil.dataBinding.wendu.visibility=View.GONE
                        popupWindowUtil.dataBinding.recycler.visibility=View.GONE
                    }else {
                        // remarks is a copy, so removing the leading "选温度" entry here leaves
                        // goods.goodsSkuRemarks untouched; only the displayed remark list is
                        // trimmed.
                        if (remarks[0].remarkName.equals("选温度")){
                            remarks.remove(remarks.get(0))
                        }
                        val remarksAdapter = SkuRemarksAdapter()
                        popupWindowUtil.dataBinding.recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false)
                        popupWindowUtil.dataBinding.recycler.adapter = remarksAdapter
                        remarksAdapter.setList(remarks)
                        remarksAdapter.setOnPlayClickListener(object :
                            SkuRemarksAdapter.OnPlayClickListener {
                            override fun onItemClick(position:Int) {
                                skuRemarks=position
                            }
                        })
                    }
                    // Selected SKU index, quantity and unit price; every listener in this popup
                    // closes over these same variables.
                    var sku=0
                    var num =0
                    var price=skus[0].salePrice
                    skuAdapter.setOnPlayClickListener(object :
                        SkuAdapter.OnPlayClickListener {
                        override fun onItemClick(position:Int) {
                            sku=position
                            price=skus[position].salePrice
                            // The subtotal is recomputed with the current quantity at the new
                            // SKU's price. Example: quantity 3 at a price of 12.5 gives 37.5,
                            // which enables checkout.
                            val subtotal=num* price
                            Log.i("awdwaddadadad",subtotal.toString())
                            popupWindowUtil.dataBinding.num.text = num.toString()
                            // The three branches are checked in order. A subtotal of exactly 37
                            // meets the minimum and enables checkout.
                            if (BindingTool.fmt2f(subtotal)=="0.00"){
                                popupWindowUtil.dataBinding.btn.text="满37起送"
                                popupWindowUtil.dataBinding.btn.isEnabled=false
                            }else if (subtotal>=37){
                                popupWindowUtil.dataBinding.btn.text="一键结算"
                                popupWindowUtil.dataBinding.btn.isEnabled=true
                            }else if (subtotal<37&&subtotal>0){
                                // Example: a subtotal of 30 shows "还差7.00元去凑单" and keeps the
                                // button disabled.
                                popupWindowUtil.dataBinding.btn.text="还差"+"%.2f".format(37-subtotal)+"元去凑单"
                                popupWindowUtil.dataBinding.btn.isEnabled=false
                            }
                            // Choosing a SKU whose name contains "会员" without the VIP preference
                            // warns at once and sets vip1 false; any other SKU sets it true.
                            val membersOnly = skus[position].skuName.contains("会员")
                            vip1=if (membersOnly){
                                if (!SPUtils.getInstance().getBoolean("VIP")){
                                    ToastUtil.showWarning( "此商品需开通会员")
                                    false
                                }else{true
                                }
                            }else{true}
                        }
                    })

                    popupWindowUtil.dataBinding.jian.setOnClickListener {
                        // Quantity never drops below 0; at 0 the subtotal is 0, so the first
                        // branch restores the minimum-order label.
                        if (num>0){
                            num--
                            val subtotal=num* price
                            Log.i("awdwaddadadad",subtotal.toString())
                            popupWindowUtil.dataBinding.num.text = num.toString()
                            if (BindingTool.fmt2f(subtotal)=="0.00"){
                                popupWindowUtil.dataBinding.btn.text="满37起送"
                                popupWindowUtil.dataBinding.btn.isEnabled=false
                            }else if (subtotal>=37){
                                popupWindowUtil.dataBinding.btn.text="一键结算"
                                popupWindowUtil.dataBinding.btn.isEnabled=true
                            }else if (subtotal<37&&subtotal>0){
                                popupWindowUtil.dataBinding.btn.text="还差"+"%.2f".format(37-subtotal)+"元去凑单"
                                popupWindowUtil.dataBinding.btn.isEnabled=false
                            }
                        }

                    }

                    popupWindowUtil.dataBinding.add.setOnClickListener {
                        // Quantity has no upper bound here; each tap reruns the same three-way
                        // button update.
                        num++
                        val subtotal=num* price
                        Log.i("awdwaddadadad",subtotal.toString())
                        popupWindowUtil.dataBinding.num.text = num.toString()
                        if (BindingTool.fmt2f(subtotal)=="0.00"){
                            popupWindowUtil.dataBinding.btn.text="满37起送"
                            popupWindowUtil.dataBinding.btn.isEnabled=false
                        }else if (subtotal>=37){
                            popupWindowUtil.dataBinding.btn.text="一键结算"
                            popupWindowUtil.dataBinding.btn.isEnabled=true
                        }else if (subtotal<37&&subtotal>0){
                            popupWindowUtil.dataBinding.btn.text="还差"+"%.2f".format(37-subtotal)+"元去凑单"
                            popupWindowUtil.dataBinding.btn.isEnabled=false
                        }
                    }

                    popupWindowUtil.dataBinding.btnCart.setOnClickListener {
                        // When vip1 is false, the user only sees a warning. Otherwise the current
                        // quantity, SKU index and remark index go to addToCartV2, and the popup
                        // closes.
                        if (!vip1){
                            ToastUtil.showWarning("此商品需开通会员")
                        }else{
                            cartViewModel.addToCartV2(goods,num,sku,skuRemarks)
                            popupWindowUtil.dismiss()
                        }
                    }

                    popupWindowUtil.dataBinding.btn.setOnClickListener {
                        if (!vip1){
                            ToastUtil.showWarning("此商品需开通会员")
                        }else {
                            // A user who is not logged in is sent to login, and the popup stays
                            // open with its selections.
                            if (DbHelper.queryUser() == null) {
                                LoginActivity.start(requireContext())
                                return@setOnClickListener
                            }
                            val subtotal=num* price
                            val orderGoods =ArrayList<CreateOrderGoodReqV2>()
                            // Builds one order line from the popup state. The remark is taken from
                            // goods.shownRemarks at skuRemarks, or "" when there are no remarks or
                            // the index is out of range. The activity id comes from the first
                            // activity entry, or 0 when there is none.
                            val orderGood = CreateOrderGoodReqV2(
                                goods.id,
                                goods.category.toInt(),
                                goods.format,
                                goods.goodsSkus[sku].id,
                                if (!goods.goodsSkuRemarks.isNullOrEmpty())  (goods.shownRemarks.getOrNull(skuRemarks)?.remarkName ?: "") else "",
                                goods.goodsSkus[sku].salePrice,
                                if (goods.activityGoodsVoList.isNullOrEmpty()) 0 else goods.activityGoodsVoList.first().activityId,
                                num,
                                subtotal,
                                BindingTool.imgUrlsTakeFirst(goods.annex),
                                goods.name
                            )
                            orderGoods.add(orderGood)
                            // Passes the same third argument, 2, as the cart checkout in initView.
                            ConfirmActivity.start(requireContext(),orderGoods,2)

                        }

                    }
                    // Closing dismisses the popup without touching the cart.
                    popupWindowUtil.dataBinding.close.setOnClickListener {
                        popupWindowUtil.dismiss()
                    }
                }

            }else{
                // Passes the tapped view and the annex along with the id into the detail screen's
                // start call.
                GoodDetailActivity2.startDetail(
                    requireActivity() as AppCompatActivity,
                    view,
                    goods.id,
    goods.annex
                )
            }

        }, { goods, checked ->
            cartViewModel.addToCart(goods,checked)
        })
    }

    /**
     * Lazy, so the badge is built and bound to tvCart on the first showBadgeNum call, which
     * happens after binding exists.
     */
    private val badge: Badge by lazy {
        QBadgeView(requireContext())
            .bindTarget(binding.tvCart)
            .setBadgeBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    cn.com.zalvara.lib_common.R.color.light_green
                )
            )
            .setShowShadow(false)
            .setGravityOffset(15f, 2f, true)
            .setBadgeTextSize(8f, true)
            .setBadgePadding(4f, true)
            .setBadgeGravity(Gravity.TOP or Gravity.END)
            .setExactMode(true)
    }

    override fun initView() {
        super.initView()
        (binding.rlSearch.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            DisplayUtil.getStatusBarHeight()
        binding.refreshLayout.apply {
            // Pull-to-refresh reloads the paged list from the start; load-more calls retry on the
            // adapter.
            setOnRefreshListener { goodsListAdapter.refresh() }
            setOnLoadMoreListener { goodsListAdapter.retry() }
        }
        binding.recyclerViewLeft.adapter = categoryAdapter
        // Marks the right list as fixed size, so adapter changes do not make it re-measure its own
        // size.
        binding.recyclerViewRight.setHasFixedSize(true)
        binding.recyclerViewRight.adapter = goodsListAdapter.apply {
            withRefresh(binding.refreshLayout,binding.emptyView)
            withLoadMore(binding.refreshLayout)
        }
        // Posts a sticky TabEvent asking for the cart tab, then finishes the host activity.
        // Because the value is sticky, an observer that registers after the post can still receive
        // it.
        binding.tvCart.setOnClickListener(NonDoubleClickListener {
            LiveDataBus.with(TabEvent::class.java.simpleName)
                .postStickyValue(TabEvent(MainActivity.INDEX_CART))
            ActivityStack.finishActivity(activity)
        })
        // Orders below 37 cannot be checked out
        cartViewModel.liveData.observeKt {
            // The total is summed from count times unitPrice on each line; a null list gives 0, so
            // the minimum-order label is shown.
            var totalAmount=  0.0
            it?.forEach { cartGood->
                totalAmount += cartGood.count * cartGood.unitPrice
            }
            Log.i("222222222222222",totalAmount.toString())
            // Both thresholds are compared against the total after fmt2f formats it to two
            // decimals, not against the raw sum.
            if (BindingTool.fmt2f(totalAmount)=="0.00"){
                binding.mb.text="满37起送"
                binding.mb.isEnabled=false
            }else if (BindingTool.fmt2f(totalAmount).toDouble() >=37){
                binding.mb.text="一键结算"
                binding.mb.isEnabled=true
            }else if (BindingTool.fmt2f(totalAmount).toDouble() <37&&BindingTool.fmt2f(totalAmount).toDouble() >0){
                binding.mb.text="还差"+"%.2f".format(37-BindingTool.fmt2f(totalAmount).toDouble())+"元去凑单"
                binding.mb.isEnabled=false
            }
        }
        binding.mb.setOnClickListener(NonDoubleClickListener{
            if (DbHelper.queryUser() == null) {
                LoginActivity.start(requireContext())
                return@NonDoubleClickListener
            }
            // Checkout with an empty or missing cart only shows a warning.
            if (cartViewModel.liveData.value.isNullOrEmpty()){
                ToastUtil.showWarning(getString(R.string.u_have_not_select_any_goods))
                return@NonDoubleClickListener
            }
            val list=ArrayList<CreateOrderGoodReqV2>()
            // Each cart line becomes one order request, with a null remark sent as "".
            val cartLines = cartViewModel.liveData.value?.map {
                CreateOrderGoodReqV2(
                    it.goodsId,
                    it.category,
                    it.format,
                    it.skuId,
                    it.remark?:"",
                    it.unitPrice,
                    it.activityId,
                    it.count,
                    it.totalAmount,
                    it.annex,
                    it.goodsName,
                )
            }
            list.addAll(cartLines!!)
            ConfirmActivity.start(requireContext(),list,2)
        })
    }

    /**
     * Refetches the category list; the result arrives through categoryLiveData, and the load state
     * is shown by the observer in initData.
     */
    override fun reloadData() {
        viewModel.getAllCategoryList()
    }

    override fun initData() {
        super.initData()
        binding.viewModel = viewModel
        binding.cartViewModel = cartViewModel
        // Every user emission, including login and logout, reloads both the cart and the
        // categories, so prices and cart contents follow the current account.
        DbHelper.queryLiveUser().observeKt {
            cartViewModel.cartList()
            viewModel.getAllCategoryList()
        }
        // A false login flag sends the user to the login screen.
        cartViewModel.loginLiveData.observeKt {
            if (!it!!){
                LoginActivity.start(requireContext())
            }
        }
        // A second observer on the same cart data, alongside the checkout-button one in initView;
        // it updates the badge and asks the view model for the totals.
        cartViewModel.liveData.observeKt {
            showBadgeNum(it)
            cartViewModel.calcTotal()
        }
        // After an item change, the cart is reloaded. Only goods already loaded in the paging
        // snapshot are found by id, updated in place and redrawn at their index.
        cartViewModel.itemChangedLiveData.observeKt {
            cartViewModel.cartList()
            val items = goodsListAdapter.snapshot().items
            items.find { good -> good.id == it!!.id }?.let { good ->
                good.inCartCount = it?.inCartCount ?: 0
                val position = items.indexOf(good)
                goodsListAdapter.notifyItemChanged(position)
            }
        }
        viewModel.categoryLiveData.observeKt {
            // Replaces the left list with the new categories before a selection is chosen.
            categoryAdapter.setNewInstance(it?.toMutableList())
            it?.let {list->
                val receivedCategory = arguments?.getParcelable<CategoryEntity>("model")
                if (receivedCategory!=null&&receivedCategory.id==-1){
                    list.first().select = true
                    getRightList(list.first().id)
                }else{
                    var position = 0
                    categoryAdapter.data.forEachIndexed { index, modelCategoryItem ->
                        modelCategoryItem.apply {
                            if (receivedCategory?.id == this.id) {
                                select = true
                                getRightList(this.id)
                                position = index
                            }
                        }

                    }
                    binding.recyclerViewLeft.smoothScrollToPosition(position)
                }
            }

        }
        viewModel.loadStateLiveData.observeKt {
            when (it) {
                // Success shows the content, loading shows the loading view, and every other state
                // shows the error view.
                LoadState.SUCCESS -> loadService.showSuccess()
                LoadState.LOADING -> loadService.showCallback(LoadingCallBack::class.java)
                else -> loadService.showCallback(ErrorCallBack::class.java)
            }
        }
        // The VIP check is requested only when the stored user has a phone number.
        if(DbHelper.queryUser()?.phoneNumber!=null){
            vipviewModel.getJudge(DbHelper.queryUser()!!.phoneNumber.toString())
        }
        vipviewModel.judgeData.observeKt {
            if (it==1){
                vip=true
            }else if(it==0){
                vip=false
            }

        }
    }

    private fun showBadgeNum(list: List<CartGoodEntity>?) {
        // The badge shows the sum of item counts, not the number of lines. Example: lines with
        // counts 2 and 3 show 5.
        badge.setBadgeNumber(list?.sumOf { it.count }!!)
    }

    private fun getRightList(categoryId: Int) {
        // The collection is deferred until the fragment is resumed. Each emission replaces the
        // adapter's paging data, and a null emission clears it to an empty page.
        lifecycleScope.launchWhenResumed {
            viewModel.getCategoryGoodList(categoryId).observeKt {
                goodsListAdapter.submitData(lifecycle, it ?: PagingData.empty())
            }

        }
    }
}
