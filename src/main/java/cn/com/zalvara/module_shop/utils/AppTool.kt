/*
 * Three UI helpers that share no state. The first uses reflection to read the replacer stored in a
 * SkeletonScreen's private field and returns the view that replacer currently shows. The second
 * forwards every ViewPager2 page event straight to a MagicIndicator, so the indicator follows the
 * pager. The third moves an ImageView along the arc produced by ThrowTypeEvaluator and then
 * removes the view from its parent.
 */
package cn.com.zalvara.module_shop.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.ViewReplacer

import java.lang.reflect.Field

import net.lucode.hackware.magicindicator.MagicIndicator

//利用反射ViewReplacer获取对应的View
fun SkeletonScreen.currentView(): View {
    // getDeclaredField only searches the runtime class itself, so it throws NoSuchFieldException
    // if that class declares no field with exactly this name.
    val field: Field = javaClass.getDeclaredField("mViewReplacer")
    field.isAccessible = true
    val mViewReplacer = field.get(this) as ViewReplacer
    return mViewReplacer.getCurrentView()
}


fun bind(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
    // Each call adds another callback, so binding the same pair twice delivers every event twice.
    viewPager2.registerOnPageChangeCallback(object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
}


@SuppressLint("ResourceType", "ObjectAnimatorBinding")
fun showThrowCartAnim(imageView: ImageView, start: PointF, end: PointF) {
    // No target object is given, so the animator only computes PointF values; the update listener
    // below copies each one into the view's x and y.
    val valueAnimator = ObjectAnimator.ofObject(
        ThrowTypeEvaluator(),
        start,
        end
    )
    valueAnimator.duration = 1500
    // AccelerateInterpolator makes the fraction grow slowly at first, so the view speeds up over
    // the 1500 ms.
    valueAnimator.interpolator = AccelerateInterpolator()
    valueAnimator.addUpdateListener {
        val curPoint = it.animatedValue as PointF
        imageView.x = curPoint.x
        imageView.y = curPoint.y
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            // onAnimationEnd also runs after a cancel, so the view is removed in that case too;
            // the cast requires the view to sit in a ViewGroup.
            val parent = imageView.parent as ViewGroup
            parent.removeView(imageView)
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

    })
    valueAnimator.start()
}
