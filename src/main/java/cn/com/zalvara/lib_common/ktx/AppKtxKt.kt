/*
 * Gives access to the Application; getApplication throws while BaseApplication.instance is null.
 */
package cn.com.zalvara.lib_common.ktx

import android.app.Application
import cn.com.zalvara.lib_common.base.BaseApplication

/**
 * 返回 Application 自身
 */
val Application.application: Application
    get() = this

fun getApplication(): Application = BaseApplication.instance!!
