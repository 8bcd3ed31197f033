/*
 * Declares the app's HTTP endpoints for Retrofit. Each method maps to a path and, apart from
 * download, returns a Call whose reply is converted into BaseModel with the payload type shown.
 * Most requests post a ReqBody as the body. getmember is a GET without a body, uploadFile sends
 * one multipart part, and download fetches any given URL. Nothing is sent until the returned Call
 * is executed or enqueued, and each Call can run only once, so a retry needs clone().
 */
package cn.com.zalvara.module_shop.net

import cn.com.zalvara.lib_common.net.BaseModel
import cn.com.zalvara.lib_common.net.config.RefreshTokenRsp
import cn.com.zalvara.lib_service.db.UserInfoEntity
import cn.com.zalvara.lib_service.net.ReqBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit resolves a path that starts with / from the base URL's host root. A path without it,
 * such as app/login, is appended to the base URL's own path, so the two forms reach the same
 * address only when the base URL has no path. getnew and new post to the same path and differ only
 * in the payload type they ask the converter for: Any versus List<NewRep>.
 */
interface ShopService {
    //登录
    @POST("app/login")
    fun login(@Body req: ReqBody): Call<BaseModel<LoginRsp>>

    //首页轮播图
    @POST("app/doc/getAdImg")
    fun getAdImg(@Body req: ReqBody): Call<BaseModel<ImageEntity>>

    //刷新token
    @POST("/app/refresh/token")
    fun refreshToken(@Body req: ReqBody): Call<BaseModel<RefreshTokenRsp>>

    //热门搜索商品
    @POST("app/goods/kinds/hot/list")
    fun goodsKindsHotList(@Body req: ReqBody): Call<BaseModel<List<CategoryEntity>>>

    //商品种类
    @POST("/app/goods/kinds/list")
    fun goodsKindsList(@Body req: ReqBody): Call<BaseModel<List<CategoryEntity>>>

    //文档列表
    @POST("/app/doc/list")
    fun docList(@Body req: ReqBody): Call<BaseModel<List<DocTypeRsp>>>
    //商品列表
    @POST("/app/goods/list/by/category")
    fun goodsListByCategory(@Body req: ReqBody): Call<BaseModel<List<GoodEntity>>>

    //商品列表
    @POST("/app/goodsv2/list/by/categoryV2")
    fun goodsListByCategoryV2(@Body req: ReqBody): Call<BaseModel<List<GoodEntity>>>

    //猜你喜欢列表
    @POST("/app/goods/guess/like")
    fun guessLike(@Body req: ReqBody): Call<BaseModel<List<GoodEntity>>>

    //获取个人资料
    @POST("app/user/info")
    fun userInfo(@Body req: ReqBody): Call<BaseModel<UserInfoEntity>>

    //设置个人资料
    @POST("/app/user/set")
    fun userSet(@Body req: ReqBody): Call<BaseModel<Any>>

    //商品详情
    @POST("/app/goods/detail")
    fun goodDetail(@Body req: ReqBody): Call<BaseModel<GoodEntity>>

    //搜索商品
    @POST("/app/goodsv2/list/by/searchV2")
    fun listBySearch(@Body req: ReqBody): Call<BaseModel<List<GoodEntity>>>

    //地址列表
    @POST("/app/address/list")
    fun addressList(@Body req: ReqBody): Call<BaseModel<List<AddressEntity>>>

    //获取商品评价
    @POST("/app/goods/evaluate/list")
    fun goodEvaluateList(@Body req: ReqBody): Call<BaseModel<List<EvaluateItemRsp>>>

    //获取商品评价开启状态
    @POST("/app/goods/if/open")
    fun goodsIfOpen(@Body req: ReqBody): Call<BaseModel<Boolean>>

    //增加商品点击量
    @POST("/app/goods/addGoodsClick")
    fun addGoodsClick(@Body req: ReqBody):Call<BaseModel<Any>>

    //上传文件
    @Multipart
    @POST("/app/file/upload")
    fun uploadFile(@Part file: MultipartBody.Part): Call<BaseModel<FileUploadRsp>>

