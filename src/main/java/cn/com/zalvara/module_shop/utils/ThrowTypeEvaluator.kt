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
        // Each coordinate is the same quadratic of p0's coordinate: 0 gives 1, and 1 gives 6.
        result.x = -13.0f / 6 * p0.x * p0.x + 43.0f / 6 * p0.x + 1;
        result.y = -13.0f / 6 * p0.y * p0.y + 43.0f / 6 * p0.y + 1;
        return result;
    }
}
