package cn.com.zalvara.module_shop.net

// {"page_num": 1, "page_size": 10, "category":1, "city":"北京市","latitude":"...","longitude":"...","user_id": 2}
data class GoodListReq(
    val page_num: Int,
    val page_size: Int,
    val category: Int,
    val city: String,
    val latitude: String,
    val longitude: String,
    val user_id: Int
)
