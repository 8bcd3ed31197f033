/*
 * Turns a Retrofit response, or a thrown error with a given code, into one of three sealed results
 * (success with body, empty, or error), so callers can branch exhaustively with when.
 */
package cn.com.zalvara.lib_common.net.model

import retrofit2.Response

@Suppress("UNUSED")
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(errorCode: Int, error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(errorCode, error.message ?: "Unknown Error!")
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return when {
                response.isSuccessful -> {
                    val body = response.body()
                    // A 204, or any 2xx response whose body is null, becomes empty; only a present
                    // body is wrapped.
                    if (response.code() == 204 || body == null) {
                        ApiEmptyResponse()
                    } else {
                        ApiSuccessResponse(body)
                    }
                }
                else -> {
                    val errorCode = response.code()
                    // Reads the raw error body as text, falling back to the HTTP status message.
                    val errorMsg = response.errorBody()?.string() ?: response.message()
                    ApiErrorResponse(errorCode, errorMsg)
                }
            }
        }
    }
}
