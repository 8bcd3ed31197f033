/*
 * Top-level constant holding -1, named as the unknown error code.
 */
package cn.com.zalvara.lib_common.net.model

const val UNKNOWN_ERROR_CODE=-1
