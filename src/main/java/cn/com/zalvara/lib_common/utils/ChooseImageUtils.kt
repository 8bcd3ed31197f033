/*
 * Both entry points set PictureSelector to images only, turn compression on and use GlideEngine as
 * the loader, then start it for a result. They differ only in camera versus gallery and in the
 * selection limit.
 */
package cn.com.zalvara.lib_common.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Opens PictureSelector's camera or album; the result comes back to the activity's
 * onActivityResult with [requestCode] (PictureSelector.obtainMultipleResult), compressed: the callers
 * upload LocalMedia.compressPath.
 */
object ChooseImageUtils {

    fun startCamera(activity: Activity, requestCode: Int) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine).isCompress(true).forResult(requestCode)
    }

    fun startImageSelector(activity: Activity, requestCode: Int, max: Int) {
        // max caps how many images can be picked, and isCamera(false) leaves the camera entry out
        // of the gallery grid.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine).maxSelectNum(max).isCamera(false).isCompress(true).forResult(requestCode)
    }

    /**
     * Every load variant ends in the three-argument loadImage, which is a plain Glide load into
     * imageView.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * longImageView and callback are not used, so long images load like any other image.
         */
        override fun loadImage(
            context: Context, url: String, imageView: ImageView,
            longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
        ) = loadImage(context, url, imageView)

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)
    }
}
