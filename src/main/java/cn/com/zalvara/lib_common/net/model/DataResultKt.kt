package cn.com.zalvara.lib_common.net.model

/**
 * `true` if [DataResult] is of type [DataResult.Success] and holds non-null data
 */
val DataResult<*>.succeeded
    get() = this is DataResult.Success<*> && data != null
