package cn.com.zalvara.lib_common.ktx

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import cn.com.zalvara.lib_common.base.BaseApplication

/**
 * 返回 Application 自身
 */
val Application.application: Application
    get() = this

fun getApplication(): Application = BaseApplication.instance!!

fun Activity.getContext(): Context = this

@JvmName("contextOfActivity")
fun getContext(activity: Activity): Context = activity

val Activity.context: Context
    @JvmName("contextOf") get() = this

fun AppCompatActivity.getViewLifeCycleOwner(): LifecycleOwner = this

@JvmName("viewLifeCycleOwnerOfActivity")
fun getViewLifeCycleOwner(activity: AppCompatActivity): LifecycleOwner = activity

val AppCompatActivity.viewLifeCycleOwner: LifecycleOwner
    @JvmName("viewLifeCycleOwnerOf") get() = this
