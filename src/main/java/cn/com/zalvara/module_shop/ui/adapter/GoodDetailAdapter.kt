/*
 * Builds the one header row of a goods detail screen from the goods in GoodDetailViewModel's
 * liveData. It also opens a spec popup where the user picks a SKU, a remark and a quantity, then
 * adds to the cart or goes on to order confirmation. The adapter reports one item, so bind runs
 * for one ViewHolder, whose binding gets both view models as data-binding variables. Each
 * spec-button click builds a popup, connects SkuAdapter and SkuRemarksAdapter selections to state
 * local to that click, and rechecks the total against 37 on every change. The adapter-level vip1
 * flag gates both the cart and the checkout buttons.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.utils.display
import cn.com.zalvara.module_shop.BR
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.HeaderGoodDetailLayoutBinding
import cn.com.zalvara.module_shop.databinding.ItemAttrLayoutBinding
import cn.com.zalvara.module_shop.databinding.PopupBinding
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.MapData
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.activity.LoginActivity
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel
import cn.com.zalvara.module_shop.utils.BindingTool
import cn.com.zalvara.module_shop.utils.PopupWindowUtil

import com.bumptech.glide.Glide
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The activity is the context for the popup, Glide and the layout managers, and it launches
 * LoginActivity and ConfirmActivity; cartViewModel receives cart additions and viewModel supplies
 * the goods.
 */
