/*
 * Runs the shop's home tab: a five-column category grid, a tab strip over a ViewPager2 of
 * per-category goods pages, a toolbar that appears once the app bar has collapsed, a banner image,
 * a message badge, an update prompt and a first-launch tips popup. The titles list is shared by
 * the tab-strip adapter and the pager adapter. Both read it on demand, so when the category list
 * arrives it is swapped in and both adapters are notified. Location results are written to SpUtil
 * under latitude, longitude and address keys, and the address text is shown from those keys.
 */
package cn.com.zalvara.module_shop.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.com.zalvara.lib_common.base.BaseFragment
import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.lib_common.ext.paddingTopStatusBarHeight
import cn.com.zalvara.lib_common.model.SingleLiveData
import cn.com.zalvara.lib_common.utils.DisplayUtil
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.FragmentHomeBinding
import cn.com.zalvara.module_shop.net.CategoryEntity
import cn.com.zalvara.module_shop.ui.activity.CategoryActivity
import cn.com.zalvara.module_shop.ui.activity.CooperationActivity
import cn.com.zalvara.module_shop.ui.adapter.HomeCategoryAdapter
import cn.com.zalvara.module_shop.ui.popup.TipsPopup
import cn.com.zalvara.module_shop.ui.vm.HomeViewModel
import cn.com.zalvara.module_shop.utils.bind
import cn.com.zalvara.module_shop.widget.LinePagerIndicator
import cn.com.zalvara.module_shop.widget.ScaleTransitionPagerTitleView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.example.lib_navannotation.FragmentDestination
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.koin.androidx.viewmodel.ext.android.viewModel

import q.rorbin.badgeview.QBadgeView

import java.io.File

import kotlin.math.abs

