/*
 * Shows an order-confirmation screen for a goods list passed in the Intent, with three
 * delivery-time slots, address choice, a remark and order submission. The start overloads store
 * the list and a list type, which initView and reloadData read to pick an adapter and a totals
 * request. initData starts the requests, then observes the view models: address load states drive
 * the loading, error and content views on flContainer, and a payment event opens a result screen,
 * posts a cart refresh and closes this flow. Without location permission, and if no city was
 * picked by hand before, a dialog offers a manual city picker whose choice is saved to SpUtil.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.load.ErrorCallBack
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.load.LoadingCallBack
import cn.com.zalvara.lib_common.utils.ActivityStack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.event.PayEvent
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityConfirmBinding
import cn.com.zalvara.module_shop.databinding.ItemDeliveryTimeFooterLayoutBinding
import cn.com.zalvara.module_shop.event.CartRefreshEvent
import cn.com.zalvara.module_shop.net.AddressEntity
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.CreateOrderReq
import cn.com.zalvara.module_shop.ui.adapter.ConfirmGoodAdapter
import cn.com.zalvara.module_shop.ui.adapter.ConfirmGoodV2Adapter
import cn.com.zalvara.module_shop.ui.adapter.DeliveryTimeAdapter
import cn.com.zalvara.module_shop.ui.popup.DeliveryTimePopup
import cn.com.zalvara.module_shop.ui.popup.InputPopup
import cn.com.zalvara.module_shop.ui.vm.AddressViewModel
import cn.com.zalvara.module_shop.ui.vm.CreateOrderViewModel
import cn.com.zalvara.module_shop.utils.DeliveryTimeGenerator
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.core.LoadSir
import com.lljjcoder.citypickerview.widget.CityPicker
import com.lxj.xpopup.XPopup
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is the click listener for the four views registered in initView and branches on the
 * view id in onClick.
 */
