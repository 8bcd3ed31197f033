package cn.com.zalvara.lib_common.ktx

import android.app.Application

/**
 * 返回 Application 自身
 */
val Application.application: Application
    get() = this
