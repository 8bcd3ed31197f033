/*
 * Member tab screen that shows a membership offer, marks whether the user is already a member, and
 * places a membership order at the shown price. In initView it asks VIPViewModel for the offer and
 * for a membership check; the check result toggles the vip badge and stores a "VIP" flag in
 * SPUtils. initData binds the offer's two images and price, loads the user's addresses, builds the
 * order when the button is tapped, and listens for payment results on LiveDataBus. onHiddenChanged
 * runs the membership check again whenever the tab is shown.
 */
package cn.com.zalvara.module_shop.ui.fragment

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import cn.com.zalvara.lib_common.base.BaseFragment
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.event.PayEvent
import cn.com.zalvara.module_shop.databinding.FragmentMemberBinding
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderReq
import cn.com.zalvara.module_shop.net.VIPReq
import cn.com.zalvara.module_shop.ui.activity.VIPActivity
import cn.com.zalvara.module_shop.ui.activity.WebViewActivity
import cn.com.zalvara.module_shop.ui.vm.AddressViewModel
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.CreateOrderViewModel
import cn.com.zalvara.module_shop.ui.vm.VIPViewModel
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.example.lib_navannotation.FragmentDestination
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

@FragmentDestination(pageUrl = "main/tabs/member", asStarter = false)
class MemberFragment : BaseFragment<FragmentMemberBinding>() {

    override fun initView() {
        super.initView()
        viewModel.getVIP()
        // The check runs only when a logged-in user with a phone number exists.
        DbHelper.queryUser()?.phoneNumber?.let { viewModel.getJudge(DbHelper.queryUser()!!.phoneNumber.toString()) }
        // A result of 1 shows the badge and stores true, 0 hides it and stores false; any other
        // value leaves both the badge and the stored flag unchanged.
        viewModel.judgeData.observeKt { t ->
            if(t==1){
                binding.vip.visibility = View.VISIBLE
                SPUtils.getInstance().put("VIP",true)
            }else if(t==0){
                binding.vip.visibility = View.GONE
                SPUtils.getInstance().put("VIP",false)

            }
            
        }
    }

    private val viewModel: VIPViewModel by viewModel()
    private val  cartViewModel : CartViewModel by viewModel()
    private val createOrderViewModel: CreateOrderViewModel by viewModel()
    private  val addressViewModel :AddressViewModel by viewModel()
    companion object {
        // This opens VIPActivity, not this fragment.
        fun start(context: Context) {
            context.startActivity(Intent(context, VIPActivity::class.java))
        }
    }


    override fun initData() {
        super.initData()
        // The price shown here is later spliced into the order JSON, so an order uses whatever
        // price was last displayed.
        viewModel.vipData.observeKt { t: VIPReq? ->
            Glide.with(this)
                .load(t!!.picPath1)
                .into(binding.banner)
            Glide.with(this)
                .load(t.picPath2)
                .into(binding.banner1)
            binding.price.text = t.price.toString()
        }
        // With no logged-in user, addresses are requested for id 0.
        addressViewModel.getAddressList(DbHelper.queryUser()?.id ?: 0)
        binding.btn.setOnClickListener {
            val currentDateTime = LocalDateTime.now()
            println("当前时间：$currentDateTime")
            // Single membership item ordered at the displayed price
            val json =
                "[{\"activity_id\":0,\"category\":1,\"count\":1,\"format\":\"30\",\"good_name\":\"会员\",\"goods_id\":395,\"icon\":\"https://app.shop.example/profile/upload/2024/03/01/20240301144859A004.jpg\",\"total_amount\":${binding.price.text},\"unit_price\":${binding.price.text}}]"
            // The price text goes into the JSON unquoted, so it must read as a JSON number; a
            // price of 99.0 gives total_amount 99.0 and unit_price 99.0 for one item.
            val goodsList = Gson().fromJson<List<CreateOrderGoodReq>>(
                json,
                object : TypeToken<ArrayList<CreateOrderGoodReq>>() {}.type
            )
            goodsList.let {
                // The user id falls back to 0 when no user is stored, and the timestamp is the
                // ISO-style text of LocalDateTime.
                createOrderViewModel.orderCreate(
                    CreateOrderReq(DbHelper.queryUser()?.id ?: 0, 59, currentDateTime.toString(), "会员", goodsList)
                )
            }
        }
        binding.vipfuwu.setOnClickListener {
            Log.i("awdawdawdawdwa","wwwwwwwwwwwwwwwwwwww")
            val intent=
                Intent(activity, WebViewActivity::class.java)
            intent.putExtra("DocType",DocType.VipFuWu.type)
            // The page opens only while the fragment is attached to an activity.
            activity?.let { host -> host.startActivity(intent) }

        }
        // Tied to viewLifecycleOwner, so it stops with the view; errCode 0 shows the badge,
        // anything else hides it, but the "VIP" flag in SPUtils is not updated here.
        LiveDataBus.with<PayEvent>("PayEvent").observerSticky(
            viewLifecycleOwner,
            false,
            Observer<PayEvent> { payEvent ->
                if(payEvent.errCode==0)
                {
                    binding.vip.visibility=View.VISIBLE

                }else
                {
                    binding.vip.visibility=View.GONE
                }

            })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            DbHelper.queryUser()?.phoneNumber?.let { viewModel.getJudge(DbHelper.queryUser()!!.phoneNumber.toString()) }
        }
    }


}
