package com.weltevex.jc

import android.os.Looper
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.db.MyDatabase
import cn.com.zalvara.module_shop.ui.repo.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * Runs the app under Robolectric against the shop stand-in started on this machine for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer(0)
        server.start()
        System.setProperty("shop.base.url", server.baseUrl())
    }

    @After
    fun stopAll() {
        stopKoin()
        server.stop()
        // The database object and the event bus outlive the test's application: drop them so the
        // next test starts empty, with no observer of this test's screens.
        MyDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveDataBus) as MutableMap<*, *>).clear()
    }

    /**
     * Logs [phone] in through the app's own LoginRepo (SMS code from the stand-in) and stores the
     * user as LoginActivity does; returns the user's id.
     */
    fun login(phone: String = "13800000001"): Int {
        val repo = GlobalContext.get().get<LoginRepo>()
        runBlocking {
            repo.sendSms(phone)
            repo.login(phone, server.smsCode(phone))
            repo.getUserInfo(phone)
        }
        val user = repo.userInfoLiveData.value!!
        DbHelper.insertUser(user)
        idleUntil { DbHelper.queryUser() != null }
        return user.id
    }

    /** Runs the main looper until [done] holds, while network calls finish on their threads. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
