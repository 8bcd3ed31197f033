package cn.com.zalvara.module_shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * 不响应任何触摸事件的WebView
 */
class NoTouchWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : WebView(context, attrs){
    /**
     * Returning false stops every touch from reaching the web content and tells the parent the
     * event was not handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return false
    }



}
