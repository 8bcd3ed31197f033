/*
 * Data-binding adapters that let layouts set an image URL, a comma-separated banner image list,
 * HTML content and a strike-through flag as XML attributes. Banner items reuse the single-image
 * URL loader, so banners and plain images share the same placeholder handling.
 */
package cn.com.zalvara.lib_service.utils

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import cn.com.zalvara.lib_service.R

import com.bumptech.glide.Glide
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 加载图片
 */
@BindingAdapter(value = ["url", "default"], requireAll = false)
fun ImageView.display(url: String?, drawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.img_placeholder)) {
    // A null or empty URL shows the fixed placeholder resource instead of the passed drawable, and
    // starts no Glide request.
    if (url.isNullOrEmpty()) {
        setImageResource(R.mipmap.img_placeholder)
        return
    }
    // Clearing first stops a recycled view from showing its previous image while Glide loads.
    setImageDrawable(null)
    // The same drawable is shown while loading and on failure, and dontAnimate skips the fade-in.
    Glide.with(this).load(url).dontAnimate().placeholder(drawable).error(drawable).into(this)
}

/**
 * banner 设置图片
 */
@BindingAdapter(value = ["urls"], requireAll = false)
fun Banner<*, *>.display(urls: String) {
    // For example, "a,b" gives two entries, and "" gives one empty entry, which the image loader
    // turns into the placeholder.
    val list: List<String> = if (urls.contains(",")) urls.split(",") else arrayListOf(urls)
    @Suppress("UNCHECKED_CAST")
    (this as Banner<String, BannerImageAdapter<String>>).setAdapter(object : BannerImageAdapter<String>(list) {
        override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
            // FIT_XY stretches each image to the banner's size and ignores its aspect ratio.
            holder!!.imageView.scaleType = ImageView.ScaleType.FIT_XY
            holder.imageView.display(data)
        }
    })
}

/**
 * 加载 Html 文本
 */
@BindingAdapter(value = ["html"], requireAll = false)
fun WebView.load(html: String) {
    overScrollMode = View.OVER_SCROLL_NEVER
    // The marker is added once, after a space, however often the adapter runs on this view.
    if (!this.settings.userAgentString.endsWith(" CK 2.0")) this.settings.userAgentString += " CK 2.0"
    this.settings.javaScriptEnabled = true
    this.settings.domStorageEnabled = true
    this.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    // With a null base URL, relative links in the HTML have nothing to resolve against.
    this.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
}

/**
 * 显示中划线
 */
@BindingAdapter(value = ["lineThrough"], requireAll = false)
fun TextView.showLineThrough(lineThrough: Boolean = false) {
    // true replaces all paint flags; false clears the strike-through a recycled view may carry.
    if (lineThrough) this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    else this.paint.flags = this.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}
