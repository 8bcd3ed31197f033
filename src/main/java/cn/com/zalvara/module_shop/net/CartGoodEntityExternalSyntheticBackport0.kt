package cn.com.zalvara.module_shop.net

/**
 * Declares no members, so it holds no state or behavior.
 */
internal class CartGoodEntityExternalSyntheticBackport0
