/*
 * Holds a public MemberRepo and adds no members of its own.
 */
package cn.com.zalvara.module_shop.ui.vm

import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.module_shop.ui.repo.MemberRepo

class MemberViewModel(val memberRepo: MemberRepo) : BaseViewModel()