@FragmentDestination(pageUrl = "main/tabs/home", asStarter = true)
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Resolved through Koin's viewModel delegate on first access.
     */
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Position i in this list is both tab i and page i. The category observer replaces the list
     * rather than mutating it and then notifies both adapters, so neither adapter may cache it.
     */
    var titles: MutableList<CategoryEntity> = mutableListOf()
    /**
     * Routes taps by entity id. Id -2 opens the cooperation screen. Every other id, including the
     * -1 "all categories" entry appended in initData, opens CategoryActivity with the tapped
     * entity.
     */
    private val homeCategoryAdapter by lazy {
        HomeCategoryAdapter {
            if (it.id == -2) {
                CooperationActivity.start(requireContext())
            } else {
                CategoryActivity.startCategory(requireContext(), it)
            }


        }
    }
    /**
     * Supplies one title view per entry of titles plus a single indicator. getCount is read again
     * when the navigator's notifyDataSetChanged runs after new categories arrive.
     */
    private val commonNavigatorAdapter by lazy {
        object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Unselected titles shrink to 0.95 scale and switch colour. Tapping a title moves
                // the pager to the same index, which works because titles and pages share
                // positions.
                val view = ScaleTransitionPagerTitleView(context).apply {
                    minScale = 0.95f
                    selectedColor = ContextCompat.getColor(context, cn.com.zalvara.lib_common.R.color.colorBlack)
                    normalColor = ContextCompat.getColor(context, cn.com.zalvara.lib_common.R.color.color8a)
                    textSize = 16f
                    text = titles[index].name
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                    // Adds 5dp only to the existing left padding, and the sum is converted to Int
                    // for setPadding.
                    setPadding(
                        (paddingLeft + 5.dp).toInt(),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )

                }
                return view
            }

            /**
             * Draws one primary-coloured line, 1dp high with 2dp rounded corners, using yOffset
             * 8dp and width 52dp under mode 2.
             */
            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    colors = arrayOf(ContextCompat.getColor(context, cn.com.zalvara.lib_common.R.color.colorPrimary))
                    roundRadius = 2.dp
                    lineHeight = 1.dp
                    yOffset = 8.dp
                    mode = 2
                    lineWidth = 52.dp
                }
        }
    }

    /**
     * Privacy consent for AMap is declared before anything else, because the AMap location client
     * must not be constructed until it is declared.
     */
    override fun initView() {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);

        binding.apply {
            // Pushes the title bar and toolbar below the status bar so their content is not drawn
            // under it.
            flTitle.paddingTopStatusBarHeight()
            toolbar.setPadding(0, DisplayUtil.getStatusBarHeight(), 0, 0)
            // The spacing decoration is given the same span count, 5, so the two values must
            // change together. False disables outer edge spacing.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
            // With no item animator, replacing the whole list through setNewInstance does not
            // animate cells.
            recyclerView.itemAnimator = null
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    5, 8.dp.toInt(),
                    false
                )
            )
            recyclerView.adapter = homeCategoryAdapter
            // verticalOffset is 0 when the app bar is expanded and negative while it collapses, so
            // its absolute value is compared. For example, an offset of -160 px against 50dp at
            // density 3 (150 px) shows the toolbar, while -100 px keeps it invisible. The
            // visibility change is posted rather than applied inside the offset callback.
            appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                appBarLayout.post {
                    if (abs(verticalOffset) >= 50.dp) {
                        toolbar.visibility = View.VISIBLE
                    } else {
                        toolbar.visibility = View.INVISIBLE
                    }
                }
            }
            // The badge is created with number 0 and no reference to it is kept, so this class
            // never changes its count afterwards.
            QBadgeView(context)
                .bindTarget(binding.flMsg)
                .setBadgeNumber(0)
                .setBadgeBackgroundColor(ContextCompat.getColor(requireContext(),cn.com.zalvara.lib_common.R.color.colorPrimary))
                .setShowShadow(false)
                .setBadgeTextSize(8f, true)
                .setBadgePadding(2f, true)
                .setBadgeGravity(Gravity.TOP or Gravity.END)
                .setExactMode(true);
            SpUtil.getBoolean("SelfPermission", false)

            initTabVp()
        }
    }

    /**
     * Both adapters start with an empty titles list and fill in once categoryLiveData emits.
     */
    private fun initTabVp() {
        binding.magicIndicator.apply {
            navigator = CommonNavigator(requireContext()).apply {
                adapter = commonNavigatorAdapter
            }
        }
        binding.viewPager.apply {
            // Pages are owned by childFragmentManager and this fragment's lifecycle. Each page is
            // built from the category id at its position.
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return titles.size
                }

                override fun createFragment(position: Int): Fragment {
                    return CategoryGoodsListFragment.get(titles[position].id)
                }
            }
        }

        bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * Issues the category, version and ad requests, then observes the LiveData that carries their
     * results.
     */
    override fun initData() {
        // Exposes SpUtil and the view model to the layout's data-binding expressions.
        binding.sp = SpUtil
        binding.viewModel = viewModel
        viewModel.getCategoryList()
        viewModel.new()
        viewModel.getAdImg()
        viewModel.imageLiveData.observeKt {
            // Glide is scoped to this fragment, so the banner request follows its lifecycle.
            Glide.with(this@HomeFragment).load(it.imgUrl).into(binding.siv)
        }

        //已有地点
        SpUtil.put("latitude","45.03")
        SpUtil.put("longitude","127.45")
        binding. tvLocation.text= SpUtil.getString("current_address_detail_key") +""
        // Compares the first entry's version string with the installed versionName by plain
        // inequality. Any difference, higher or lower, shows the prompt. For example, installed
        // 1.2.0 against 1.2.0 shows nothing, while against 1.2.1 it shows the dialog.
        viewModel.news.observeKt {
            val packageInfo: PackageInfo =
                requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            val currentVersion = packageInfo.versionName//获取当前安装APP的版本号
            Log.i("awdawdawdawd",currentVersion)
            Log.i("awdawdawdawd",it.get(0).version)
            if(it.get(0).version!=currentVersion){
                // On confirm, storage permissions are requested. If any is refused on Android 11
                // or later, the all-files-access settings screen is opened. The download setup
                // below then runs in the same callback.
                AlertDialog.Builder(context)
                    .setTitle("软件更新")
                    .setMessage("本应用有最新版本，是否需要更新？")
                    .setPositiveButton("是") { _, _ ->
                        PermissionX.init(this)
                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request { allGranted, _, _ ->
                                if (!allGranted) {
                                    // 申请不是所有权限都同意的处理逻辑
                                    // 如果是Android11及以上的版本进行如下处理
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                      intent.data =Uri.parse("package:${requireActivity().packageName}")
                                        startActivityForResult(intent,100)
                                    }
                                }
                                // The APK cache folder sits under the app-specific external files
                                // directory. mkdirs also creates any missing parent folders.
                                val apkCacheDirPath = requireContext().getExternalFilesDir(null)?.absolutePath+"/jincang/apk"
                                //创建文件夹
                                if (!File(apkCacheDirPath).exists()) {//如果不存在
                                    File(apkCacheDirPath).mkdirs()
                                }
                               // Builds an XUpdate instance rooted at that cache folder and
                               // downloads the url of the first version entry.
                               val updater = XUpdate.newBuild(requireContext())
                                    .apkCacheDir(apkCacheDirPath) // 设置下载缓存的根目录
                                    .build()
                                    updater.download(it.get(0).url, object : OnFileDownloadListener {
                                        override fun onStart() {
                                            ToastUtil.show("开始下载")
                                        }

                                        override fun onProgress(progress: Float, total: Long) {
                                        }

                                        // Installation starts only while the fragment still has a
                                        // context.
                                        override fun onCompleted(file: File): Boolean {
                                            ToastUtil.show("下载完成")
                                            context?.let { _XUpdate.startInstallApk(it, file) };
                                            return true
                                        }

                                        override fun onError(throwable: Throwable) {
                                            ToastUtil.show(throwable.message.toString())
                                        }

                                    })



                            }
                    }
                    .setNegativeButton("否"
                    ) { _, _ ->view!!.findViewById<TextView>(R.id.cancel)
                    }
                    .show()

            }
            }

        // The grid gets a copy with an "all categories" entry (id -1) appended, while titles gets
        // the original list. For example, 4 categories give 5 grid cells but 4 tabs and 4 pages.
        viewModel.categoryLiveData.observeKt {
            homeCategoryAdapter.setNewInstance(it.toMutableList().apply {
                add(CategoryEntity(name = getString(R.string.all_categories), id = -1))
            })
            // titles is assigned before the notify calls, because both adapters read it while
            // refreshing.
            titles = it
            binding.magicIndicator.navigator.notifyDataSetChanged()
            binding.viewPager.adapter?.notifyDataSetChanged()
        }

        // 第一次启动弹窗
        if(SpUtil.getBoolean("showDialog", true)) {
            // Runs only while the showDialog flag is true, which defaults to true when the key is
            // unset. The popup cannot be dismissed by pressing back or by tapping outside it.
            viewModel.tip()
            viewModel.tips.observeKt {
                context?.let { it1 ->
                    XPopup.Builder(it1)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(TipsPopup(it1, it?.doc))
                        .show()
                }
            }
        }

    }

    /**
     * Only the category list is fetched again. The banner, version check and tips are not.
     */
    override fun reloadData() {
        viewModel.getCategoryList()
    }
    /**
     * Assigned only by startLocation, which creates a new client on every call.
     */
    var mLocationClient: AMapLocationClient? = null
    /**
     * Becomes true after the first non-null fix from either listener.
     */
    var hasLocated = false
    /**
     * Carries province plus city of the latest fix.
     */
    val liveData = SingleLiveData<String>()
    /**
     * A one-shot client. Its listener unregisters itself after the first non-null location, so
     * later fixes are ignored. It stores the street name, whereas startLocation stores the POI
     * name, and it uses a 20000 ms HTTP timeout.
     */
    private val client: AMapLocationClient by lazy {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        // Built on the application context from Utils, not the fragment's context.
        AMapLocationClient(Utils.getApp()).apply {
            setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation?) {
                    if(location != null){
                        SpUtil.put("latitude",location.latitude.toString())
                        SpUtil.put("longitude",location.longitude.toString())
                        SpUtil.put("current_address_key", location.province + location.city)
                        SpUtil.put("current_address_detail_key",
                            if (location.street != null) location.street.replace("在", "")
                                .replace("附近", "") else Utils.getApp().getString(cn.com.zalvara.lib_service.R.string.no_location_result)
                        )
                        binding. tvLocation.text= SpUtil.getString("current_address_detail_key")
                        liveData.value = location.province + location.city
                        hasLocated = true
                        // 只接收一次定位结果
                        unRegisterLocationListener(this)
                    }
                }
            })
            // 进行一些配置
            val option = AMapLocationClientOption()
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)// 设置定位模式为高精度模式
            option.setHttpTimeOut(20000)// 设置请求超时时间为20秒
            setLocationOption(option) // 将配置设置到定位客户端
        }
    }

    /**
     * Declares privacy consent first, because AMap requires it before a client is created. Unlike
     * the lazy client, this listener is never removed, so every fix rewrites SpUtil and the
     * address text. setNeedAddress(true) requests the province, city and POI fields that the
     * listener reads.
     */
    @Throws(Exception::class)
    fun startLocation() {
        // 开始配置的前提，添加隐私声明
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)

        //初始化定位
        mLocationClient = AMapLocationClient(Utils.getApp())
        //设置定位回调监听
        mLocationClient!!.setLocationListener { location ->
            if (location != null) {
                //解析定位后的地址等信息
                SpUtil.put("latitude",location.latitude.toString())
                SpUtil.put("longitude",location.longitude.toString())
                SpUtil.put("current_address_key", location.province + location.city)
                SpUtil.put("current_address_detail_key",
                    if (location.poiName != null) location.poiName.replace("在", "")
                        .replace("附近", "") else Utils.getApp().getString(cn.com.zalvara.lib_service.R.string.no_location_result)
                )
                binding. tvLocation.text= SpUtil.getString("current_address_detail_key")
                liveData.value = location.province + location.city
                hasLocated = true

            }
        }
        //定位参数
        val mLocationOption = AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // 设置返回地址信息
            setNeedAddress(true)

        }
        mLocationClient!!.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient!!.startLocation()
    }

    /**
     * Refreshes the address text from SpUtil on every resume, so a value written while the
     * fragment was paused is shown. When the key is missing, the text is set to empty.
     */
    override fun onResume() {
        super.onResume()
        if(SpUtil.getString("current_address_detail_key") !=null){
            binding. tvLocation.text=SpUtil.getString("current_address_detail_key")+""
        }else{
            binding. tvLocation.text=""
        }

    }
}
