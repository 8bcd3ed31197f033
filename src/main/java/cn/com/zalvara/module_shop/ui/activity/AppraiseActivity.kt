/*
 * Collects a text review, a star rating and optional images for one good and submits them through
 * OrderViewModel. The good arrives as a serializable extra set by start and is read in initData,
 * which has to run before the submit action reads goodItem. Without images the review is sent at
 * once; with images the files are uploaded first and the imagesLiveData observer finishes the
 * submission. The screen closes once resultLiveData reports true.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityAppraiseBinding
import cn.com.zalvara.module_shop.net.AppraiseGoodRsp
import cn.com.zalvara.module_shop.net.GoodEvaluateReq
import cn.com.zalvara.module_shop.ui.vm.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.StringJoiner

class AppraiseActivity : BaseActivity<ActivityAppraiseBinding>() {
    companion object {
        /**
         * Extra key shared by start and initData for the AppraiseGoodRsp.
         */
        const val MODEL = "model"
        fun start(
            context: Context,
            goodItem: AppraiseGoodRsp
        ) {
            val intent = Intent(
                context,
                AppraiseActivity::class.java
            ).apply {
                putExtra(
                    MODEL,
                    goodItem
                )
            }
            context.startActivity(
                intent
            )
        }
    }

    private lateinit var goodItem: AppraiseGoodRsp

    private val viewModel: OrderViewModel by viewModel()

    override fun initView() {
        super.initView()
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
        setTitleName(getString(R.string.praise))
        setRightTv(getString(R.string.submit)) {
            // Blank or whitespace-only text stops the submit, while the text that is sent is not
            // trimmed.
            if (binding.etContent.text.toString().trim().isEmpty()) {
                return@setRightTv
            }
            if (binding.isv.selectList.isEmpty()) {
                // toInt drops any fractional part of starStep, e.g. 4.5 is sent as "4".
                viewModel.goodEvaluate(
                    GoodEvaluateReq(
                        goodItem.id.toInt(),
                        binding.etContent.text.toString(),
                        binding.rb.starStep.toInt().toString()
                    )
                )
            } else {
                // Only the upload runs here; the evaluation is sent later from the imagesLiveData
                // observer in initData.
                viewModel.uploadFiles(
                    binding.isv.selectList
                )
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Forwards every activity result to binding.isv, which holds selectList.
        binding.isv.delegateResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun initData() {
        // The cast throws if the extra is missing or is not an AppraiseGoodRsp.
        goodItem = intent.getSerializableExtra(
            MODEL
        ) as AppraiseGoodRsp
        binding.model = goodItem
        viewModel.resultLiveData.observe(
            this
        ) {
            if (it == true) {
                finish()
            }
        }
        viewModel.imagesLiveData.observe(this) {
            // Uploaded paths are joined with commas, e.g. ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg";
            // a null list gives an empty string.
            val images = StringJoiner(
                ","
            )
            it?.forEach {
                images.add(
                    it
                )
            }
            viewModel.goodEvaluate(
                GoodEvaluateReq(
                    goodItem.id.toInt(),
                    binding.etContent.text.toString(),
                    binding.rb.starStep.toInt().toString(),
                    images.toString()
                )
            )
        }
    }
}
