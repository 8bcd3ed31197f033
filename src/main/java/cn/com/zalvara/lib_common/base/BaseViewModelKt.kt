/*
 * Adds a Job to a list, letting BaseViewModel cancel it later.
 */
@file:JvmName("BaseViewModelKt")

package cn.com.zalvara.lib_common.base

import kotlinx.coroutines.Job

fun Job.addTo(list: MutableList<Job>) {
    list.add(this)
}
