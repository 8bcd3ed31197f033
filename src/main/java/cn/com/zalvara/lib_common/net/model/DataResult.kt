/*
 * Models a load as success with data, error with an exception, or loading; data is null except in
 * Success, and toString names each state.
 */
package cn.com.zalvara.lib_common.net.model

/**
 * http直接结果
 */
sealed class DataResult<out R> {
    open val data: R? get() = null
    data class Success<out T>(override val data: T) : DataResult<T>()
    data class Error(val exception: Exception) : DataResult<Nothing>()
    object Loading : DataResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