class ConfirmActivity : BaseActivity<ActivityConfirmBinding>(), View.OnClickListener {
    companion object {
        /**
         * Sent as true to the address list when it is opened from this screen.
         */
        private const val FROM_CONFIRM_ORDER = "from_confirm_order"
        /**
         * Key under which the chosen address comes back in onActivityResult.
         */
        private const val ADDRESS_ENTITY = "address_entity"
        /**
         * Passed to startActivityForResult and checked again in onActivityResult, so both sides
         * must use this same value.
         */
        const val ADDRESS_REQUEST_CODE = 200
        private const val LIST = "list"
        // The list type extra: 2 means the goods list holds CreateOrderGoodReqV2 items
        private const val PAY_TYPE = "pay_type"
        /**
         * The list type travels in the Intent, so a screen restored from it keeps its type; this
         * overload always sets it to 1.
         */
        fun start(context: Context, list: ArrayList<CreateOrderGoodReq>) {
            val intent = Intent(context, ConfirmActivity::class.java)
            intent.putExtra(PAY_TYPE, 1)
            val bundle = Bundle()
            bundle.putParcelableArrayList(LIST, list)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * The type is stored as given; initView and reloadData test only for 2, so any other value
         * is handled like 1.
         */
        fun start(context: Context, list: ArrayList<CreateOrderGoodReqV2>, type: Int) {
            val intent = Intent(context, ConfirmActivity::class.java)
            intent.putExtra(PAY_TYPE, type)
            val bundle = Bundle()
            bundle.putParcelableArrayList(LIST, list)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in startLocation and stays null until then.
     */
    var mLocationClient: AMapLocationClient? = null;
    private val viewModel by viewModel<CreateOrderViewModel>()
    private val addressViewModel by viewModel<AddressViewModel>()
    /**
     * subList(0, 3) needs the generator to return at least three slots, otherwise it throws
     * IndexOutOfBoundsException when the adapter is first used.
     */
    private val timeAdapter by lazy {
        DeliveryTimeAdapter(
            DeliveryTimeGenerator.generate().subList(0, 3)
        ).apply {
            // Keeps at most one slot selected: tapping position 1 leaves the flags as false, true,
            // false, and then all three rows are redrawn.
            setOnItemClickListener { _, _, position ->
                data.forEachIndexed { index, deliveryTime ->
                    deliveryTime.select = index == position
                }
                notifyItemRangeChanged(0, 3)
            }
            // Inflated against the list for layout params but not attached, because setFooterView
            // adds it.
            val view = ItemDeliveryTimeFooterLayoutBinding.inflate(
                layoutInflater, binding.recyclerView, false
            ).root
            view.setOnClickListener {
                XPopup.Builder(view.context)
                    .asCustom(
                        DeliveryTimePopup(view.context) { }
                    )
                    .show()
            }
            setFooterView(view)
        }
    }
    /**
     * Built lazily from the LIST extra, and the !! throws if that extra is missing; initView only
     * ever builds this adapter or goodV2Adapter, never both.
     */
    private val goodAdapter by lazy {
        ConfirmGoodAdapter(
            intent.getParcelableArrayListExtra(LIST)!!
        ) { _, _ -> }
    }
    private val goodV2Adapter by lazy {
        ConfirmGoodV2Adapter(
            intent.getParcelableArrayListExtra(LIST)!!
        ) { _, _ -> }
    }
    /**
     * Lazy, so the container is first wrapped when the address load state first arrives; the retry
     * action reruns reloadData.
     */
    private val loadService by lazy {
        LoadSir.Builder()
            .addCallback(LoadingCallBack())
            .addCallback(ErrorCallBack())
            .build()
            .register(binding.flContainer) { reloadData() }
    }
    /**
     * An empty decoration that adds no offsets and draws nothing.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {}

    /**
     * Requests the totals and the address list, at start and on the error view's retry; the
     * observers of initData stay as they are.
     */
    fun reloadData() {
        // A missing type extra defaults to 1, so only lists started with type 2 get the V2 totals
        // call.
        if (intent.getIntExtra(PAY_TYPE, 1) == 2) {
            viewModel.calcSendMoneyV2(intent.getParcelableArrayListExtra(LIST)!!)
        } else {
            viewModel.calcSendMoney(intent.getParcelableArrayListExtra(LIST)!!)
        }
        // Falls back to user id 0 when no user is stored.
        addressViewModel.getAddressList(DbHelper.queryUser()?.id ?: 0)
    }

    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.confirm_order))
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = timeAdapter
        // Uses the same type test as reloadData, so the list shown matches the list sent for
        // totals.
        if (intent.getIntExtra(PAY_TYPE, 1) == 2) {
            binding.recyclerViewGoods.adapter = goodV2Adapter
        } else {
            binding.recyclerViewGoods.adapter = goodAdapter
        }

        binding.llAddAddress.setOnClickListener(this)
        binding.clChooseAddress.setOnClickListener(this)
        binding.mb.setOnClickListener(this)
        binding.llExtra.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        binding.viewModel = viewModel
        binding.addressVM = addressViewModel
        // The totals and the address list are requested as a retry requests them.
        reloadData()
        // The result value is not read; each new totals result only redraws the three slot rows.
        viewModel.resultLiveData.observe(this) {
            timeAdapter.notifyItemRangeChanged(0, 3)
        }
        // Success and empty results both show the content, loading shows the loading view, and
        // every other state shows the error view with its retry.
        addressViewModel.loadLiveData.observe(this) {
            when (it) {
                LoadState.SUCCESS, LoadState.SUCCESS_EMPTY -> loadService.showSuccess()
                LoadState.LOADING -> loadService.showCallback(LoadingCallBack::class.java)
                else -> loadService.showCallback(ErrorCallBack::class.java)
            }
        }
        LiveDataBus.with<PayEvent>(PayEvent::class.java.simpleName)
            .observerSticky(this, false) {
                // An errCode of 0 opens the success screen; any other code opens the order list.
                if (it.errCode == 0) {
                    SuccessfulPaymentActivity.start(this)
                } else {
                    OrderListActivity.start(this)
                }
                // The cart refresh is posted whichever way the payment ended.
                LiveDataBus.with<CartRefreshEvent>(CartRefreshEvent::class.java.simpleName)
                    .postStickyValue(CartRefreshEvent())
                // Closes this screen and the goods detail screen together once a payment result
                // has been handled.
                ActivityStack.finishActivities(
                    ConfirmActivity::class.java,
                    GoodDetailActivity2::class.java
                )
            }

        // Set to true only after a city has been picked by hand, so the dialog appears only while
        // permission is missing and no manual pick has been saved.
        var cityPickedByHand=SpUtil.getBoolean("SelfPermission", false)
        if(ActivityCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED && !cityPickedByHand) {
            // Without location permission the user picks the city by hand
            val alertDialog = AlertDialog.Builder(this)
            // The positive button opens the city picker, and the negative button closes the
            // dialog.
            alertDialog.setTitle("定位服务未授权")
                .setMessage("请开启定位服务授权获取周边店铺信息")
                .setPositiveButton("手动选择") { dialog, which ->
                    val cityPicker = CityPicker.Builder(this)
                        .textSize(20)
                        .province("黑龙江省")
                        .city("哈尔滨市")
                        .district("五常市")
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .onlyShowProvinceAndCity(false)
                        .build()
                    // Opens on a preset province, city and district; the selection listener is
                    // attached after show.
                    cityPicker.show()
                    //监听选择点击事件及返回结果
                    cityPicker.setOnCityItemClickListener(object :
                        CityPicker.OnCityItemClickListener() {
                        override fun onSelected(vararg citySelected: String) {
                            // With all three levels shown, index 2 is the district; the
                            // concatenation with an empty string turns the value into a String.
                            SpUtil.put(
                                "current_address_detail_key",
                                citySelected[2] + ""
                            )
                            // Fixed latitude and longitude strings are saved with every manual
                            // pick, whatever district was chosen.
                            SpUtil.put(
                                "latitude", "45.03"
                            )
                            SpUtil.put(
                                "longitude", "127.45"
                            )
                            // Saving this flag stops the permission dialog from showing on later
                            // visits.
                            SpUtil.put("SelfPermission", true)
                        }

                        override fun onCancel() {
                        }
                    })
                }
                .setNegativeButton("关闭") { dialog, which ->
                    val cancel = findViewById<TextView>(R.id.cancel)
                }
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result for ADDRESS_REQUEST_CODE with data present, and the !! throws
        // if the address extra is absent.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            addressViewModel.selectAddress(data.getParcelableExtra<AddressEntity>(ADDRESS_ENTITY)!!)
        }
    }

