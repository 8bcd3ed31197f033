package cn.com.zalvara.module_shop.net

/*
* {"page_num": 1, "page_size": 4, "user_id":6, "city":"北京市", "latitude":"...", "longitude":"..."}
* */
data class GuessLikeReq(
    val page_num: Int,
    val page_size: Int,
    val user_id: Int,
    val city: String,
    val latitude: String,
    val longitude: String
)
