/*
 * Wraps a single imgUrl string in a data class with value equality.
 */
package cn.com.zalvara.module_shop.net

data class ImageEntity( val imgUrl: String)
