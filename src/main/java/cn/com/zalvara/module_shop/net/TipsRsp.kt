/*
 * Holds one non-null string, doc, with data-class equality and copy.
 */
package cn.com.zalvara.module_shop.net

data class TipsRsp(
    val doc: String
)
