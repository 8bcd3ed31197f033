/*
 * The four states of a load, including success with empty data.
 */
package cn.com.zalvara.lib_common.load

enum class LoadState {
    LOADING, SUCCESS, SUCCESS_EMPTY, FAILURE
}
