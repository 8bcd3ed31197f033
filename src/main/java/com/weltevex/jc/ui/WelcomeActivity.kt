/*
 * Splash screen that either shows the user-protocol dialog or moves on to MainActivity after a
 * short delay. initData reads isFirstUse from SpUtil: when it is missing or empty,
 * UserProtocolDialog is shown with this activity as its view, and isAggreeClick then starts Bugly
 * crash reporting, opens MainActivity and closes the splash. Otherwise a TimerTask performs those
 * same steps after 2000 ms. The timer is shared by initData and onDestroy, which cancels it. The
 * class also holds location helpers, including a permission-result handler that asks again for a
 * refused permission or falls back to EmptyActivity and closes.
 */
package com.weltevex.jc.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.lib_common.utils.ActivityStack
import cn.com.zalvara.lib_common.utils.HomeContract
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.utils.DBLocationUtil
import cn.com.zalvara.module_shop.ui.activity.EmptyActivity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.utils.UserProtocolDialog
import com.weltevex.jc.R
import com.weltevex.jc.databinding.ActivitySplashBinding
import com.tencent.bugly.crashreport.CrashReport
import java.util.Timer
import java.util.TimerTask

class WelcomeActivity : BaseActivity<ActivitySplashBinding>(), HomeContract.UserProtocolView {
    // Cancelled in onDestroy, so its thread ends and leaving the splash early opens nothing.
    private val timer = Timer()

    /**
     * True when either the GPS or the network provider is on, so a device with only network
     * location still counts as having location enabled.
     */
    private fun isLocationEnable(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsProvider || networkProvider //有其中一个可定位的方式
    }

    override fun onRestart() {
        super.onRestart()

    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        // 允许程序通过 GPS 芯片接收卫星的定位信息(位置精度相当准确)
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Acts only on request code 200; any other code just reaches super. Each permission that is
     * still not granted either leads to an offer to ask again or sends the user to EmptyActivity
     * and finishes this screen, while granted permissions need nothing here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        this, permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                } else {
                    // shouldShowRequestPermissionRationale returns false after a "don't ask again"
                    // denial, so this branch explains why the permission is needed and lets the
                    // user request just that one again with code 200, which comes back into this
                    // method.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(
                            permission
                        )
                    ) {
                        AlertDialog.Builder(
                            this
                        )
                            .setTitle("app部分功能需要使用该权限，拒绝后将无法正常使用")
                            .setMessage("是否同意请求该权限？")
                            .setPositiveButton("是") { dialog, which ->
                                //设置想要申请权限的Activity的permission
                                requestPermissions(
                                    arrayOf(permission), 200
                                )
                            }
                            .setNegativeButton("否") { dialog, which ->
                                EmptyActivity.start(this)
                                finish()
                            }.show()

                    } else {
                        // A plain denial, where the system would still show a rationale, goes
                        // straight to the fallback screen without a dialog.
                        EmptyActivity.start(this)
                        finish()
                    }
                }
            }
        }
    }

    private fun checkLocationEnabled() {
        //检查定位服务是否开启
        if (isLocationEnable()) { //开启定位服务
            // 动态获取定位权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //定义存放未授权的权限
                val notAuthorizePermission: MutableList<String?> = mutableListOf()
                //设置需要申请的权限
                for (permission in permissions) {
                    //判断是否未授权
                    if (ContextCompat.checkSelfPermission(
                            this,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        //添加未授权的权限
                        notAuthorizePermission.add(permission)
                    }
                }

                if (notAuthorizePermission.size == 0) {
                    DBLocationUtil.startLocation()
                } else {
                    //动态申请权限
                    requestPermissions(
                        notAuthorizePermission.toTypedArray(),
                        200
                    )

                }
            } else {
                DBLocationUtil.startLocation()
            }
        } else {//设备的定位服务未开启
            //打开设置页面让用户自己开启定位服务
            AlertDialog.Builder(
                this
            )
                .setTitle("开启位置服务")
                .setMessage("本应用需要开启位置服务，是否去设置界面开启位置服务？")
                .setPositiveButton("是") { dialog: DialogInterface?, which: Int ->
                    startActivity(
                        Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                    )
                }
                .setNegativeButton("否") { dialog, which ->
                    EmptyActivity.start(this)
                    finish()
                }.show()
        }
    }

    override fun initData() {

        // TextUtils.isEmpty is true for both null and "", so a missing isFirstUse entry and an
        // empty one both count as first use and show the protocol dialog instead of starting the
        // timed jump.
        if (TextUtils.isEmpty(SpUtil.getString("isFirstUse"))) {

            //显示用户协议弹窗
            val userProtocolDialog =
                UserProtocolDialog(this@WelcomeActivity, this)
            // The activity passes itself as the HomeContract.UserProtocolView, the interface whose
            // isAggreeClick carries the start-up on.
            userProtocolDialog.show()

        } else {
            // 获取线程  2s 不然启动太快了
            // run() executes on the Timer's own thread after 2000 ms, not on the main thread.
            timer.schedule(object : TimerTask() {
                override fun run() {

                    // Bugly is initialized only on the way to MainActivity; the string resource
                    // supplies its app id and the third argument is its debug flag.
                    CrashReport.initCrashReport(
                        applicationContext, getString(R.string.bugly_secret)
                        , true
                    )
                    startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                    ActivityStack.finishActivity(this@WelcomeActivity)


                }
            }, 2000) //延迟2000ms执行一次.

        }
    }

    /**
     * Runs the timed branch's two steps at once, without the 2000 ms wait, on whichever thread
     * calls it.
     */
    override fun isAggreeClick(isAggree: Boolean) {

        CrashReport.initCrashReport(
            applicationContext, getString(R.string.bugly_secret)
            , true
        )
        startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
        ActivityStack.finishActivity(this@WelcomeActivity)
    }
}
