/*
 * Declares an empty class with no fields, so an instance carries only its type.
 */
package cn.com.zalvara.module_shop.event

class CartRefreshEvent
