/*
 * Bundles three non-null strings: a price and two picture paths.
 */
package cn.com.zalvara.module_shop.net

data class VIPReq(
    val price: String,
    val picPath1: String,
    val picPath2: String
)
