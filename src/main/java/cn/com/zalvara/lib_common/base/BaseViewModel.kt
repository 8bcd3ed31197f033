package cn.com.zalvara.lib_common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    protected val jobs = mutableListOf<Job>()

    /**
     * 封装fun viewModelScope.launch {} ViewModel生命周期相关协程
     * 执行期间通过 isLoading 标记加载状态
     */
    protected fun serverAwait(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope runs on the main dispatcher, as isLoading.value requires. isLoading is
        // reset however block ends, also on an exception or cancellation.
        viewModelScope.launch {
            isLoading.value = true
            try {
                block()
            } finally {
                isLoading.value = false
            }
        }.addTo(jobs)
    }

    override fun onCleared() {
        super.onCleared()
        jobs.forEach {
            it.cancel()
        }
    }
}
