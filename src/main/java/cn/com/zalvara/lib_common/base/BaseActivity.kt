/*
 * Base activity that builds a data binding for its type argument VB and runs the subclass setup
 * hooks. onCreate registers the activity with ActivityStack, creates the binding, styles the
 * status bar, sets the content view, and then calls initView, initConfig and initData in that
 * order; onDestroy undoes the registration and unbinds. Along the way it hides the soft keyboard
 * when a touch lands outside the focused EditText. It also pins the font scale to 1 and offers
 * helpers for the title and right-hand text views.
 */
package cn.com.zalvara.lib_common.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import cn.com.zalvara.lib_common.R
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.ktx.createBindingByParameterizedType
import cn.com.zalvara.lib_common.utils.ActivityStack

/**
 * The base activity class that all activities should extend to implement fast-used
 * functions.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Main-looper handler; initView uses it to delay its view lookups, and subclasses can post UI
     * work on it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    lateinit var binding: VB protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.pushActivity(this)
        // The cast is unchecked; the binding class comes from the type argument VB.
        binding = createBindingByParameterizedType(this) as VB
        // With this activity as owner, LiveData bound in the layout updates only while the
        // activity is active.
        binding.lifecycleOwner = this
        //设置状态栏
        setStatusBar()
        setContentView(binding.root)
        // The hooks run after setContentView, so subclasses can find their views in any of them.
        initView()
        initConfig()
        initData()
    }

    override fun onDestroy() {
        ActivityStack.removeActivity(javaClass)
        // If onCreate threw before binding was assigned, it is still uninitialized here, and
        // unbind would throw.
        if (::binding.isInitialized) {
            binding.unbind()
        }
        super.onDestroy()
    }

    /**
     * Subclasses return true for light status-bar icons; the default gives dark icons.
     */
    protected open fun isStatusBarWhite(): Boolean {
        return false
    }

    /**
     * 监听LiveData Observer
     * 兼容kotlin的语法糖写法，替代java的Observer
     */
    protected fun <T> LiveData<T>.observeKt(block: (T) -> Unit) {
        // With the activity as owner, block stops receiving values once the activity is destroyed.
        this.observe(this@BaseActivity, {
            block(it)
        })
    }

    /**
     * init UI, data and listener
     */
    open fun initView() {
        // Posting delays these lookups until the current main-thread message, including onCreate,
        // has finished; overriding without super drops the back button and the title padding.
        handler.post {
            findViewById<View>(R.id.fl_title)?.paddingTopStatusBarHeight()
            findViewById<View>(R.id.btn_back)?.setOnClickListener {
                finish()
            }
        }
    }

    open fun initData() {
    }

    open fun initConfig() {
    }
    //-----------------------------------setStatusBar-----------------------------------

    /**
     * 设置自己想要的Mode
     */
    protected open fun setStatusBar() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // LAYOUT_FULLSCREEN lets content draw under the status bar, which is why fl_title gets
            // top padding in initView.
            if (isStatusBarWhite()) {
                //设置状态栏字体/图标颜色为白色
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                //设置状态栏字体/图标颜色为黑色
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // This flag is needed before statusBarColor takes effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏颜色为透明色
            statusBarColor = 0
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isTouchHideKeyboard()) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v: View? = currentFocus
                if (isShouldHideKeyboard(v, ev)) {
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // v!! cannot fail here, because isShouldHideKeyboard returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        // The event is always passed on, so a touch that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev)
    }

    protected open fun isTouchHideKeyboard(): Boolean {
        return true
    }

    /**
     * Example: an EditText at window (100,200) sized 300x80 counts as touched only when 100<x<400
     * and 200<y<280; a touch at (50,250) returns true. Edge pixels count as outside.
     */
    open fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l: IntArray = intArrayOf(0, 0)
            val editText: EditText = v as EditText
            editText.getLocationInWindow(l)
            val left: Int = l[0]
            val top: Int = l[1]
            val bottom: Int = top + editText.height
            val right: Int = left + editText.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * This does nothing when the layout has no titleView.
     */
    protected fun setTitleName(name: String) {
        findViewById<TextView>(R.id.titleView)?.let {
            it.text = name
        }
    }

    protected fun setTitleName(name: Int) {
        findViewById<TextView>(R.id.titleView)?.let {
            it.text = getString(name)
        }
    }

    /**
     * tv_right is made visible only here, and only if the layout contains it.
     */
    protected fun setRightTv(name: String, listener: View.OnClickListener) {
        findViewById<TextView>(R.id.tv_right)?.let {
            it.visibility = View.VISIBLE
            it.text = name
            it.setOnClickListener(listener)
        }

    }

    /**
     * This runs on every call and forces fontScale to 1, so sp-sized text ignores the user's
     * font-size setting.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration: Configuration = resources.configuration
        configuration.fontScale = 1f
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }
}
