/*
 * A CoordinatorLayout whose touch dispatch override only calls the base implementation, so it
 * handles touches exactly like its parent class.
 */
package cn.com.zalvara.module_shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * @Description: 自定义最外层容器
 */
class MyCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : CoordinatorLayout(context, attrs){
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

}
