/*
 * Nests a view interface that receives one Boolean through isAggreeClick.
 */
package cn.com.zalvara.lib_common.utils

interface HomeContract {
    interface UserProtocolView {
        fun isAggreeClick(isAggree: Boolean)
    }
}
