/*
 * Shows an HTML document picked by document type in a WebView. start() puts the type's int into
 * the intent, and the activity reads it back lazily. initData asks MineViewModel for that
 * document, then loads each HTML string that the view model's flow emits into the page.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.module_shop.databinding.ActivityWebviewBinding
import cn.com.zalvara.module_shop.ui.fragment.DocType
import cn.com.zalvara.module_shop.ui.vm.MineViewModel
import com.blankj.utilcode.util.LogUtils
import java.net.URLEncoder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    private val viewModel: MineViewModel by viewModel()

    companion object {
        private const val DOC_TYPE_KEY = "DocType"
        fun start(context: Context, docType: DocType) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(DOC_TYPE_KEY, docType.type)
            )
        }
    }

    /**
     * If the intent has no type extra, this falls back to the user agreement.
     */
    private val type by lazy { intent.getIntExtra(DOC_TYPE_KEY, DocType.UserAgreement.type) }
    override fun initConfig() {
        super.initConfig()
        setTitleName("")
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()
    }

    override fun initData() {
        super.initData()
        viewModel.docList(type)
        // The collection lives as long as the activity's lifecycle scope, and each emission
        // replaces the whole page content.
        lifecycleScope.launch {
            viewModel.flow.collect {
                LogUtils.e(it)
                // WebView does not decode '+' in data URLs, so spaces must be percent-encoded
                binding.webView.loadData(URLEncoder.encode(it, "utf-8").replace("+", "%20"), "text/html", "utf-8")
            }
        }
    }
}
