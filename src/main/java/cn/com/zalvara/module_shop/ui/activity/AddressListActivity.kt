/*
 * Shows the address list of the user stored by DbHelper and lets the user either pick one address
 * or open it for editing. initData sends the request through AddressViewModel and observes two
 * streams: load states switch LoadSir's loading, empty and error pages over binding.fl, and the
 * list goes to AddressAdapter. A tap on an address returns it to the caller when the confirm-order
 * flag is set, otherwise it opens AddressActivity. Any AddressEvent on LiveDataBus triggers a
 * fresh request.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.load.EmptyCallBack
import cn.com.zalvara.lib_common.load.ErrorCallBack
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.load.LoadingCallBack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityAddressBinding
import cn.com.zalvara.module_shop.event.AddressEvent
import cn.com.zalvara.module_shop.net.AddressEntity
import cn.com.zalvara.module_shop.ui.adapter.AddressAdapter
import cn.com.zalvara.module_shop.ui.vm.AddressViewModel
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressListActivity : BaseActivity<ActivityAddressBinding>() {
    companion object {
        /**
         * Extra key under which a picked AddressEntity goes back in the result intent.
         */
        private const val ADDRESS_ENTITY =
            "address_entity"
        /**
         * Boolean intent extra; when true the screen acts as a picker and returns the tapped
         * address instead of opening it.
         */
        private const val FROM_CONFIRM_ORDER =
            "from_confirm_order"
    }

    private val viewModel: AddressViewModel by viewModel()
    /**
     * Built lazily, so binding.fl is first wrapped when loadLiveData first emits; a tap on the
     * error or empty page calls reloadData.
     */
    private val loadService: LoadService<*> by lazy {
        LoadSir.Builder().addCallback(
            LoadingCallBack()
        ).addCallback(
            ErrorCallBack()
        ).addCallback(
            EmptyCallBack()
        ).build().register(binding.fl, Callback.OnReloadListener { v: View? ->
            reloadData()
        })
    }
    private val addressAdapter: AddressAdapter by lazy {
        AddressAdapter(
            {
                val fromConfirmOrder = intent.getBooleanExtra(
                    FROM_CONFIRM_ORDER,
                    false
                )
                // Picker mode: the tapped entity goes back with RESULT_OK and the screen closes,
                // so the caller reads it under ADDRESS_ENTITY.
                if (fromConfirmOrder) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                            ADDRESS_ENTITY,
                            it
                        )
                    )
                    finish()
                } else {
                    AddressActivity.start(
                        this, it
                    )
                }
            })
    }

    /**
     * Reloading sends the request again; the observers of initData stay as they are.
     */
    internal fun reloadData() {
        // The user is looked up again on every reload; with no stored user the id falls back to 0.
        viewModel.getAddressList(DbHelper.queryUser()?.id ?: 0)
    }

    override fun initData() {
        super.initData()
        val user = DbHelper.queryUser()
        val fromConfirmOrder = intent.getBooleanExtra(
            FROM_CONFIRM_ORDER,
            false
        )
        // In picker mode no request is sent here, so the list is requested only through reloadData
        // or an AddressEvent.
        if (!fromConfirmOrder) {
            viewModel.getAddressList(
                user?.id ?: 0
            )
        }
        // SUCCESS shows the content, SUCCESS_EMPTY and LOADING show their pages, and every other
        // state shows the error page.
        viewModel.loadLiveData.observe(this) {
            when (it) {
                LoadState.SUCCESS -> loadService.showSuccess()
                LoadState.SUCCESS_EMPTY -> loadService.showCallback(
                    EmptyCallBack::class.java
                )
                LoadState.LOADING -> loadService.showCallback(
                    LoadingCallBack::class.java
                )
                else -> loadService.showCallback(
                    ErrorCallBack::class.java
                )
            }
        }
        viewModel.liveData.observe(this) {
            // A null list is shown as empty; the value is cast to MutableList before submitList.
            addressAdapter.submitList((it ?: emptyList()) as MutableList<AddressEntity>)
        }
        // Any AddressEvent refreshes the list, using the user read at the start of initData rather
        // than a fresh lookup.
        LiveDataBus.with<AddressEvent>(
            AddressEvent::class.java.simpleName
        ).observerSticky(this, false) {
            viewModel.getAddressList(
                user?.id ?: 0
            )
        }
    }

    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.receive_address))
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
        binding.recyclerView.adapter = this.addressAdapter
        // Opens AddressActivity with a null address.
        binding.btn.setOnClickListener {
            AddressActivity.start(
                this,
                null
            )
        }
    }
}
