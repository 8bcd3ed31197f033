/*
 * Koin module whose one singleton is built lazily by KtRetrofit.initConfig from a caller-supplied
 * base URL.
 */
package cn.com.zalvara.lib_service

import cn.com.zalvara.lib_common.net.KtRetrofit

import org.koin.dsl.module

val libServiceModule = module(override = false, createdAtStart = false) {

    single {
        (baseUrl: String) ->
        KtRetrofit.initConfig(baseUrl)
    }

}
