package cn.com.zalvara.lib_common.net

import cn.com.zalvara.lib_common.net.model.ApiResponse
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.UNKNOWN_ERROR_CODE
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import okhttp3.Response
import retrofit2.Call
import retrofit2.await
import retrofit2.awaitResponse

inline fun <reified T> Response.toEntity(): T? {
    if (!isSuccessful) {
        close()
        return null
    }
    val cls = T::class.java
    // Also true when T is Any or CharSequence, so those get the raw body text too.
    val isString = cls.isAssignableFrom(String::class.java)
    if (isString) {
        // The raw body is handed back unparsed when T accepts a String
        val remoteRsp = runCatching {
            body?.string()
        }
        return if (remoteRsp.isSuccess) {
            remoteRsp.getOrNull() as? T
        } else null
    }
    val remoteRsp = runCatching { Gson().fromJson(body?.string(), T::class.java) }
    if (remoteRsp.isFailure) {
        remoteRsp.exceptionOrNull()?.printStackTrace()
    }
    return if (remoteRsp.isSuccess) {
        remoteRsp.getOrNull()
    } else null
}

suspend fun <T : Any> Call<T>.serverData(): DataResult<T> {
    // Never returned: the result is always either failure or success.
    var rspResult: DataResult<T> = DataResult.Loading
    // await throws on HTTP error codes, so those also become Error. A cancellation of the
    // caller is passed on.
    val result = runCatching { await() }
    (result.exceptionOrNull() as? CancellationException)?.let { throw it }
    if (result.isFailure) {
        rspResult = DataResult.Error(RuntimeException(result.exceptionOrNull()))
        result.exceptionOrNull()?.printStackTrace()
    }
    if (result.isSuccess) {
        rspResult = DataResult.Success(result.getOrThrow())
    }
    return rspResult
}

suspend fun <T> Call<T>.serverRsp(): ApiResponse<T> {
    // awaitResponse also returns non-2xx responses, so only thrown errors get UNKNOWN_ERROR_CODE; a
    // cancellation of the caller is passed on.
    val result = runCatching { awaitResponse() }
    (result.exceptionOrNull() as? CancellationException)?.let { throw it }
    if (result.isFailure) {
        val errorRsp = ApiResponse.create<T>(UNKNOWN_ERROR_CODE, result.exceptionOrNull()!!)
        result.exceptionOrNull()?.printStackTrace()
        return errorRsp
    }
    return ApiResponse.create(result.getOrThrow())
}