    //修改头像 昵称
    @POST("/app/member/user/edit")
    fun edit(@Body req: ReqBody): Call<BaseModel<Int>>

    //删除地址
    @POST("/app/address/delete")
    fun addressDelete(@Body req: ReqBody): Call<BaseModel<Any>>

    //修改地址
    @POST("/app/address/update")
    fun addressUpdate(@Body req: ReqBody): Call<BaseModel<Any>>

    //添加地址
    @POST("/app/address/add")
    fun addressAdd(@Body req: ReqBody): Call<BaseModel<Any>>

    //计算配送费
    @POST("/app/order/calc/send/money")
    fun calcSendMoney(@Body req: ReqBody): Call<BaseModel<CalcMoneyRsp>>

    /**
     * Uses the same request and response types as calcSendMoney but posts to the moneyV2 path, so
     * callers choose which endpoint to hit.
     */
    @POST("/app/order/calc/send/moneyV2")
    fun calcSendMoneyV2(@Body req: ReqBody): Call<BaseModel<CalcMoneyRsp>>

    //发送验证码
    @POST("/app/sms/send")
    fun sendSms(@Body req: ReqBody): Call<BaseModel<Any>>

    //创建订单
    @POST("/app/order/wechat/creatV2")
    fun orderCreate(@Body req: ReqBody): Call<BaseModel<OrderCreateRsp>>

    //获取会员信息
    @GET("/app/member/get")
    fun getmember(): Call<BaseModel<VIPReq>>

    /**
     * Posts a ReqBody to the member judge path and reads the payload as a bare Int, inside the
     * same BaseModel wrapper as the other calls.
     */
    @POST("/app/member/judge")
    fun getJudge(@Body req: ReqBody): Call<BaseModel<Int>>

    //获取未支付订单明细
    @POST("/app/order/will/pay")
    fun orderWillPay(@Body req: ReqBody): Call<BaseModel<OrderCreateRsp>>

    //订单列表
    @POST("/app/order/list")
    fun orderList(@Body req: ReqBody): Call<BaseModel<List<OrderListRsp>>>

    //订单详情
    @POST("/app/order/detail")
    fun orderDetail(@Body req: ReqBody): Call<BaseModel<OrderListRsp>>

    //获取最新版本
    @POST("/app/version/last/new")
    fun getnew(@Body req: ReqBody): Call<BaseModel<Any>>

    //获取最新版本列表
    @POST("/app/version/last/new")
    fun new(@Body req: ReqBody): Call<BaseModel<List<NewRep>>>

    //提示变更
    @POST("/app/doc/remind")
    fun tips(@Body req: ReqBody): Call<BaseModel<TipsRsp>>

    //删除账号
    @POST("/app/user/delete")
    fun userDelete(@Body req: ReqBody): Call<BaseModel<Any>>

    //关闭订单
    @POST("/app/order/close")
    fun orderClose(@Body req: ReqBody): Call<BaseModel<Any>>

    //退款
    @POST("/app/goods/order/refund")
    fun orderRefund(@Body req: ReqBody): Call<BaseModel<Any>>

    //获取待评价的商品
    @POST("/app/order/goods/evaluate/will/list")
    fun orderEvaluate(@Body req: ReqBody): Call<BaseModel<List<AppraiseGoodRsp>>>

    //评价
    @POST("/app/order/goods/evaluate")
    fun goodsEvaluate(@Body req: ReqBody): Call<BaseModel<Any>>

    //获取购物车列表
    @POST("/app/shopping/cartv2/list/mineV2")
    fun cartList(@Body req: ReqBody): Call<BaseModel<List<CartGoodEntity>>>

    //添加或更新商品到购物车
    @POST("/app/shopping/cartv2/add/or/updateV2")
    fun cartUpdateV2(@Body req: ReqBody): Call<BaseModel<Any>>

    //添加或更新商品到购物车
    @POST("/app/shopping/cart/add/or/update")
    fun cartUpdate(@Body req: ReqBody): Call<BaseModel<Any>>

    //购物车删除
    @POST("/app/shopping/cart/remove")
    fun cartRemove(@Body req: ReqBody): Call<BaseModel<Any>>

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
