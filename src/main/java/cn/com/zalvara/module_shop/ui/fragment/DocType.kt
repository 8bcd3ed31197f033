/*
 * Enum pairing each document kind with a fixed integer type code.
 */
package cn.com.zalvara.module_shop.ui.fragment

enum class DocType(val type: Int) {
    UserAgreement(1), UserPrivacy(2), VipFuWu(4)
}
