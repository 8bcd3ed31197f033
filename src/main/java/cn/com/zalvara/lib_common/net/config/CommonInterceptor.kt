/*
 * Adds an authorization header and a JSON content type to each outgoing request. For a request
 * that is not multipart, it then tries to parse the response body as a RequestBean. It decrypts
 * the data field and keeps that text as the new body only when its signature checks out. The token
 * comes from SpUtil under SP_KEY_USER_TOKEN, with the request's own Authorization header as the
 * fallback.
 */
package cn.com.zalvara.lib_common.net.config

import cn.com.zalvara.lib_common.utils.Rsa
import cn.com.zalvara.lib_common.utils.SpUtil

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class CommonInterceptor:Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // When neither the preference nor the request supplies a token, token is empty and no
        // Bearer header is added.
        val token=SpUtil.getString(SP_KEY_USER_TOKEN,original.header(TOKEN))?:""
        val builder = original.newBuilder()
        if(token.isNotEmpty()){
            builder.addHeader(TOKEN, "Bearer $token")
        }
        builder.addHeader(CONTENT_TYPE, CHARSET)

        val requestBody = original.body
        val response = chain.proceed(builder.build())
        //如果是上传文件就不进行解密了，否则把返回的数据转换成我们想要的样子
        if (requestBody is MultipartBody) {
            return response
        }
        var json = ""
        val mResult = runCatching {
            // string() can be read only once, so json keeps the text for the fallback response
            // built at the end.
            json = response.body?.string()?:""
            if(builder.build().url.toString().contains("app/doc/remind")){
                LogUtils.e("JSON",builder.build().url.toString(),json)
            }
            GsonUtils.fromJson(json,RequestBean::class.java)
        }
        if(mResult.isSuccess){
            val requestBean = mResult.getOrThrow()
            val decodeData=Rsa.decrypt(requestBean.data)
            // Only a passing SHA256withRSA check over the decrypted text lets it replace the body.
            if(Rsa.verifyBySHA256WithRSA(decodeData,requestBean.sign)){
                //正常拿到数据返回出去
                val newBody = decodeData.toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
                return response.newBuilder().body(newBody).build()
            }
        }
        mResult.exceptionOrNull()?.printStackTrace()
        //解析或验签失败时返回原始响应; its body was read above, so the text read is handed on
        return response.newBuilder().body(json.toResponseBody(response.body?.contentType())).build()
    }

    companion object{
        //请求时的Content-Type
        const val CHARSET="application/json; charset=UTF-8"
        const val CONTENT_TYPE = "Content-Type"
        const val TOKEN="Authorization"
    }
}