class GoodDetailAdapter(
    val cartViewModel: CartViewModel,
    val viewModel: GoodDetailViewModel,
    val activity:Activity

) : RecyclerView.Adapter<GoodDetailAdapter.ViewHolder>() {

    /**
     * Declared inner so bind can reach the adapter's constructor properties and the shared vip1
     * flag.
     */
    inner class ViewHolder(val binding: HeaderGoodDetailLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads liveData.value once per bind and does not observe it, so views built here change
         * only when the row is bound again. When the value is null, only the two binding variables
         * are set, and no listeners, attribute rows or images are added.
         */
        fun bind() {
            binding.setVariable(BR.cartViewModel, cartViewModel)
            binding.setVariable(BR.viewModel, viewModel)
            val goods = viewModel.liveData.value
            //初始化规格数据

            if (goods != null) {
                // With no SKUs the spec button is hidden, so the popup below, which reads skus[0],
                // cannot be opened from this row.
                if(goods.goodsSkus==null){
                    binding.btnSpeci.visibility=View.GONE
                }else{
                    binding.btnSpeci.visibility=View.VISIBLE

                }
                // Every click builds a new popup. `count`, `price`, `remarkIndex` and `skuIndex` are
                // locals of this click, so each opening starts at quantity 0 with the first SKU
                // and the first remark.
                binding.btnSpeci.setOnClickListener {
                    // Anchored on the clicked button; every view used below is reached through
                    // popup.dataBinding of R.layout.popup.
                    val popup = PopupWindowUtil<PopupBinding>(activity, it, R.layout.popup)
                    Glide.with(activity).load(goods.annex).into(popup.dataBinding.banner)
                    popup.dataBinding.tvName.text = goods.name
                    popup.dataBinding.wendu.text = "选温度"
                    popup.dataBinding.pifa.text = "选批发"
                    popup.dataBinding.count.text = "数量"
                    // The button starts disabled with the minimum-order text because the quantity
                    // starts at 0, which gives a total of 0.0.
                    popup.dataBinding.btn.text = "满37起送"
                    popup.dataBinding.btn.isEnabled = false
                    // The lists are fresh copies, so dropping the leading remark below changes
                    // only the copy and leaves goods.goodsSkuRemarks as it was.
                    var remarks = ArrayList<GoodEntity.GoodsSkuRemarks>()
                    var skus = ArrayList<GoodEntity.GoodsSkus>()
                    remarks.addAll(goods.goodsSkuRemarks)
                    skus.addAll(goods.goodsSkus)
                    var remarkIndex = 0
                    var skuIndex = 0
                    val skuAdapter = SkuAdapter()
                    popup.dataBinding.recycler1.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    popup.dataBinding.recycler1.adapter = skuAdapter
                    skuAdapter.setList(skus)
                    // Tested on the goods' own list, so an empty remark list hides both the
                    // temperature label and the remark row.
                    if (goods.goodsSkuRemarks.size == 0) {
                        popup.dataBinding.wendu.visibility = View.GONE
                        popup.dataBinding.recycler.visibility = View.GONE
                    } else {
                        // A leading remark named "选温度" is dropped before the list reaches the
                        // adapter, because the `wendu` label already shows that text. Positions
                        // reported by `remarkAdapter` refer to `remarks` after this removal.
                        if (remarks.get(0).remarkName == "选温度") {
                            remarks.remove(remarks.get(0))
                        }
                        val remarkAdapter = SkuRemarksAdapter()
                        popup.dataBinding.recycler.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                        popup.dataBinding.recycler.adapter = remarkAdapter
                        remarkAdapter.setList(remarks)
                        // The selection index is written into this click's remarkIndex, which the
                        // cart and checkout handlers read later.
                        remarkAdapter.setOnPlayClickListener(object :
                            SkuRemarksAdapter.OnPlayClickListener {
                            override fun onItemClick(position: Int) {
                                // `remarkIndex` stays 0 until a remark is tapped.
                                remarkIndex = position
                            }
                        })
                    }
                    // Both values live only as long as this popup; reopening starts from 0 and 0.0
                    // again.
                    var count = 0
                    var price = 0.0

                    // The total is priced at the first SKU until another SKU is tapped, so +/-
                    // before any selection uses `skus[0].salePrice`, and `vip1` is judged for that
                    // SKU.
                    price = skus.get(0).salePrice
                    // vip1 is true when the first SKU's name lacks "会员", or when the "VIP" flag
                    // from SPUtils is true.
                    vip1 = !skus.get(0).skuName.contains("会员") || SPUtils.getInstance().getBoolean("VIP")
                    // Picking a SKU recomputes the total with the current count. For example, 3 ×
                    // 12.5 = 37.5 is at least 37 and enables "一键结算". At 2 × 12.5 = 25 the button
                    // reads "还差12.00元去凑单" and stays disabled.
                    skuAdapter.setOnPlayClickListener(object : SkuAdapter.OnPlayClickListener {
                        // Selecting a SKU keeps the count but changes the unit price, so the total
                        // and the button are recomputed here exactly as in the +/- handlers.
                        override fun onItemClick(position: Int) {
                            skuIndex = position
                            price = skus.get(skuIndex).salePrice
                            Log.i("awdwaddadadad", "" + count * price)
                            popup.dataBinding.num.text = count.toString()

                            // count * price is exactly 0.0 when the count is 0, so the direct
                            // double comparison catches the starting state.
                            if ((count * price) == 0.0) {
                                popup.dataBinding.btn.text = "满37起送"
                                popup.dataBinding.btn.isEnabled = false
                            } else if ((count * price) >= 37) {
                                popup.dataBinding.btn.text = "一键结算"
                                popup.dataBinding.btn.isEnabled = true
                            } else if ((count * price) < 37 && (count * price) > 0) {
                                popup.dataBinding.btn.text =
                                    "还差" + String.format("%.2f", 37 - (count * price)) + "元去凑单"
                                popup.dataBinding.btn.isEnabled = false
                            }
                            // A member-only SKU shows the warning on every tap while the VIP flag
                            // is false, and any other SKU sets vip1 back to true.
                            if (skus.get(skuIndex).skuName.contains("会员")) {
                                if (!SPUtils.getInstance().getBoolean("VIP")) {
                                    ToastUtil.showWarning("此商品需开通会员")
                                    vip1 = false
                                } else {
                                    vip1 = true
                                }
                            } else {
                                vip1 = true
                            }
                        }
                    })
                    // Tapping minus at 0 does nothing, so the count never goes below 0 and the
                    // total never turns negative.
                    popup.dataBinding.jian.setOnClickListener {
                        if (count > 0) {
                            count--
                            Log.i("awdwaddadadad", "" + count * price)
                            popup.dataBinding.num.text = count.toString()
                            if ((count * price) == 0.0) {
                                popup.dataBinding.btn.text = "满37起送"
                                popup.dataBinding.btn.isEnabled = false
                            } else if ((count * price) >= 37) {
                                popup.dataBinding.btn.text = "一键结算"
                                popup.dataBinding.btn.isEnabled = true
                            } else if ((count * price) < 37 && (count * price) > 0) {
                                popup.dataBinding.btn.text =
                                    "还差" + String.format("%.2f", 37 - (count * price)) + "元去凑单"
                                popup.dataBinding.btn.isEnabled = false
                            }
                        }
                    }
                    // There is no upper limit. With salePrice 12.5, going from 0 to 1 gives 12.5,
                    // and the button reads "还差24.50元去凑单"; the third tap reaches 37.5 and enables
                    // checkout.
                    popup.dataBinding.add.setOnClickListener {
                        count++
                        Log.i("awdwaddadadad", "" + count * price)
                        popup.dataBinding.num.text = count.toString()
                        if ((count * price) == 0.0) {
                            popup.dataBinding.btn.text = "满37起送"
                            popup.dataBinding.btn.isEnabled = false
                        } else if ((count * price) >= 37) {
                            popup.dataBinding.btn.text = "一键结算"
                            popup.dataBinding.btn.isEnabled = true
                        } else if ((count * price) < 37 && (count * price) > 0) {
                            popup.dataBinding.btn.text =
                                "还差" + String.format("%.2f", 37 - (count * price)) + "元去凑单"
                            popup.dataBinding.btn.isEnabled = false
                        }
                    }
                    // Passes the current count with indices, not item objects. skuIndex lines up
                    // with goods.goodsSkus because skus copies that whole list. After adding, the
                    // popup closes; while vip1 is false, a warning is shown and the popup stays
                    // open.
                    popup.dataBinding.btnCart.setOnClickListener {
                        if (vip1) {
                            cartViewModel.addToCartV2(
                                goods, count,
                                skuIndex,
                                remarkIndex
                            )
                            popup.dismiss()
                        } else {
                            ToastUtil.showWarning("此商品需开通会员")
                        }
                    }
                    // The button is enabled only when the total is at least 37. Even then,
                    // checkout first needs vip1, then a user from DbHelper.queryUser(). Without a
                    // user, LoginActivity opens, the method returns early and the popup stays
                    // open.
                    popup.dataBinding.btn.setOnClickListener {
                        if (vip1) {
                            if (DbHelper.queryUser() == null) {
                                LoginActivity.start(activity)
                                return@setOnClickListener
                            }
                            // The order total is the count times the price of the selected SKU, or
                            // of the first SKU when none was tapped.
                            val num=count * price
                            // Goods without SKUs are sent as a CreateOrderGoodReq priced by
                            // goods.unitPrice; the activity id is 0 when there is no activity list
                            // or it is empty.
                            if (goods.goodsSkus==null){
                                val arr = ArrayList<CreateOrderGoodReq>()
                                arr.add(
                                    CreateOrderGoodReq(
                                        goods.id,
                                        goods.category.toInt(),
                                        goods.format,
                                        goods.unitPrice,
                                        if(goods.activityGoodsVoList==null||goods.activityGoodsVoList.isEmpty()) 0 else goods.activityGoodsVoList.get(0).activityId,
                                        count,
                                        num,
                                        BindingTool.imgUrlsTakeFirst(goods.annex),
                                        goods.name
                                    )
                                )
                                ConfirmActivity.start(activity,arr)
                            }else{
                                // The SKU id and sale price come from goods.goodsSkus at skuIndex.
                                // The remark is the remarkName at remarkIndex in
                                // goods.shownRemarks, or an empty string when the goods have no
                                // remarks or that index is out of range.
                                val arr = ArrayList<CreateOrderGoodReqV2>()
                                arr.add(
                                    CreateOrderGoodReqV2(
                                        goods.id,
                                        goods.category.toInt(),
                                        goods.format,
                                        goods.goodsSkus.get(skuIndex).id,
                                        if(goods.goodsSkuRemarks==null||goods.goodsSkuRemarks.isEmpty()) "" else (goods.shownRemarks.getOrNull(remarkIndex)?.remarkName ?: ""),
                                        goods.goodsSkus.get(skuIndex).salePrice,
                                        if(goods.activityGoodsVoList==null||goods.activityGoodsVoList.isEmpty()) 0 else goods.activityGoodsVoList.get(0).activityId,
                                        count,
                                        num,
                                        BindingTool.imgUrlsTakeFirst(goods.annex),
                                        goods.name))
                                // Unlike the other branch, this start call passes 2 as a third
                                // argument along with the single-entry list.
                                ConfirmActivity.start(activity,arr,2)
                            }
                        } else {
                            ToastUtil.showWarning("此商品需开通会员")
                        }
                    }
                    // Dismissing drops this click's count and selections; nothing is saved until
                    // the next opening.
                    popup.dataBinding.close.setOnClickListener {
                        popup.dismiss()
                    }
                }
                // mapData holds a JSON array of MapData. The container is cleared first so that a
                // second bind does not stack duplicate attribute rows.
                if(goods.mapData!=null){
                    binding.llAttr.removeAllViews()
                    // The anonymous TypeToken subclass gives Gson the full List<MapData> type, so
                    // each element is parsed as MapData.
                    val list: List<MapData> = Gson().fromJson(goods.mapData, object : TypeToken<List<MapData>>() {}.type)
                    for(data in list){
                        val attrBinding=ItemAttrLayoutBinding.inflate(LayoutInflater.from(binding.root.context))
                        attrBinding.model=data
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each attribute row fills
                        // the width with 10dp side margins and a 15dp bottom margin.
                        binding.llAttr.addView(attrBinding.root,LinearLayoutCompat.LayoutParams(-1,-2).apply {
                            setMargins(10.dp.toInt(),0,10.dp.toInt(),15.dp.toInt())
                        })
                    }
                }
                // Cleared for the same reason. `description` is either one image reference or a
                // comma-separated list of them. Each one gets a full-width ImageView whose attrBinding
                // follows the image through `adjustViewBounds`.
                binding.llContainer.removeAllViews()
                // Both branches add the same kind of view: the split path adds one image per
                // comma-separated entry, and the else path adds the whole string as a single
                // image.
                if(goods.description.contains(",")){
                    val images=goods.description.split(",")
                    for(s in images){
                        val imageView=ImageView(binding.root.context)
                        // With full width and wrapped height, adjustViewBounds lets each image's
                        // height follow its aspect ratio, so the images stack at their natural
                        // proportions.
                        imageView.adjustViewBounds=true
                        imageView.display(s)
                        binding.llContainer.addView(imageView,
                            LinearLayoutCompat.LayoutParams(-1,-2)
                        )
                    }
                }else{
                    val imageView=ImageView(binding.root.context)
                    imageView.adjustViewBounds=true
                    imageView.display(goods.description)
                    binding.llContainer.addView(imageView,
                        LinearLayoutCompat.LayoutParams(-1,-2)
                    )
                }
            }
        }
    }

    /**
     * Shared by every popup this adapter opens. Each opening sets it for the first SKU, and tapping
     * a SKU sets it for that SKU.
     */
    internal var vip1=true

    /**
     * The header is inflated against the parent for layout params but not attached, because
     * RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        HeaderGoodDetailLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
    )

    /**
     * The position is ignored; the single row always shows the current goods.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The adapter always has exactly one row, the goods header.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
