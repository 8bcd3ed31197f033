package com.weltevex.jc

import cn.com.zalvara.lib_common.base.BaseApplication
import cn.com.zalvara.lib_service.libServiceModule
import cn.com.zalvara.module_shop.moduleShop
import org.koin.core.context.loadKoinModules

/**
 * The app: hands the modules' Koin definitions to the Koin that BaseApplication starts.
 */
class App : BaseApplication() {
    override fun initConfig() {
        super.initConfig()
        loadKoinModules(listOf(libServiceModule, moduleShop))
    }
}