    override fun onClick(v: View?) {
        // The !! throws if the listener is called with a null view.
        when (v!!.id) {
            R.id.ll_add_address, R.id.cl_choose_address -> {
                // The chosen address comes back through onActivityResult under
                // ADDRESS_REQUEST_CODE.
                startActivityForResult(
                    Intent(this, AddressListActivity::class.java).apply {
                        putExtra(FROM_CONFIRM_ORDER, true)
                    }, ADDRESS_REQUEST_CODE
                )
            }

            R.id.mb -> {
                // User and address ids fall back to 0; findAny().get() needs a selected slot and
                // throws NoSuchElementException if none is selected; the remark is trimmed, and
                // the goods come from the LIST extra.
                viewModel.orderCreate(
                    CreateOrderReq(
                        DbHelper.queryUser()?.id ?: 0,
                        addressViewModel.currAddressLiveData.value?.id ?: 0,
                        timeAdapter.data.stream().filter { it.select }.findAny().get().timeDetail,
                        binding.etExtra.text.toString().trim(),
                        intent.getParcelableArrayListExtra(LIST)!!
                    )
                )
            }

            // The popup opens on the current trimmed remark, and its result is written back into
            // etExtra, which the order request reads.
            R.id.ll_extra -> {
                XPopup.Builder(this)
                    .autoOpenSoftInput(true)
                    .autoFocusEditText(true)
                    .moveUpToKeyboard(true)
                    .hasShadowBg(false)
                    .asCustom(
                        InputPopup(this, binding.etExtra.text.toString().trim()) {
                            binding.etExtra.setText(it)
                        }
                    )
                    .show()
            }
        }
    }

    @Throws(Exception::class)
    fun startLocation() {
        // The privacy flags are set before the client is constructed, and the client uses the
        // application context, not this activity.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        mLocationClient = AMapLocationClient(Utils.getApp())
        mLocationClient!!.setLocationListener { }
        val option = AMapLocationClientOption()
        // High-accuracy mode with address lookup turned on.
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationClient!!.setLocationOption(option.setNeedAddress(true))
        mLocationClient!!.startLocation()
    }
}
