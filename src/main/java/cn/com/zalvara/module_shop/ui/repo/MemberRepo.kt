/*
 * Holds a ShopService reference but defines no operations.
 */
package cn.com.zalvara.module_shop.ui.repo

import cn.com.zalvara.module_shop.net.ShopService

class MemberRepo(
    private val shopService: ShopService
) {
}
