package cn.com.zalvara.lib_common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * Events by key. A posted value stays (sticky): an observer registered with sticky = true also
 * gets the value posted before it came, one registered with sticky = false only later ones.
 */
object LiveDataBus {

    private val bus = ConcurrentHashMap<String, StickyLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): StickyLiveData<T> =
        bus.getOrPut(key) { StickyLiveData<T>() } as StickyLiveData<T>

    @JvmName("withAny")
    fun with(key: String): StickyLiveData<Any> = with<Any>(key)

    class StickyLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        fun postStickyValue(value: T) = postValue(value)

        fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
            val since = if (sticky) -1 else version
            observe(owner) { if (version > since) observer.onChanged(it) }
        }
    }
}
