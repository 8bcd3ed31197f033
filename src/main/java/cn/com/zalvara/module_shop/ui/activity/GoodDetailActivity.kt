/*
 * Shows one product's detail page. It reads a product id and an image string from the launching
 * intent, asks GoodDetailViewModel for the detail, and rebuilds the page on each emission of its
 * detail LiveData. Each rebuild covers the spec popup (SKU and remark choice, quantity, add to
 * cart, checkout), the bottom buy button, which compares price times quantity against 37, the
 * attribute rows and the description images. While loading, a skeleton shows the passed image, and
 * the postponed shared-element enter transition resumes once that image request ends. Scrolling
 * fades the title bar in, the cart badge sums item counts, and a false login value from either
 * view model opens LoginActivity.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.ktx.withLoadMore
import cn.com.zalvara.lib_common.ktx.withRefresh
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.utils.DisplayUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.utils.display
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityGoodDetailBinding
import cn.com.zalvara.module_shop.databinding.ItemAttrLayoutBinding
import cn.com.zalvara.module_shop.databinding.PopupBinding
import cn.com.zalvara.module_shop.net.CartGoodEntity
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.MapData
import cn.com.zalvara.module_shop.ui.adapter.GoodDetailAdapter
import cn.com.zalvara.module_shop.ui.adapter.GuessLikeAdapter
import cn.com.zalvara.module_shop.ui.adapter.GuessLikeTitleAdapter
import cn.com.zalvara.module_shop.ui.adapter.SkuAdapter
import cn.com.zalvara.module_shop.ui.adapter.SkuRemarksAdapter
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel
import cn.com.zalvara.module_shop.utils.BindingTool
import cn.com.zalvara.module_shop.utils.PopupWindowUtil
import cn.com.zalvara.module_shop.utils.currentView
import cn.com.zalvara.module_shop.widget.MyGridSpaceItemDecoration
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bumptech.glide.Glide
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.stream.Collectors
import kotlin.math.abs
import kotlin.math.min
import org.koin.androidx.viewmodel.ext.android.viewModel
import q.rorbin.badgeview.QBadgeView

class GoodDetailActivity : BaseActivity<ActivityGoodDetailBinding>() {
    private val goodViewModel by viewModel<GoodDetailViewModel>()

    /**
     * Supplied by Koin like goodViewModel. The data-binding layout, the header adapter and the
     * popup's cart actions all use this same instance.
     */
    private val cartViewModel by viewModel<CartViewModel>()

    /**
     * Banner height in pixels, used as the scroll distance over which the title bar fades in. It
     * stays 0 until the banner.post block in initView has measured it.
     */
    private var height = 0

    /**
     * Bound and shown on first access, which happens in one of the load-state observer's branches.
     * If SUCCESS arrives before LOADING, that first access creates and shows the skeleton just
     * before the delayed hide.
     */
    private val skeletonScreen: ViewSkeletonScreen by lazy {
        Skeleton.bind(binding.flContainer)
            .shimmer(false)
            .load(R.layout.skeleton_good_detail_layout)
            .show()
    }

    /**
     * Attached to btnCart the first time showBadgeNum runs. setExactMode(true) makes it show the
     * exact count rather than a capped form.
     */
    private val badge by lazy {
        QBadgeView(this).bindTarget(binding.btnCart).setBadgeBackgroundColor(ContextCompat.getColor(this, cn.com.zalvara.lib_common.R.color.light_green)).setShowShadow(false)
            .setGravityOffset(10F, 3.0F, true)
            .setBadgeTextSize(8F, true)
            .setBadgePadding(4F, true)
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .setExactMode(true)
    }

    private val titleAdapter by lazy { GuessLikeTitleAdapter(type = GoodDetailActivity2.COLUMN_DOUBLE) }

    /**
     * A tap on a recommended item opens another GoodDetailActivity through the shared-element
     * overload of startDetail, with the tapped view as the shared element.
     */
    private val guessLikeAdapter by lazy {
        GuessLikeAdapter({ _, item, v ->
            startDetail(
                this,
                v,
                item.id,
                item.annex
            )
        }, true)
    }
    /**
     * Built lazily from both view models and this activity, so it works on the same cart and
     * detail state as the page.
     */
    private val headerAdapter by lazy { GoodDetailAdapter(cartViewModel, goodViewModel, this) }

    /**
     * requestFeature must be called before any content is added, so the transition features are
     * requested here, just before super. The scene-transition launch in startDetail needs these
     * features.
     */
    override fun setContentView(view: View) {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.setContentView(view)
    }

    override fun initView() {
        super.initView()
        // The enter transition is held back until the skeleton's image has loaded. Both onSuccess
        // and onError of that image request release it, so a failed load still lets it run.
        supportPostponeEnterTransition()
        // The title bar sits below the status bar and starts as fully transparent white, so the
        // scroll listeners only have to change its alpha.
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
        binding.viewTitle.flTitle.setBackgroundResource(0)
        binding.viewTitle.flTitle.setBackgroundColor(Color.argb(0, 255, 255, 255))

        binding.sv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            //头部导航色彩变化
            binding.banner.translationY = (scrollY / 2).toFloat()
            // Alpha is min(scrollY, height) × 255 / height. With height 600, a scrollY of 300
            // gives 127, and any scrollY of 600 or more gives 255.
            val min = min(scrollY, height)
            binding.viewTitle.flTitle.setBackgroundColor(
                Color.argb(
                    ((abs(min) * 255).toFloat() / (height)).toInt(),
                    255,
                    255,
                    255
                )
            )
        }
        // post runs after layout, when measuredHeight holds the real banner height.
        binding.banner.post {
            height = binding.banner.measuredHeight
        }
        binding.banner.addBannerLifecycleObserver(this)

        //猜你喜欢列表配置
        binding.recyclerView.run {
            layoutManager =
                GridLayoutManager(this@GoodDetailActivity, 2).apply {
                    // Adapter positions 0 and 1 take both columns. Every later position takes one
                    // column, so items sit two per row.
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (position == 0 || position == 1) 2 else 1
                        }
                    }
                }
            addItemDecoration(MyGridSpaceItemDecoration(2, 10.dp.toInt(), true))
            // With no item animator, rows don't animate when paged data changes.
            itemAnimator = null
            // Title rows come first and recommended items after them, in one list. The refresh and
            // load-more hooks are applied to the guess-like adapter before it is concatenated.
            adapter = ConcatAdapter(titleAdapter, guessLikeAdapter.apply {
                withRefresh(binding.refreshLayout)
                withLoadMore(binding.refreshLayout)
            })
        }
        binding.refreshLayout.run {
            setOnRefreshListener {

            }
            setOnLoadMoreListener {

            }
        }
        // Also fades the title bar, but it sums dy over time and fades across a fixed 360 dp, not
        // the banner height. Its own height field hides the activity's field inside this object.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll since the listener was added. Example: after 180 dp
            // of downward scroll, alpha is 180 × 255 / 360 = 127.
            private var totalDy: Int = 0

            private val height = DisplayUtil.dp2px(360f)

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                val min = min(totalDy, height)
                binding.viewTitle.flTitle.setBackgroundColor(
                    Color.argb(
                        ((abs(min) * 255).toFloat() / (height)).toInt(),
                        255,
                        255,
                        255
                    )
                )
            }
        })

    }

    override fun initConfig() {
        // Hands both view models to the data-binding layout so its expressions can read them.
        binding.viewModel = goodViewModel
        binding.cartViewModel = cartViewModel
    }

    override fun initData() {
        // goodId falls back to -1 when the extra is missing, and annex falls back to empty. The
        // LOADING branch below reads annex for the skeleton image.
        val goodId = intent.getIntExtra(GOOD_ID, -1)
        val annex = intent.getStringExtra(ANNEX) ?: ""
        goodViewModel.addGoodsClick(goodId)
        // Results arrive through the liveData and loadStateLiveData observers registered below. A
        // LiveData observer receives the current value when it becomes active, so registering
        // after the request still delivers the result.
        goodViewModel.getDetail(goodId)
        // Runs on each detail emission, including the refetch after a cart change. Every listener
        // below is replaced each time, and llAttr and llContainer are emptied before they are
        // refilled.
        goodViewModel.liveData.observe(this) { entity ->
            if (entity.goodsSkus == null) {
                binding.btnSpeci.visibility = View.GONE
            }
            // Each tap builds a new popup from the entity of this emission. The count, chosen
            // indexes and price are local to the tap, so every opening starts at count 0, SKU 0
            // and remark 0.
            binding.btnSpeci.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val mActivity = this@GoodDetailActivity
                    val popup = PopupWindowUtil<PopupBinding>(mActivity, view, R.layout.popup)
                    Glide.with(mActivity)
                        .load(entity.annex)
                        .into(popup.dataBinding.banner)
                    popup.dataBinding.tvName.text = entity.name
                    popup.dataBinding.wendu.text = "选温度"
                    popup.dataBinding.pifa.text = "选批发"
                    popup.dataBinding.count.text = "数量"
                    popup.dataBinding.btn.text = "满37起送"
                    popup.dataBinding.btn.isEnabled = false
                    // Copies are filled so that removing the first remark leaves the entity's own
                    // list unchanged. selectSkuRemarks is a position in this shortened list.
                    val remarks = java.util.ArrayList<GoodEntity.GoodsSkuRemarks>()
                    val skus = java.util.ArrayList<GoodEntity.GoodsSkus>()
                    remarks.addAll(entity.goodsSkuRemarks)
                    if (remarks.isNotEmpty() && remarks[0].remarkName == "选温度") {
                        remarks.remove(remarks[0])
                    }
                    skus.addAll(entity.goodsSkus)
                    // Both indexes start at 0, so checkout without a tap uses the first SKU and
                    // the first remark position.
                    var selectSkuRemarks = 0
                    var selectSku = 0

                    val skuAdapter = SkuAdapter()
                    popup.dataBinding.recycler1.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
                    popup.dataBinding.recycler1.adapter = skuAdapter
                    skuAdapter.setList(skus)

                    // The check uses the full remark list, not remarks. A list whose only entry was
                    // removed above still shows an empty remark row.
                    if (entity.goodsSkuRemarks.size == 0) {
                        popup.dataBinding.wendu.visibility = View.GONE
                        popup.dataBinding.recycler.visibility = View.GONE
                    } else {
                        val remarksAdapter = SkuRemarksAdapter()
                        popup.dataBinding.recycler.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                        popup.dataBinding.recycler.adapter = remarksAdapter
                        remarksAdapter.setList(remarks)

                        // A remark tap only records its position. It changes neither the price nor
                        // the button.
                        remarksAdapter.setOnPlayClickListener(object : SkuRemarksAdapter.OnPlayClickListener {
                            override fun onItemClick(position: Int) {
                                selectSkuRemarks = position
                            }
                        })
                    }
                    var inCartCount = 0
                    // price stays 0.0 until a SKU is clicked. Until then, add and subtract keep the
                    // total at 0 and the button at "满37起送".
                    var price: Double = 0.0
                    // A SKU tap takes that SKU's salePrice and recomputes the total with the
                    // current count. Example: count 3 at 10.0 gives 30.0, so the button reads
                    // "还差7.00元去凑单" and stays disabled.
                    skuAdapter.setOnPlayClickListener(object :SkuAdapter.OnPlayClickListener{
                        override fun onItemClick(position: Int) {
                            selectSku = position
                            price = skus[position].salePrice
                            val total = inCartCount.times(price)
                            Log.i("awdwaddadadad", "" + total)
                            popup.dataBinding.num.text = inCartCount.toString()
                            if (total == 0.0) {
                                popup.dataBinding.btn.text = "满37起送"
                                popup.dataBinding.btn.isEnabled = false
                            } else if (total >= 37) {
                                popup.dataBinding.btn.text = "一键结算"
                                popup.dataBinding.btn.isEnabled = true
                            } else if (total < 37 && total > 0) {
                                popup.dataBinding.btn.text = "还差${String.format("%.2f", (37 - total))}元去凑单"
                                popup.dataBinding.btn.isEnabled = false
                            }
                        }
                    })

                    // The count stops at 0. At 0 the total is 0.0 and the button returns to
                    // "满37起送".
                    popup.dataBinding.jian.setOnClickListener {
                        if (inCartCount > 0) {
                            --inCartCount
                            val total = inCartCount.times(price)
                            Log.i("awdwaddadadad", "" + total)
                            popup.dataBinding.num.text = inCartCount.toString()
                            if (total == 0.0) {
                                popup.dataBinding.btn.text = "满37起送"
                                popup.dataBinding.btn.isEnabled = false
                            } else if (total >= 37) {
                                popup.dataBinding.btn.text = "一键结算"
                                popup.dataBinding.btn.isEnabled = true
                            } else if (total < 37 && total > 0) {
                                popup.dataBinding.btn.text = "还差${String.format("%.2f", (37 - total))}元去凑单"
                                popup.dataBinding.btn.isEnabled = false
                            }
                        }
                    }
                    // The count has no upper bound here. Example: at price 12.5, going from 2 to 3
                    // gives 37.5, so the button reads "一键结算" and becomes enabled.
                    popup.dataBinding.add.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            ++inCartCount
                            val total = inCartCount.times(price)
                            Log.i("awdwaddadadad", "" + total)
                            popup.dataBinding.num.text = inCartCount.toString()
                            if (total == 0.0) {
                                popup.dataBinding.btn.text = "满37起送"
                                popup.dataBinding.btn.isEnabled = false
                            } else if (total >= 37) {
                                popup.dataBinding.btn.text = "一键结算"
                                popup.dataBinding.btn.isEnabled = true
                            } else if (total < 37 && total > 0) {
                                popup.dataBinding.btn.text = "还差${String.format("%.2f", (37 - total))}元去凑单"
                                popup.dataBinding.btn.isEnabled = false
                            }
                        }

                    })


                    // Sends the current count and both chosen indexes to the cart view model, then
                    // closes the popup.
                    popup.dataBinding.btnCart.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            cartViewModel.addToCartV2(entity, inCartCount, selectSku, selectSkuRemarks)
                            popup.dismiss()
                        }

                    })
                    // Adds to the cart with the same arguments as btnCart, then opens
                    // ConfirmActivity with a one-item list. totalPrice uses the price of the last
                    // SKU tapped, which is 0.0 if none was tapped.
                    popup.dataBinding.btn.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {

                            cartViewModel.addToCartV2(entity, inCartCount, selectSku, selectSkuRemarks)
                            val totalPrice = price.times(inCartCount)
                            // Without SKUs the order item is a CreateOrderGoodReq priced at
                            // unitPrice. The activity id is the first activity's id, or 0 when
                            // there is none.
                            if (entity.goodsSkus == null) {
                                ConfirmActivity.start(
                                    this@GoodDetailActivity, ArrayList<CreateOrderGoodReq>().apply {
                                        add(
                                            CreateOrderGoodReq(
                                                entity.id,
                                                entity.category.toInt(),
                                                entity.format,
                                                entity.unitPrice,
                                                if (entity.activityGoodsVoList.isNullOrEmpty()) 0 else entity.activityGoodsVoList.first().activityId,
                                                inCartCount,
                                                totalPrice,
                                                BindingTool.imgUrlsTakeFirst(entity.annex),
                                                entity.name
                                            )
                                        )
                                    }
                                )
                            } else {
                                // With SKUs the item carries the chosen SKU's id and salePrice,
                                // plus a remark name. The name is empty when selectSkuRemarks is
                                // outside shownRemarks. The call also passes 2 as an extra
                                // argument.
                                ConfirmActivity.start(
                                    this@GoodDetailActivity, ArrayList<CreateOrderGoodReqV2>().apply {
                                        add(
                                            CreateOrderGoodReqV2(
                                                entity.id,
                                                entity.category.toInt(),
                                                entity.format,
                                                entity.goodsSkus[selectSku].id,
                                                (entity.shownRemarks.getOrNull(selectSkuRemarks)?.remarkName ?: ""),
                                                entity.goodsSkus[selectSku].salePrice,
                                                if (entity.activityGoodsVoList.isNullOrEmpty()) 0 else entity.activityGoodsVoList.first().activityId,
                                                inCartCount,
                                                totalPrice,
                                                BindingTool.imgUrlsTakeFirst(entity.annex),
                                                entity.name
                                            )
                                        )
                                    },
                                    2
                                )

                            }
                        }

                    })

                    popup.dataBinding.close.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            popup.dismiss()
                        }
                    })
                }
            })

            // This total uses the cart quantity and the take-away price from the detail, not the
            // popup's selection.
            val total = entity.inCartCount.times(entity.takeAwayPrice)
            Log.i("awdwaddadadad", "" + entity.takeAwayPrice)
            Log.i("awdwaddadadad", "" + entity.inCartCount)
            Log.i("awdwaddadadad", "" + total)
            // A total of 37 or more enables checkout. For example, 2 × 12.5 = 25 gives the text
            // "还差12.00元去凑单".
            if (total == 0.0) {
                binding.btn.text = "满37起送"
                binding.btn.isEnabled = false
            } else if (total >= 37) {
                binding.btn.text = "一键结算"
                binding.btn.isEnabled = true
            } else if (total < 37 && total > 0) {
                binding.btn.text = "还差${String.format("%.2f", (37 - total))}元去凑单"
                binding.btn.isEnabled = false
            }



            // Checks out the cart quantity of this product at takeAwayPrice, with line total
            // takeAwayPrice × inCartCount. Because the button is disabled below 37, this runs only
            // in an enabled state.
            binding.btn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ConfirmActivity.start(
                        this@GoodDetailActivity, ArrayList<CreateOrderGoodReq>().apply {
                            add(
                                CreateOrderGoodReq(
                                    entity.id,
                                    entity.category.toInt(),
                                    entity.format,
                                    entity.takeAwayPrice,
                                    if (entity.activityGoodsVoList.isNullOrEmpty()) 0 else entity.activityGoodsVoList.first().activityId,
                                    entity.inCartCount,
                                    entity.takeAwayPrice.times(entity.inCartCount),
                                    BindingTool.imgUrlsTakeFirst(entity.annex),
                                    entity.name
                                )
                            )
                        }
                    )
                }
            })


            // mapData holds a JSON array. The TypeToken keeps the generic List<MapData> type for
            // Gson, and malformed JSON makes Gson throw.
            val mapData = entity.mapData
            if (mapData != null) {
                binding.llAttr.removeAllViews()
                val listType = object : TypeToken<List<MapData>>() {}.type
                val attrs = Gson().fromJson<List<MapData>>(mapData, listType)
                attrs.forEach {
                    // Each attribute gets its own bound row: full width, wrap height, 10 dp side
                    // margins and a 15 dp bottom margin.
                    ItemAttrLayoutBinding.inflate(layoutInflater).apply {
                        model = it
                        binding.llAttr.addView(
                            root,
                            LinearLayoutCompat.LayoutParams(-1, -2).apply {
                                setMargins(10.dp.toInt(), 0, 10.dp.toInt(), 15.dp.toInt())
                            })
                    }
                }
            }
            binding.llContainer.removeAllViews()
            // description is treated as comma-separated image addresses. Example: "a.jpg,b.jpg"
            // adds two stacked images. adjustViewBounds lets each image's height follow its aspect
            // ratio at full width.
            if (entity.description.contains(",")) {
                entity.description.split(",").forEach {
                    binding.llContainer.addView(
                        ImageView(this).apply {
                            adjustViewBounds = true
                            display(it)
                        }, LinearLayoutCompat.LayoutParams(-1, -2))
                }
            } else {
                binding.llContainer.addView(
                    ImageView(this).apply {
                        adjustViewBounds = true
                        display(entity.description)
                    }, LinearLayoutCompat.LayoutParams(-1, -2))
            }

            // This runs after the cart total check above; a branch that matches here replaces that
            // button state. tvNum must hold a plain integer, because toInt throws on anything
            // else. For example, 3 × 12.5 = 37.5 gives "立即购买".
            val buyPrice = (entity.takeAwayPrice.times(binding.tvNum.text.toString().toInt()))
            Log.i("awdwaddadadad", "" + buyPrice)
            if (BindingTool.fmt2f(buyPrice).equals("0.00")) {
                binding.btn.text = "满37起送"
                binding.btn.isEnabled = false
            } else if (BindingTool.fmt2f(buyPrice).toDouble() >= 37) {
                binding.btn.text = "立即购买"
                binding.btn.isEnabled = true
            } else if (buyPrice < 37 && buyPrice > 0) {
                binding.btn.text = "还差${String.format("%.2f", (37 - buyPrice))}元去凑单"
                binding.btn.isEnabled = false
            }
        }

        goodViewModel.loadStateLiveData.observe(this) { loadState ->
            when (loadState) {
                LoadState.LOADING -> {
                    // The image goes into the skeleton's iv view. If currentView or that view is
                    // null, no request is made.
                    skeletonScreen.currentView()?.findViewById<ImageView>(R.id.iv)?.run {
                        val image = BindingTool.imgUrlsTakeFirst(annex)
                        this.context.imageLoader.enqueue(
                            ImageRequest.Builder(context)
                                .data(image)
                                .target(this)
                                .listener(object : ImageRequest.Listener {
                                    override fun onSuccess(
                                        request: ImageRequest,
                                        result: SuccessResult
                                    ) {
                                        supportStartPostponedEnterTransition()
                                    }

                                    override fun onError(
                                        request: ImageRequest,
                                        result: ErrorResult
                                    ) {
                                        supportStartPostponedEnterTransition()
                                    }
                                })
                                .build()
                        )
                    }
                }

                LoadState.SUCCESS -> {
                    // The skeleton stays up for 500 ms after success before it is hidden.
                    handler.postDelayed({
                        skeletonScreen.hide()
                    }, 500)
                }

                else -> {}
            }
        }
        // Each new cart list resets the badge to the summed item counts.
        cartViewModel.liveData.observe(this) {
            showBadgeNum(it)
        }

        // A cart change reloads the cart list, which feeds the badge through liveData. It also
        // reloads the detail, which re-runs the detail observer and its button checks.
        cartViewModel.cartNumberChangedLiveData.observe(this) {
            if (it == true) {
                cartViewModel.cartList()
                goodViewModel.getDetail(goodId)
            }
        }
        // Both view models report login state. A false value from either one opens LoginActivity.
        cartViewModel.loginLiveData.observe(this) {
            if (!it) {
                LoginActivity.start(this)
            }
        }
        goodViewModel.loginLiveData.observe(this) {
            if (!it) {
                LoginActivity.start(this)
            }
        }
        // count is shared by every inner observer, and only the value 1 submits. So just the first
        // PagingData to reach any inner observer goes to the adapter, and later emissions only
        // increase count. Each user emission registers one more observer on the result of
        // guessLike().
        var count = 1
        DbHelper.queryLiveUser().observe(this) {
            cartViewModel.guessLike().observe(this) {
                if (count == 1) {
                    guessLikeAdapter.submitData(lifecycle, it ?: PagingData.empty())
                }
                count++
            }
        }
    }

    /**
     * Sums count over all cart goods with summingInt. Example: counts 2 and 3 give a badge of 5,
     * and an empty list gives 0.
     */
    private fun showBadgeNum(goods: List<CartGoodEntity>?) {
        val cartCount = goods?.stream()?.collect(Collectors.summingInt { entity: CartGoodEntity -> entity.count })
        badge.setBadgeNumber(cartCount!!)
    }

    /**
     * The two extra keys are shared by both launchers and initData.
     */
    companion object {
        private const val GOOD_ID = "good_id"
        private const val ANNEX = "annex"
        /**
         * Starts the page with no transition options, so no shared element is animated.
         */
        fun startDetail(context: Context, goodId: Int, annex: String) {
            context.startActivity(
                Intent(
                    context,
                    GoodDetailActivity::class.java
                ).putExtra(GOOD_ID, goodId).putExtra(ANNEX, annex)
            )
        }

        /**
         * Shares the given view under the name "sharedView". The launched page postpones its enter
         * transition in initView until the skeleton image request succeeds or fails.
         */
        fun startDetail(context: AppCompatActivity, view: View, goodId: Int, annex: String) {
            context.startActivity(
                Intent(
                    context,
                    GoodDetailActivity::class.java
                ).putExtra(GOOD_ID, goodId).putExtra(ANNEX, annex),
                ActivityOptions.makeSceneTransitionAnimation(
                    context,
                    view,
                    "sharedView"
                ).toBundle()
            )
        }

    }
}
