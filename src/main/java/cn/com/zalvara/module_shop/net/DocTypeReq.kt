/*
 * Request data class that wraps a single integer type value.
 */
package cn.com.zalvara.module_shop.net

data class DocTypeReq (val type:Int)
