/*
 * Holds one mutable position, which defaults to zero when no argument is given.
 */
package cn.com.zalvara.module_shop.event

data class TabEvent(
    var position: Int = 0,
)
