/*
 * Describes one app package entry: name, type, version, status, url, update text and creation
 * time.
 */
package cn.com.zalvara.module_shop.net

import java.io.Serializable

/**
 * Implements java.io.Serializable, so every added property must be serializable too; ifForceUpdate
 * is a String, not a Boolean.
 */
data class NewRep(
    val appName: String,
    val appType: Int,
    val createTime: String,
    val id: String,
    val ifForceUpdate: String,
    val packageName: String,
    val status: Int,
    val updateContent: String,
    val url: String,
    val version: String
):Serializable
