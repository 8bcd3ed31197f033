/*
 * Creates a data binding by reflection: it takes the owner's LayoutInflater, reads the binding
 * class from the first type argument of the owner's superclass, and calls that class's static
 * inflate(LayoutInflater).
 */
package cn.com.zalvara.lib_common.ktx

import android.app.Activity
import android.view.LayoutInflater

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import java.lang.reflect.ParameterizedType

/**
 * 通过父类的第一个泛型参数创建 Fragment 的 ViewDataBinding; an Activity [owner] works the same way,
 * each inflated with its own LayoutInflater.
 */
fun createBindingByParameterizedType(owner: Any): ViewDataBinding? {
    val layoutInflater = when (owner) {
        is Fragment -> owner.layoutInflater
        is Activity -> owner.layoutInflater
        else -> return null
    }
    val cls = owner.javaClass.genericSuperclass.run {
        if (this is ParameterizedType) {
            actualTypeArguments[0] as Class<*>
        } else null
    }
    // Null results when the superclass is not generic, or when its argument is ViewDataBinding
    // itself or not a subclass of it.
    return if (cls != null && cls != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(
            cls
        )
    ) {
        // The receiver is null because inflate is static.
        cls.getDeclaredMethod("inflate", LayoutInflater::class.java).apply {
            isAccessible = true
        }.invoke(null, layoutInflater) as ViewDataBinding
    } else null
}
