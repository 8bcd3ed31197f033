/*
 * Watches each response for a JSON code field of 401. On one, it fetches a new token through a
 * refreshToken service method found by reflection and retries the original request once with it.
 * The refresh body is the current user's id from DbHelper.queryUser as JSON, signed and encrypted
 * with Rsa and wrapped in ReqBody. Any exception along the way is absorbed by runCatching, and the
 * first response is returned.
 */
package cn.com.zalvara.lib_common.net.config

import cn.com.zalvara.lib_common.net.BaseModel
import cn.com.zalvara.lib_common.net.KtRetrofit
import cn.com.zalvara.lib_common.utils.Rsa
import cn.com.zalvara.lib_common.utils.SpUtil

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import retrofit2.Call

//token过期后主动刷新token的拦截器
//这里使用反射获取ModuleShop中的服务
class TokenInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response = chain.proceed(request)
        runCatching {
            // peekBody copies the body without consuming it, so the response can still be returned
            // unchanged; a body that is not a JSON object throws and falls through to that return.
            val json = response.peekBody(1024L * 1024L * 1024L)
                .string()
            val code=JSONObject(json).optInt("code")
            if(code==401){
                //反射获取接口服务
                var serviceClazz=Class.forName("cn.com.zalvara.module_shop.net.ShopService")
                var service = KtRetrofit.getService(serviceClazz)
                val rqClazz=Class.forName("cn.com.zalvara.lib_service.net.ReqBody")
                val refreshToken=service.javaClass.getDeclaredMethod("refreshToken", rqClazz)
                val constructor=rqClazz.getDeclaredConstructor(String::class.java, String::class.java)
                val dbClz=Class.forName("cn.com.zalvara.lib_service.db.DbHelper")
                var dbConstructor=dbClz.getDeclaredConstructor()
                // Making the constructor accessible lets a fresh DbHelper be created even if the
                // constructor is not public.
                dbConstructor.isAccessible=true
                var queryUser=dbClz.getDeclaredMethod("queryUser").invoke(dbConstructor.newInstance())
                val idField=queryUser?.javaClass?.getDeclaredField("id")
                idField?.isAccessible=true
                val userId=idField?.get(queryUser) as Int
                var mJson=JSONObject()
                mJson.put("user_id",userId)
                val json=mJson.toString()
                var mSign=Rsa.signBySHA256WithRSA(json)
                var mData=Rsa.encrypt(json)

                var mCall=refreshToken.invoke(service,constructor.newInstance(mData, mSign ))
                //同步请求
                val execute= (mCall as Call<*>).execute()
                if(execute.isSuccessful){
                    var mModel=execute.body() as BaseModel<*>?
                    if(mModel!=null&&mModel.code==200){
                        SpUtil.put(SP_KEY_USER_TOKEN,(mModel.data as RefreshTokenRsp).access_token)
                        // The first response is closed before the retry, since only the retried
                        // response is returned.
                        response.close()
                        return chain.proceed(request.newBuilder().header("Authorization",(mModel.data as RefreshTokenRsp).access_token).build())
                    }
                }
            }
        }
        return response
    }
}
