/*
 * A vertical LinearLayout whose first child is a menu and whose second child can be dragged up and
 * down over a range set by the menu's measured height, using a ViewDragHelper. Touch events reach
 * the helper by two paths: ACTION_DOWN is always handed over in dispatchTouchEvent, and once a
 * vertical move passes the touch slop the layout intercepts and feeds every later event to the
 * helper from onTouchEvent. The clamp callback keeps the child's top between 25dp and the menu
 * height, and reports the drag progress to onDragBlock. Measurement must run before any touch,
 * because onMeasure assigns the lateinit child references the callbacks read.
 */
package cn.com.zalvara.module_shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.OverScroller

import androidx.customview.widget.ViewDragHelper

import cn.com.zalvara.lib_common.ext.dp
import kotlin.math.max
import kotlin.math.min

/**
 * @Description: 自定义可拖拽的父容器
 */
class DragContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    // 菜单View
    private lateinit var mMenuView: View
    // 拖拽View
    private lateinit var mDragView: View
    // 拖动范围的上限，取菜单高度
    private var mDragViewHeight = 0

    /**
     * Receives drag progress from 0 at the 25dp lower bound to 1 at the menu height; for example,
     * with a 225dp menu and a top at 125dp it gets (125-25)/(225-25) = 0.5.
     */
    var onDragBlock:((Float)->Unit)? = null

    private var startY = 0f

    /**
     * Set to false only when the top is clamped exactly to 25dp, and to true only when it reaches
     * the menu height; positions in between leave it unchanged.
     */
    private var mIsMenuOpen: Boolean = true

    private val scroller: OverScroller =  OverScroller(context)

    private lateinit var dragHelper: ViewDragHelper

    init {
        dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Only the second child can be captured, so touches on the menu never start a
                // drag.
                return child == mDragView
            }

            // 获取垂直拖动位置
            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                // A top below 25dp or above the menu height is pulled back to that bound, so the
                // view can never leave this range.
                val newTop = min(max(top, 25.dp.toInt()), mDragViewHeight)
                if(newTop == 25.dp.toInt()){
                    mIsMenuOpen = false
                } else if(newTop == mDragViewHeight){
                    mIsMenuOpen = true

                }
                onDragBlock?.invoke((newTop -25.dp)/(mDragViewHeight-25.dp))
                return newTop
            }

            /**
             * 捕获到View后调用，返回值表示垂直拖动范围
             */
            override fun getViewVerticalDragRange(child: View): Int {
                // A positive range lets the helper start a vertical drag once movement passes the
                // slop.
                return dragHelper.touchSlop
            }
        })

        orientation = VERTICAL

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Gives the helper the DOWN position even when a child consumes the event and
            // onTouchEvent never sees it, so a later drag has a starting point.
            dragHelper.processTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> startY = ev.y
            MotionEvent.ACTION_MOVE -> {
                // Only vertical distance is checked, so a mostly horizontal swipe still gets
                // intercepted once its y change passes the slop.
                val diff = Math.abs(ev.y - startY)
                //当滑动距离大于touchSlop默认值的时候，会自动调用onTouchEvent
                if (diff > dragHelper.touchSlop) {
                    return true
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event) //将触摸事件传递给 ViewDragHelper 进行处理
        // Returning true keeps this layout as the target of the remaining events in the gesture.
        return true
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mMenuView = getChildAt(0) //获取第一个view，菜单
        mDragView = getChildAt(1) //获取第二个view，拖动view
        // The drag's upper bound is taken again on every measure pass, so it follows changes in
        // the menu's size.
        mDragViewHeight = mMenuView.measuredHeight
    }
}
