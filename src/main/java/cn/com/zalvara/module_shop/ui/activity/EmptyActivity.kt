/*
 * Shows a screen whose behaviour comes from BaseActivity with ActivityEmptyBinding; the
 * companion's start is the way to open it.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.module_shop.databinding.ActivityEmptyBinding

/**
 * Shows R.layout.activity_empty.
 */
class EmptyActivity : BaseActivity<ActivityEmptyBinding>() {
    companion object {
        /**
         * The intent carries no extras, so the screen needs no input from the caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EmptyActivity::class.java))
        }
    }
}
