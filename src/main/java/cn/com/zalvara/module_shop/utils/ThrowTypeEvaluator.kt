package cn.com.zalvara.module_shop.utils

import android.animation.TypeEvaluator
import android.graphics.PointF

class ThrowTypeEvaluator : TypeEvaluator<PointF> {
    override fun evaluate(
        t: Float,
        p0: PointF,
        p1: PointF
    ): PointF {
        var result = PointF()
        // Runs from p0 at t = 0 to p1 at t = 1: x moves evenly with t, y with t squared, so the
        // path is a thrown arc.
        result.x = p0.x + (p1.x - p0.x) * t;
        result.y = p0.y + (p1.y - p0.y) * t * t;
        return result;
    }
}
