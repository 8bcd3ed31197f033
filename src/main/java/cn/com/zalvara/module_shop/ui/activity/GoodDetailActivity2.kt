/*
 * Shows one product's detail screen, with a paged list of suggested goods beneath it and a
 * checkout button at the bottom. initView puts a header adapter, a title adapter and the paged
 * suggestion adapter into one RecyclerView through a ConcatAdapter. It also adds pull-to-refresh
 * and makes the title bar's white background fade in as the list scrolls. initConfig gives both
 * view models to the data binding. initData reads the good id from the intent, requests the detail
 * and observes the view models. Detail, cart and login emissions update the header, the checkout
 * button, the cart badge and the skeleton, or open the login screen.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.ktx.withLoadMore
import cn.com.zalvara.lib_common.ktx.withRefresh
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.utils.DisplayUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityGoodDetail2Binding
import cn.com.zalvara.module_shop.net.CartGoodEntity
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.adapter.GoodDetailAdapter
import cn.com.zalvara.module_shop.ui.adapter.GuessLikeAdapter
import cn.com.zalvara.module_shop.ui.adapter.GuessLikeTitleAdapter
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel
import cn.com.zalvara.module_shop.utils.BindingTool
import cn.com.zalvara.module_shop.widget.MyGridSpaceItemDecoration
import com.ethanhua.skeleton.Skeleton
import java.util.stream.Collectors
import org.koin.androidx.viewmodel.ext.android.viewModel
import q.rorbin.badgeview.QBadgeView

class GoodDetailActivity2 : BaseActivity<ActivityGoodDetail2Binding>() {


    /**
     * Both launchers put the id and annex into the intent under GOOD_ID and ANNEX. initData reads
     * the id back and uses -1 when it is absent.
     */
    companion object {
        const val COLUMN_SINGLE = 1
        const val COLUMN_DOUBLE = 2

        private const val ANNEX = "annex"
        private const val GOOD_ID = "good_id"

        fun startDetail(context: Context, id: Int, annex: String) {
            context.startActivity(
                Intent(
                    context, GoodDetailActivity2::class.java
                ).putExtra(GOOD_ID, id).putExtra(ANNEX, annex)
            )
        }

        fun startDetail(context: AppCompatActivity, view: View, id: Int, annex: String) {
            context.startActivity(
                Intent(
                    context, GoodDetailActivity2::class.java
                ).putExtra(GOOD_ID, id).putExtra(ANNEX, annex)
            )
        }

    }


    private val goodViewModel by viewModel<GoodDetailViewModel>()
    private val cartViewModel by viewModel<CartViewModel>()

    /**
     * Skeleton.bind(...).show() runs on the first access of this lazy value, so the first LOADING
     * emission both creates and shows the skeleton.
     */
    private val skeletonScreen by lazy {
        Skeleton.bind(binding.flContainer)
            .shimmer(false)
            .load(R.layout.skeleton_good_detail_layout)
            .show()
    }

    private val badge by lazy {
        QBadgeView(this).bindTarget(binding.btnCart)
            .setBadgeBackgroundColor(
                ContextCompat.getColor(this, cn.com.zalvara.lib_common.R.color.light_green)
            )
            .setShowShadow(false)
            .setGravityOffset(10f, 3f, true)
            .setBadgeTextSize(8f, true)
            .setBadgePadding(4f, true)
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .setExactMode(true)
    }

    /**
     * The header adapter shares both view models with this screen, and initData refreshes its
     * first position on each detail emission.
     */
    private val headerAdapter by lazy { GoodDetailAdapter(cartViewModel, goodViewModel, this) }
    private val titleAdapter by lazy { GuessLikeTitleAdapter(COLUMN_DOUBLE) }
    /**
     * Tapping a suggested good opens another detail screen of this same class for that entity's id
     * and annex.
     */
    val guessLikeAdapter by lazy {
        GuessLikeAdapter({ _, entity, v ->
            startDetail(
                this,
                v,
                entity.id,
                entity.annex
            )
        }, true)
    }


    override fun initView() {
        super.initView()
        // The title bar is pushed below the status bar, and its background starts as fully
        // transparent white, so the scroll listener below only has to raise the alpha.
        binding.viewTitle!!.flTitle.paddingTopStatusBarHeight()
        binding.viewTitle!!.flTitle.setBackgroundResource(0)
        binding.viewTitle!!.flTitle.setBackgroundColor(Color.argb(0, 255, 255, 255))

        binding.apply {
            recyclerView.apply {
                layoutManager = GridLayoutManager(this@GoodDetailActivity2, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Positions 0 and 1 span both grid columns. Every later position spans
                        // one, so those items sit two to a row.
                        override fun getSpanSize(position: Int): Int = when (position) {
                            0, 1 -> COLUMN_DOUBLE
                            else -> COLUMN_SINGLE
                        }
                    }
                }
                addItemDecoration(
                    MyGridSpaceItemDecoration(
                        COLUMN_DOUBLE, 10.dp.toInt(), true
                    )
                )
                // With no item animator, notifyItemChanged(0) redraws the header without the
                // default change animation.
                itemAnimator = null

                //ConcatAdapter实际上还是可以追加刷新，加载更多效果的。
                adapter = ConcatAdapter(
                    headerAdapter,
                    titleAdapter,
                    guessLikeAdapter.also {
                        it.withRefresh(refreshLayout)
                        it.withLoadMore(refreshLayout)
                    }
                )

                refreshLayout.apply {
                    setOnRefreshListener {
                        // Paging's refresh() reloads the suggestions from the first page. retry()
                        // below re-requests only a load that failed.
                        guessLikeAdapter.refresh()
                    }
                    setOnLoadMoreListener { guessLikeAdapter.retry() }


                }
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // totalDy holds the net scroll offset since this listener was attached:
                    // downward scrolling adds and upward scrolling subtracts.
                    var totalDy = 0

                    //前后颜色要渐变
                    val height = DisplayUtil.dp2px(360f)
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        totalDy += dy
                        val min = Math.min(totalDy, height)
                        // The alpha rises linearly until totalDy reaches height, then stays at
                        // 255. For example, if height were 1080 px, totalDy = 540 gives 540 * 255
                        // / 1080 = 127.5, drawn as alpha 127.
                        var titleAlpha = (Math.abs(min) * 255).toFloat() / height
                        binding.viewTitle!!.flTitle.setBackgroundColor(
                            Color.argb(titleAlpha.toInt(), 255, 255, 255)
                        )
                    }
                })


            }


        }


    }

    override fun initConfig() {
        binding.viewModel = goodViewModel
        binding.cartViewModel = cartViewModel
    }

    override fun initData() {
        // If the extra is missing, -1 is passed on to getDetail and addGoodsClick.
        val goodId = intent.getIntExtra(GOOD_ID, -1)
        intent.getStringExtra(ANNEX)
        goodViewModel.getDetail(goodId)

        goodViewModel.liveData.observe(this) { data ->
            headerAdapter.notifyItemChanged(0);
            Log.i("awdwaddadadad", data!!.takeAwayPrice.toString() + "")
            Log.i("awdwaddadadad", data.inCartCount.toString() + "")
            // total is the in-cart count times the take-away price as a two-decimal string. For
            // example, 3 × 9.90 gives "29.70", so the button reads 还差7.30元去凑单 and stays disabled.
            // 4 × 9.90 gives "39.60", which is at least 37, so checkout is enabled.
            val total = BindingTool.fmt2f(data.inCartCount * data.takeAwayPrice)
            Log.i("awdwaddadadad", total.toString() + "")

            if (total == "0.00") {
                binding.btn.text = "满37起送"
                binding.btn.isEnabled = false
            } else if (total.toDouble() >= 37) {
                binding.btn.text = "一键结算"
                binding.btn.isEnabled = true

            } else if (total.toDouble() < 37 && total.toDouble() > 0) {
                binding.btn.text = "还差${String.format("%.2f", 37 - total.toDouble())}元去凑单"
                binding.btn.isEnabled = false
            }
            // The listener is set again on every emission, so a click always uses the newest
            // detail. It builds a one-item order whose activity id comes from the first activity
            // entry, or 0 when there is none.
            binding.btn.setOnClickListener {
                ConfirmActivity.start(
                    this, arrayListOf(
                        CreateOrderGoodReq(
                            data.id,
                            data.category.toInt(),
                            data.format,
                            data.takeAwayPrice,
                            if (data.activityGoodsVoList.isNullOrEmpty()) 0 else data.activityGoodsVoList.first().activityId,
                            data.inCartCount,
                            data.inCartCount * data.takeAwayPrice,
                            BindingTool.imgUrlsTakeFirst(data.annex),
                            data.name
                        )
                    )
                )
            }

        }


        //猜你喜欢
        var guessLike: LiveData<PagingData<GoodEntity>>? = null
        DbHelper.queryLiveUser().observe(this) {
            // The guess-like list is requested when the live user is emitted, and again on each
            // later emission, in place of the previous request's observer.
            guessLike?.removeObservers(this)
            guessLike = cartViewModel.guessLike()
            guessLike!!.observe(this) {
                // A null emission is submitted as empty paging data, which clears the list.
                guessLikeAdapter.submitData(lifecycle, it ?: PagingData.empty())
            }
        }
        // Only LOADING and SUCCESS change the skeleton, and every other state is ignored.
        goodViewModel.loadStateLiveData.observe(this) {
            when (it) {
                LoadState.LOADING -> {
                    // The first use creates the skeleton, which shows it until SUCCESS hides it.
                    skeletonScreen
                }

                LoadState.SUCCESS -> {
                    //骨架屏的隐藏，需要延迟一下
                    handler.postDelayed({
                        // If SUCCESS comes before any LOADING, this access creates and shows the
                        // skeleton first, and then hides it after the 500 ms delay.
                        skeletonScreen?.apply { hide() }
                    }, 500)

                }
                else -> {}
            }
        }

        // Each new cart list updates the badge on the cart button.
        cartViewModel.liveData.observe(this) {
            showBadgeNum(it)
        }



        //购物车数量变化
        cartViewModel.cartNumberChangedLiveData.observe(this) {
            // After a cart count change, both the cart list and this good's detail are fetched
            // again. This refreshes the badge, the header's count and the checkout button.
            if (it == true) {
                cartViewModel.cartList()
                //同时也要刷新一下商品的数量
                goodViewModel.getDetail(goodId)
            }
        }

        cartViewModel.loginLiveData.observe(this) {
            // A false value from either view model's login data opens the login screen.
            if (!it) {
                //需要重新登录,跳转至登录页面
                LoginActivity.start(this)
            }

        }

        goodViewModel.loginLiveData.observe(this) {
            if (!it) {
                //需要重新登录,跳转至登录页面
                LoginActivity.start(this)
            }
        }
        // This call runs once for each initData call, after all the observers are registered.
        goodViewModel.addGoodsClick(goodId)
    }

    private fun showBadgeNum(data: List<CartGoodEntity>?) {
        // The counts of all cart entries are summed, and an empty list gives 0. A null list gives
        // a null sum, which the next line's !! rejects with an exception.
        val cartCount = data?.stream()?.collect(Collectors.summingInt { value: CartGoodEntity -> value.count })
        badge.setBadgeNumber(cartCount!!)
    }

}
