/*
 * Draws a red drag bubble joined to a fixed anchor circle by a curved neck that thins as the two
 * move apart. A touch down fixes the anchor, each move updates the dragged centre, and every touch
 * event redraws. The anchor radius shrinks with distance; once it would fall below its minimum,
 * only the dragged circle is drawn. The neck is made of two quadratic curves through the midpoint
 * of the centres, from edge points set perpendicular to the line between them.
 */
package cn.com.zalvara.module_shop.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import cn.com.zalvara.lib_common.ext.dp
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 可拖拽的消息气泡，固定点与拖拽点之间用贝塞尔曲线连接
 */
class MessageDragView @JvmOverloads constructor(context: Context,  attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var dragPoint: PointF = PointF() //手动拖拽的质点
    private var fixPoint: PointF = PointF() //固定的质点

    private val paint: Paint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
        isDither = true
    }

    private var fixCircleRadius = 0.dp
    private var fixCircleRadiusMax = 15.dp
    private var fixCircleRadiusMin = 10.dp

    private var dragCircleRadius = 30F.dp

    private var distanceMax = 60F.dp

    override fun onDraw(canvas: Canvas) {
        val distance = getDistance()
        canvas.drawCircle(dragPoint.x, dragPoint.y, dragCircleRadius, paint)
        // The radius drops by 1 for every 14 px of distance, so with the 15dp maximum and 10dp
        // minimum the anchor and neck vanish once the centres are more than 14 × 5dp = 70dp apart.
        fixCircleRadius = (fixCircleRadiusMax - distance / 14).toFloat()
        if (fixCircleRadius < fixCircleRadiusMin) return
        canvas.drawCircle(fixPoint.x, fixPoint.y, fixCircleRadius, paint)
        canvas.drawPath(getBezierPath(), paint)
    }

    /**
     * 获取贝塞尔曲线Path
     */
    private fun getBezierPath(): Path {
        val path = Path()
        // atan of the slope gives the line's direction; when dx is 0 the float division gives
        // infinity and atan returns π/2, so a vertical line still yields usable offsets.
        val angle = Math.atan(((dragPoint.y - fixPoint.y) / (dragPoint.x - fixPoint.x)).toDouble())
        val controlPointF = getControlPointF()
        // With a horizontal line the angle is 0, so this point is (fix.x, fix.y - r), the top edge
        // of the anchor; the other side uses +r for the bottom edge.
        path.moveTo((fixPoint.x + fixCircleRadius * sin(angle)).toFloat(),
                (fixPoint.y - fixCircleRadius * cos(angle)).toFloat())
        path.quadTo(controlPointF.x, controlPointF.y,
                (dragPoint.x + dragCircleRadius * sin(angle)).toFloat(),
                (dragPoint.y - dragCircleRadius * cos(angle)).toFloat())
        // The second curve starts from a new subpath on the opposite side, so the neck is drawn as
        // two separate filled edge shapes, not as one outline.
        path.moveTo((dragPoint.x - dragCircleRadius * sin(angle)).toFloat(),
                (dragPoint.y + dragCircleRadius * cos(angle)).toFloat())
        path.quadTo(controlPointF.x, controlPointF.y,
                (fixPoint.x - fixCircleRadius * sin(angle)).toFloat(),
                (fixPoint.y + fixCircleRadius * cos(angle)).toFloat())
        path.close()
        return path
    }

    /**
     * 获取贝塞尔曲线的控制点，就是两个圆圆心连线的中点
     */
    private fun getControlPointF(): PointF {
        val controlPointF = PointF()
        controlPointF.x = (dragPoint.x + fixPoint.x) / 2
        controlPointF.y = (dragPoint.y + fixPoint.y) / 2
        return controlPointF
    }

    /**
     * 获取两个小球之间的距离
     */
    private fun getDistance(): Double {
        return sqrt((dragPoint.x - fixPoint.x).toDouble().pow(2.0) + (dragPoint.y - fixPoint.y).toDouble().pow(2.0))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture moves only the anchor; the dragged centre keeps its old value
                // until the first move event.
                fixPoint.set(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                dragPoint.set(event.x, event.y)
            }
        }
        invalidate()
        // Returning true for DOWN is what makes later MOVE events reach this view.
        return true
    }

}
