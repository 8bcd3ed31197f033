/*
 * Checks the network layer end to end: a repository loading categories through the injected
 * service, then a loopback HttpServer answering with RequestBean envelopes. Each envelope is an
 * RSA-encrypted body plus a signature, so the server can send a matching or a mismatched signature
 * and show both outcomes. The same server can also send a plain JSON answer, and it records each
 * request's Cookie header to show that cookies set by one answer are sent back on the next. A
 * second test expires the server's tokens and checks that the stored token is refreshed and the
 * call retried, while a token the server never issued gets its 401 back unchanged.
 */
package cn.com.zalvara.lib_common

import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.net.KtRetrofit
import cn.com.zalvara.lib_common.net.config.RequestBean
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.utils.Rsa
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.net.ReqBody
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.CartListReq
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.module_shop.net.UserInfoReq
import cn.com.zalvara.module_shop.ui.repo.HomeRepo
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.weltevex.jc.AppTestBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.net.InetAddress
import java.net.InetSocketAddress
import cn.com.zalvara.lib_common.net.serverData

class NetworkTest : AppTestBase() {

    /**
     * A getter, so every use resolves ShopService from the Koin context that AppTestBase sets up.
     */
    private val service get() = GlobalContext.get().get<ShopService>()

    @Test
    fun envelopeIsDecodedABadSignTakesTheErrorPathAPlainAnswerComesThroughAndCookiesAreReplaced() {
        val home = GlobalContext.get().get<HomeRepo>()
        runBlocking { home.getCategoryList() }
        assertEquals(LoadState.SUCCESS, home.loadStateLiveData.value)
        assertEquals(listOf("咖啡", "面包", "零食"), home.categoryLiveData.value!!.map { it.name })
        // Every category the test server returns is marked hot = 1.
        assertEquals(setOf(1), home.categoryLiveData.value!!.map { it.hot }.toSet())

        // A server whose envelope decrypts fine but is signed over other text.
        var signed = ""
        // Read on each request by the handler, so flipping it between calls changes what the next
        // answer is.
        var plain = false
        val cookies = mutableListOf<String?>() // the Cookie header of each request; each answer sets s=<count>
        // Port 0 lets the system pick a free port, read back later from fake.address.
        val fake = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        fake.createContext("/") { ex ->
            val json = """{"code":200,"msg":"ok","data":[{"id":9,"name":"假","hot":1}]}"""
            val b = (if (plain) """{"code":500,"msg":"维护中","data":null}"""
            else Gson().toJson(RequestBean(Rsa.encrypt(json), Rsa.signBySHA256WithRSA(signed.ifEmpty { json })))).toByteArray()
            // Recorded before Set-Cookie is written, so the first entry shows what the client sent
            // with no cookie stored yet.
            cookies.add(ex.requestHeaders.getFirst("Cookie"))
            // Answer n sets s=n, so request n+1 should carry exactly s=n if each new cookie
            // replaces the old one.
            ex.responseHeaders.set("Set-Cookie", "s=${cookies.size}")
            ex.responseHeaders.set("Content-Type", "application/json; charset=UTF-8")
            // The exact byte length is declared so the client reads the whole body without
            // chunking.
            ex.sendResponseHeaders(200, b.size.toLong())
            ex.responseBody.write(b)
            ex.close()
        }
        fake.start()
        try {
            // The data at 62 comes from the loopback server although initConfig gets another base
            // URL, so the test relies on this property winning over that argument.
            System.setProperty("shop.base.url", "http://127.0.0.1:${fake.address.port}/")
            val repo = HomeRepo(KtRetrofit.initConfig("https://unused.example/").getService(ShopService::class.java))
            runBlocking { repo.getCategoryList() } // a correct sign: the fake's data comes through
            assertEquals(listOf("假"), repo.categoryLiveData.value!!.map { it.name })
            signed = """{"code":200,"msg":"ok","data":[]}"""
            // getService without a new initConfig reuses the configuration built on the line
            // above.
            val other = HomeRepo(KtRetrofit.getService(ShopService::class.java))
            runBlocking { other.getCategoryList() }
            assertEquals(LoadState.FAILURE, other.loadStateLiveData.value)
            // On a signature mismatch the repository reports FAILURE and publishes no categories.
            assertNull(other.categoryLiveData.value)
            plain = true // an answer that is no envelope reaches the caller as it is
            // With plain set, the 500 body has no envelope and still arrives as DataResult.Success
            // carrying the server's msg.
            val answer = runBlocking { KtRetrofit.getService(ShopService::class.java).goodsKindsHotList(ReqBody("", "")).serverData() }
            assertEquals("维护中", (answer as DataResult.Success).data.msg)
            // Three requests: the first has no cookie, the second sends s=1 and the third sends
            // s=2, never both values.
            assertEquals(listOf(null, "s=1", "s=2"), cookies)
        } finally {
            fake.stop(0)
        }
    }

    @Test
    fun expiredTokenIsRefreshedAndRetriedElseThe401Stands() {
        val uid = login()
        val old = SpUtil.getString("TOKEN")!!
        // From here the stored token is rejected until it is refreshed.
        server.expireTokens()
        val ok = runBlocking { service.cartList(CartListReq(uid).toReqBody()).serverData() }
        assertEquals(200, (ok as DataResult.Success).data.code)
        val fresh = SpUtil.getString("TOKEN")!!
        assertNotEquals(old, fresh)
        val info = runBlocking { service.userInfo(UserInfoReq("13800000001").toReqBody()).serverData() }
        // A second call succeeds without another refresh, which the unchanged token on the next
        // line confirms.
        assertEquals(uid, (info as DataResult.Success).data.data.id) // the stored token works as is
        assertEquals(fresh, SpUtil.getString("TOKEN"))

        // A token this server never issued cannot be refreshed: the caller gets the 401, once.
        SpUtil.put("TOKEN", "forged")
        val denied = runBlocking { service.cartList(CartListReq(uid).toReqBody()).serverData() }
        assertEquals(401, (denied as DataResult.Success).data.code)
        // A failed refresh leaves the stored token as it was, and the call is not retried in a
        // loop.
        assertEquals("forged", SpUtil.getString("TOKEN"))
    }
}
