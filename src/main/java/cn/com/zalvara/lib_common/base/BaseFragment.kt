/*
 * Base fragment that builds a data binding for its type argument VB and wraps its root in a
 * LoadSir service with loading, error and empty states. onCreateView creates the binding and the
 * service. onViewCreated then calls initView, initConfig and initData in that order. Tapping an
 * error or empty state calls reloadData. Both the binding and the LiveData observers follow the
 * view lifecycle, so a view recreated from the back stack gets a fresh binding, and the old one is
 * unbound in onDestroyView.
 */
package cn.com.zalvara.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import cn.com.zalvara.lib_common.ktx.createBindingByParameterizedType
import cn.com.zalvara.lib_common.load.EmptyCallBack
import cn.com.zalvara.lib_common.load.ErrorCallBack
import cn.com.zalvara.lib_common.load.LoadingCallBack
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

open class BaseFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var binding: VB protected set

    protected var hasLoaded = false

    /**
     * Registered in onCreateView against each new binding.root, so a view recreated from the back
     * stack gets its own. First access must come after onCreateView.
     */
    protected lateinit var loadService: LoadService<Any>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBindingByParameterizedType(this) as VB
        // This uses the view lifecycle, not the fragment's, so bound LiveData stops updating once
        // the view is destroyed, even though the fragment lives on.
        binding.lifecycleOwner = this.getViewLifecycleOwner()
        loadService = LoadSir.Builder()
            .addCallback(LoadingCallBack())
            .addCallback(ErrorCallBack())
            .addCallback(EmptyCallBack())
            .build()
            .register(binding.root, {
                // Runs when the user taps a shown callback view such as the error or empty state.
                reloadData()
            })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initConfig()
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The view can be destroyed and recreated while the fragment lives, so the binding is released
     * here rather than in onDestroy.
     */
    override fun onDestroyView() {
        if (::binding.isInitialized) {
            binding.unbind()
        }
        super.onDestroyView()
    }

    /**
     * 监听LiveData Observer
     * 兼容kotlin的语法糖写法，替代java的Observer
     */
    protected fun <T> LiveData<T>.observeKt(block: (T) -> Unit) {
        // With viewLifecycleOwner as owner, observers are removed when the view is destroyed, so
        // returning from the back stack does not add duplicates.
        this.observe(viewLifecycleOwner, {
            block(it)
        })
    }

    open fun initConfig() {
    }

    open fun initData() {
    }

    open fun initView() {
    }

    /**
     * Empty by default; override it to refetch after a reload tap.
     */
    protected open fun reloadData() {}

}
