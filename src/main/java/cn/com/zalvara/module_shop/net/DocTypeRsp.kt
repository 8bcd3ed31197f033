/*
 * Serializable data class that holds a single doc string.
 */
package cn.com.zalvara.module_shop.net

import java.io.Serializable

data class DocTypeRsp(val doc:String):Serializable
