/*
 * Lets the user edit their phone, nickname and avatar. Tapping the avatar row opens a bottom list
 * for camera or album, with an explanation dialog first when camera permission is missing. The
 * picker result returns through onActivityResult under MEDIA_REQUEST_CODE and goes to
 * ProfileViewModel.uploadFile. initData observes three sources: the stored user fills the form,
 * the upload result shows the new avatar, and a true save result closes the screen.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.utils.ChooseImageUtils
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.utils.display
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityProfileBinding
import cn.com.zalvara.module_shop.ui.vm.ProfileViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 编辑用户信息
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding>() {
    companion object {
        /**
         * 启动activity
         * @param context Context
         */
        fun start(context: Context) {
            val intent = Intent(context, ProfileActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Both picker launches use this code, and onActivityResult only reacts to results carrying
         * it.
         */
        const val MEDIA_REQUEST_CODE = 201
    }

    private val viewModel: ProfileViewModel by viewModel()

    /**
     * 初始化view
     */
    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.edit_profile))
        //状态栏占位对齐
        binding.viewTitle.flTitle.paddingTopStatusBarHeight()

        binding.rlAvatar.setOnClickListener {
            //请求照相权限
            val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            // When the permission is missing, the dialog only explains why it is needed.
            // Confirming goes on to showSelectPopup, and this code makes no permission request of
            // its own.
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder(this)
                    .setMessage("拍照功能和存储功能需要您同意开启相机权限和存储权限，用于拍照和选择图片")
                    .setPositiveButton("确定") { _, _ ->
                        showSelectPopup()
                    }
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .create()
                    .apply {
                        show()
                        // The button colours are set after show(), when the dialog's buttons have
                        // been created.
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                        getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                    }
                return@setOnClickListener
            }
            showSelectPopup()
        }

        binding.btn.setOnClickListener {
            // The avatar comes from the first non-null source. A freshly uploaded value wins, then
            // the bound user's avatar, then "". For example, with no upload and a stored avatar,
            // the stored value is sent unchanged.
            viewModel.userSet(
                binding.etPhone.text.toString(), binding.etNickname.text.toString(),
                viewModel.fileUploadLiveData.value ?: binding.model?.avatar ?: ""
            )
        }
    }

    /**
     * 选择弹窗
     */
    private fun showSelectPopup() {
        XPopup.Builder(this)
            .asBottomList(
                getString(R.string.choose_plz), arrayOf(getString(R.string.take_photo), getString(R.string.album))
            ) { position, _ ->
                when (position) {
                    // Position 0 is the first entry (take photo) and opens the camera. Position 1
                    // opens the album with a limit of 1 image.
                    0 -> ChooseImageUtils.startCamera(this, MEDIA_REQUEST_CODE)
                    1 -> ChooseImageUtils.startImageSelector(this, MEDIA_REQUEST_CODE, 1)
                }
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, another request code or a null intent is ignored.
        if (requestCode == MEDIA_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            //结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            //本地media对象
            val localMedia = selectList.first()
            uploadFile(localMedia)
        }
    }

    /**
     * 上传文件
     * @param localMedia LocalMedia
     */
    private fun uploadFile(localMedia: LocalMedia) {
        viewModel.uploadFile(localMedia)
    }

    override fun initData() {
        super.initData()
        // Observed with this activity as lifecycle owner. executePendingBindings applies the model
        // at once, so binding.model is current when the save button reads its avatar.
        DbHelper.queryLiveUser()
            .observe(this, Observer {
                binding.model = it
                binding.executePendingBindings()
            })
        viewModel.fileUploadLiveData
            .observe(this, Observer {
                binding.siv.display(it)
            })
        viewModel.resultLiveData
            .observe(this, Observer {
                // Comparing with true also handles a null value, so only an explicit success
                // closes the screen.
                if (it == true)
                    finish()
            })
    }
}
