package cn.com.zalvara.module_shop.net

/*
* {"latitude":"0.0","longitude":"0.0"}
* */
data class GoodsIfOpenReq(val latitude: String, val longitude: String)
