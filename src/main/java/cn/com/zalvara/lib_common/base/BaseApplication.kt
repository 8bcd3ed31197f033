/*
 * Base application that keeps a global instance, fixes the font scale, and starts app-wide
 * libraries. attachBaseContext stores the instance and swaps in a context built from a default
 * configuration. onCreate starts Koin and then calls initConfig, which subclasses can extend with
 * super. initConfig sets up ActivityStack, ARouter and Utils, and registers the default
 * SmartRefreshLayout header, footer and settings.
 */
package cn.com.zalvara.lib_common.base

import android.app.Application
import android.content.Context
import android.content.res.Resources
import cn.com.zalvara.lib_common.ktx.getApplication
import cn.com.zalvara.lib_common.utils.ActivityStack
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

abstract class BaseApplication : Application() {

    companion object {
        @Volatile
        @JvmStatic
        var instance: BaseApplication? = null
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(getConfigurationContext(base))
        instance = this
    }

    /**
     * 设置系统全局字体不随系统大小变化
     */
    private fun getConfigurationContext(context: Context?): Context? {
        // A null base is passed through as null to super.attachBaseContext.
        if (context == null) return null
        val configuration = context.resources.configuration
        configuration.fontScale = 1f
        // setToDefaults resets the whole configuration, so the new context starts from default
        // values with font scale 1.
        configuration.setToDefaults()
        return context.createConfigurationContext(configuration)
    }

    override fun onCreate() {
        super.onCreate()
        // Koin starts before initConfig, so overrides of initConfig can resolve Koin definitions.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@BaseApplication)
        }
        initConfig()
    }

    open fun initConfig() {
        ActivityStack.init()
        ARouter.init(getApplication())
        Utils.init(getApplication())
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            ClassicsHeader(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context)
        }
        // This runs for each SmartRefreshLayout created: auto load-more is off, over-scroll is on,
        // and a drag rate of 0.3 means a 100px drag moves the content about 30px.
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.setEnableFooterFollowWhenNoMoreData(true)
            layout.setEnableAutoLoadMore(false)
            layout.setEnableOverScrollBounce(true)
            layout.setEnableOverScrollDrag(true)
            layout.setDragRate(0.3f)
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        configuration.fontScale = 1f
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

}
