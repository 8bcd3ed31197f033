/*
 * Shows a membership offer and places an order for it. initView asks VIPViewModel for the offer,
 * and initData observes the result to fill two banner images and the price. initData also loads
 * the current user's address list. The button then builds a CreateOrderReq from the stored user,
 * the current address, the current time and a fixed goods list, and passes it to
 * CreateOrderViewModel.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.databinding.ActivityVipactivityBinding
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderReq
import cn.com.zalvara.module_shop.net.VIPReq
import cn.com.zalvara.module_shop.ui.vm.AddressViewModel
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.CreateOrderViewModel
import cn.com.zalvara.module_shop.ui.vm.VIPViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.LocalDateTime

class VIPActivity : BaseActivity<ActivityVipactivityBinding>() {

    private val viewModel: VIPViewModel by viewModel()
    private val cartViewModel : CartViewModel by viewModel()
    private val createOrderViewModel : CreateOrderViewModel by viewModel()
    private val addressViewModel : AddressViewModel by viewModel()

    companion object {
        // Launches the screen with no extras, so everything it shows is loaded by the view models.
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    VIPActivity::class.java
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        // The reply reaches the screen through vipData, which initData observes; LiveData delivers
        // the latest value to an observer whenever it is added.
        viewModel.getVIP()
    }

    /**
     * LocalDateTime is part of java.time, which needs API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        super.initData()
        binding.vip.visibility = View.GONE
        viewModel.vipData.observe(this@VIPActivity){
            // The non-null assertion means a null emission on vipData throws.
            Glide.with(this).load(it!!.picPath1).into(binding.banner)
            Glide.with(this).load(it.picPath2).into(binding.banner1)
            binding.price.text = it.price.toString()
            Log.i("awdaawdadwd","$it")
        }

        val user = DbHelper.queryUser()
        // Falls back to id 0 when no user is stored locally.
        addressViewModel.getAddressList(user?.id ?: 0)
        addressViewModel.loadLiveData.observe(this@VIPActivity){
        }

        binding.btn.setOnClickListener {
            // toString gives ISO-8601 local date-time text, which is sent as the order time.
            val instantNow = LocalDateTime.now()
            System.out.println("当前时间：$instantNow")
            val user = DbHelper.queryUser()
            // The membership order is placed with a fixed goods entry
            val goodString = "[{\"activity_id\":0,\"category\":1,\"count\":1,\"format\":\"880g/瓶\",\"good_name\":\"真心山楂罐头880g/瓶\",\"goods_id\":166,\"icon\":\"https://app.shop.example/profile/upload/2023/12/05/20231205094305A012.jpg\",\"total_amount\":0.00,\"unit_price\":0.00}]"


            // The TypeToken keeps the generic list type, which is erased at runtime, so Gson
            // builds CreateOrderGoodReq items.
            val goodsReq =
                Gson().fromJson<ArrayList<CreateOrderGoodReq>>(
                    goodString,
                    object : TypeToken<ArrayList<CreateOrderGoodReq>>() {}.type
                )
            val req = CreateOrderReq(
                user?.id ?: 0,
                addressViewModel.currAddressLiveData.value?.id ?: 0,
                instantNow.toString(),
                "会员",
                goodsReq
            )
            createOrderViewModel.orderCreate(req)
        }
        createOrderViewModel.resultLiveData.observe(this@VIPActivity) {

        }





    }
}
