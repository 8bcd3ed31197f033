package cn.com.zalvara.lib_service.net

import cn.com.zalvara.lib_common.utils.Rsa

import com.blankj.utilcode.util.GsonUtils

/**
 * 生成加密的 data 和签名 sign
 */
fun Any.toReqBody(): ReqBody = ReqBody(Rsa.encrypt(GsonUtils.toJson(this)),
    Rsa.signBySHA256WithRSA(GsonUtils.toJson(this)))
