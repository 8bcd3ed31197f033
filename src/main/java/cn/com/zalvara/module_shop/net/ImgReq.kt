package cn.com.zalvara.module_shop.net

/*
* {"type": 1}*/
data class ImgReq(val type: Int)
