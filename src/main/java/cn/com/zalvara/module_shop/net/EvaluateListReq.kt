package cn.com.zalvara.module_shop.net

/*
 * { "goods_id": 5, "page_num": 1, "page_size": 10, "best": "", "medium": "", "poor": "", "havePic": "" }
 * */
data class EvaluateListReq(
    val goods_id: Int,
    val page_num: Int,
    val page_size: Int,
    var best: String = "",
    var medium: String = "",
    var poor: String = "",
    var havePic: String = ""
)
