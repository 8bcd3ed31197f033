package cn.com.zalvara.module_shop.net

/*
{"id": 1, "comment": "aaa", "evaluate": "1", "images":""}*/
/**
 * images 图片拼接字符串
 * */
data class GoodEvaluateReq(val id: Int, val comment: String, val evaluate: String,var images:String?=null)
