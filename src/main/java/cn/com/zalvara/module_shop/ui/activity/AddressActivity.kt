/*
 * A form screen that either adds an address or edits an existing one, depending on whether the
 * launching intent carries an AddressEntity under MODEL. start builds that intent. initData copies
 * the entity into the fields and keeps it in addressEntity, which the delete and update handlers
 * read later. The submit button checks four fields, then sends an update or add request through
 * AddressViewModel. A true value on resultLiveData closes the screen.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityAddressAddEditBinding
import cn.com.zalvara.module_shop.net.AddressAddReq
import cn.com.zalvara.module_shop.net.AddressEntity
import cn.com.zalvara.module_shop.net.AddressUpdateReq
import cn.com.zalvara.module_shop.ui.vm.AddressViewModel
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressActivity : BaseActivity<ActivityAddressAddEditBinding>() {
    private val viewModel: AddressViewModel by viewModel()
    private lateinit var addressEntity: AddressEntity

    override fun initView() {
        super.initView()
        // A MODEL extra selects the edit title; with no extra the add title is shown.
        setTitleName(getString(if (intent.getParcelableExtra<Parcelable>(MODEL) == null) R.string.add_address else R.string.edit_address))
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
        // Delete is visible only in edit mode, the same condition under which initData assigns the
        // lateinit addressEntity.
        binding.viewTitle.tvRight.visibility =
            if (intent.getParcelableExtra<Parcelable>(MODEL) != null) View.VISIBLE else View.GONE
        binding.viewTitle.tvRight.text = getString(R.string.delete)
        binding.viewTitle.tvRight.setOnClickListener {
            viewModel.deleteAddress(this, addressEntity)
        }
        binding.llArea.setOnClickListener {
            val addressPicker = AddressPicker(this)
            addressPicker.setAddressMode(0)
            // The three picked names are joined with tabs, for example "A\tB\tC". That whole
            // string is sent as the area and is restored unchanged by setText when editing.
            addressPicker.setOnAddressPickedListener { province, city, county ->
                binding.tvReceiverArea.text = province.name + "\t" + city.name + "\t" + county.name
            }
            addressPicker.show()
        }
        binding.btn.setOnClickListener {
            // Fields are checked in order. The first empty one shows its own hint as the warning
            // and stops the submit.
            if (binding.etReceiver.text.toString().isEmpty()) {
                ToastUtil.showWarning(binding.etReceiver.hint.toString())
                return@setOnClickListener
            }
            if (binding.etReceiverPhone.text.toString().isEmpty()) {
                ToastUtil.showWarning(binding.etReceiverPhone.hint.toString())
                return@setOnClickListener
            }
            if (binding.tvReceiverArea.text.toString().isEmpty()) {
                ToastUtil.showWarning(binding.tvReceiverArea.hint.toString())
                return@setOnClickListener
            }
            if (binding.etReceiverAddress.text.toString().isEmpty()) {
                ToastUtil.showWarning(binding.etReceiverAddress.hint.toString())
                return@setOnClickListener
            }
            // Edit mode sends the stored entity's id so the existing record is updated. Add mode
            // has no id.
            if (intent.getParcelableExtra<Parcelable>(MODEL) != null) {
                // If no user is stored, the user id falls back to 0. The default flag is sent as
                // "1" when checked and "0" otherwise.
                viewModel.addressUpdate(
                    this, AddressUpdateReq(
                        addressEntity.id,
                        binding.etReceiver.text.toString(),
                        binding.etReceiverPhone.text.toString(),
                        binding.tvReceiverArea.text.toString(),
                        binding.etReceiverAddress.text.toString(),
                        DbHelper.queryUser()?.id ?: 0,
                        if (binding.cb.isChecked) "1" else "0"
                    )
                )
            } else {
                viewModel.addressAdd(
                    this, AddressAddReq(
                        binding.etReceiver.text.toString(),
                        binding.etReceiverPhone.text.toString(),
                        binding.tvReceiverArea.text.toString(),
                        binding.etReceiverAddress.text.toString(),
                        DbHelper.queryUser()?.id ?: 0,
                        if (binding.cb.isChecked) "1" else "0"
                    )
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        if (intent.getParcelableExtra<Parcelable>(MODEL) != null) {
            // The extra must be an AddressEntity; any other Parcelable makes this cast throw.
            addressEntity = intent.getParcelableExtra<Parcelable>(MODEL)!! as AddressEntity
            binding.etReceiver.setText(addressEntity.name)
            binding.etReceiverPhone.setText(addressEntity.phoneNumber)
            binding.tvReceiverArea.setText(addressEntity.area)
            binding.etReceiverAddress.setText(addressEntity.address)
            // Only an ifDefault of exactly "1" ticks the box, matching the "1" or "0" that submit
            // sends.
            binding.cb.isChecked = addressEntity.ifDefault == "1"
        }
        // Only true finishes the screen; false or null leaves the form open for another try.
        viewModel.resultLiveData.observe(this, Observer {
            if (it == true) finish()
        })
    }

    companion object {
        const val MODEL = "model"
        /**
         * A null entity produces an intent with no MODEL extra, so the screen opens in add mode.
         */
        fun start(context: Context, addressEntity: AddressEntity?) {
            context.startActivity(
                if (addressEntity != null)
                    Intent(context, AddressActivity::class.java).putExtra(
                        MODEL,
                        addressEntity
                    )
                else Intent(context, AddressActivity::class.java)
            )
        }
    }
}
