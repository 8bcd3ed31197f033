package cn.com.zalvara.lib_common

import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.net.KtRetrofit
import cn.com.zalvara.lib_common.net.config.RequestBean
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.utils.Rsa
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.AddressAddReq
import cn.com.zalvara.module_shop.net.CalcMoneyRsp
import cn.com.zalvara.module_shop.net.CartListReq
import cn.com.zalvara.module_shop.net.CartUpdateV2Req
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.module_shop.net.UserInfoReq
import cn.com.zalvara.module_shop.ui.repo.AddressRepo
import cn.com.zalvara.module_shop.ui.repo.CreateOrderRepo
import cn.com.zalvara.module_shop.ui.repo.HomeRepo
import cn.com.zalvara.module_shop.ui.repo.LoginRepo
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
import unnamed.serverData

class NetworkTest : AppTestBase() {

    private val service get() = GlobalContext.get().get<ShopService>()

    @Test
    fun envelopeIsDecodedAndABadSignTakesTheErrorPath() {
        val home = GlobalContext.get().get<HomeRepo>()
        runBlocking { home.getCategoryList() }
        assertEquals(LoadState.SUCCESS, home.loadStateLiveData.value)
        assertEquals(listOf("咖啡", "面包", "零食"), home.categoryLiveData.value!!.map { it.name })
        assertEquals(setOf(1), home.categoryLiveData.value!!.map { it.hot }.toSet())

        // A server whose envelope decrypts fine but is signed over other text.
        var signed = ""
        val fake = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        fake.createContext("/") { ex ->
            val json = """{"code":200,"msg":"ok","data":[{"id":9,"name":"假","hot":1}]}"""
            val b = Gson().toJson(RequestBean(Rsa.encrypt(json), Rsa.signBySHA256WithRSA(signed.ifEmpty { json })))
                .toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json; charset=UTF-8")
            ex.sendResponseHeaders(200, b.size.toLong())
            ex.responseBody.write(b)
            ex.close()
        }
        fake.start()
        try {
            System.setProperty("shop.base.url", "http://127.0.0.1:${fake.address.port}/")
            val repo = HomeRepo(KtRetrofit.initConfig("https://unused.example/").getService(ShopService::class.java))
            runBlocking { repo.getCategoryList() } // a correct sign: the fake's data comes through
            assertEquals(listOf("假"), repo.categoryLiveData.value!!.map { it.name })
            signed = """{"code":200,"msg":"ok","data":[]}"""
            val other = HomeRepo(KtRetrofit.getService(ShopService::class.java))
            runBlocking { other.getCategoryList() }
            assertEquals(LoadState.FAILURE, other.loadStateLiveData.value)
            assertNull(other.categoryLiveData.value)
        } finally {
            fake.stop(0)
        }
    }

    @Test
    fun expiredTokenIsRefreshedAndRetriedElseThe401Stands() {
        val uid = login()
        val old = SpUtil.getString("TOKEN")!!
        server.expireTokens()
        val ok = runBlocking { service.cartList(CartListReq(uid).toReqBody()).serverData() }
        assertEquals(200, (ok as DataResult.Success).data.code)
        val fresh = SpUtil.getString("TOKEN")!!
        assertNotEquals(old, fresh)
        val info = runBlocking { service.userInfo(UserInfoReq("13800000001").toReqBody()).serverData() }
        assertEquals(uid, (info as DataResult.Success).data.data.id) // the stored token works as is
        assertEquals(fresh, SpUtil.getString("TOKEN"))

        // A token this server never issued cannot be refreshed: the caller gets the 401, once.
        SpUtil.put("TOKEN", "forged")
        val denied = runBlocking { service.cartList(CartListReq(uid).toReqBody()).serverData() }
        assertEquals(401, (denied as DataResult.Success).data.code)
        assertEquals("forged", SpUtil.getString("TOKEN"))
    }

    @Test
    fun serverRefusesBadCartCountsAndWrongSmsCodeAndKeepsOneDefaultAddress() {
        val loginRepo = GlobalContext.get().get<LoginRepo>()
        val phone = "13800000009"
        runBlocking {
            loginRepo.sendSms(phone)
            loginRepo.login(phone, if (server.smsCode(phone) == "000000") "111111" else "000000")
        }
        assertNull(SpUtil.getString("TOKEN"))
        assertNull(server.userId(phone))

        val uid = login()
        for (count in listOf(0, -1)) {
            val r = runBlocking {
                service.cartUpdateV2(CartUpdateV2Req(uid, 101, "1", count, 1011, "杯", "热", 12.0).toReqBody()).serverData()
            }
            assertEquals(400, (r as DataResult.Success).data.code)
        }
        assertEquals(0, server.cartLines(uid).size())

        val addresses = GlobalContext.get().get<AddressRepo>()
        runBlocking {
            addresses.addressAdd(AddressAddReq("甲", "13800000001", "北京市\t北京市\t东城区", "一号", uid, "1"))
            addresses.addressAdd(AddressAddReq("乙", "13800000001", "北京市\t北京市\t西城区", "二号", uid, "1"))
            addresses.getAddressList(uid)
        }
        val defaults = server.addresses(uid).map { it.asJsonObject }.filter { it["ifDefault"].asString == "1" }
        assertEquals(listOf("乙"), defaults.map { it["name"].asString })
        assertEquals("乙", addresses.currAddressLiveData.value!!.name)
    }

    @Test
    fun calcTotalsAreTheServersWithTheDeliveryFeeRule() {
        val repo = GlobalContext.get().get<CreateOrderRepo>()
        // Client prices and totals are 0.01: the server prices 105 at 12.5 and 203 at 12 -> 37, no fee.
        runBlocking {
            repo.calcSendMoney(listOf(
                CreateOrderGoodReq(105, 1, "瓶", 0.01, count = 2, totalAmount = 0.01),
                CreateOrderGoodReq(203, 2, "份", 0.01, count = 1, totalAmount = 0.01)))
        }
        assertEquals(CalcMoneyRsp(37.0, 3, 0.0), repo.resultLiveData.value)
        // SKU 1011 at 12 x 3 = 36 is below 37: fee 5.
        runBlocking {
            repo.calcSendMoneyV2(listOf(CreateOrderGoodReqV2(101, 1, "杯", 1011, "热", 0.01, count = 3, total_amount = 0.01)))
        }
        assertEquals(CalcMoneyRsp(41.0, 3, 5.0), repo.resultLiveData.value)
    }
}
