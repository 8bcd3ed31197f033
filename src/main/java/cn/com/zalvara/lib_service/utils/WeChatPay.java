/*
 * Holds one process-wide WeChat API client. The first getInstance call builds the singleton, whose
 * constructor creates the IWXAPI from the application context and registers the configured app id.
 * pay then hands a PayReq to that client.
 */
package cn.com.zalvara.lib_service.utils;

import cn.com.zalvara.lib_common.base.BaseApplication;
import cn.com.zalvara.lib_service.config.ConfigKt;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @description  微信支付单例
 */

public class WeChatPay {


    public static final String appId = ConfigKt.WXAPPID;
    private static IWXAPI msgApi;

    /**
     * Returns null until getInstance has run the constructor once.
     */
    public static IWXAPI getMsgApi() {
        return msgApi;
    }

    private WeChatPay() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), null);
            //将应用的appId注册到微信
            msgApi.registerApp(appId);
        }
    }

    private static volatile WeChatPay instance;

    /**
     * Double-checked locking: volatile on instance makes the fully built object visible to other
     * threads.
     */
    public static WeChatPay getInstance() {
        if (instance == null) {
            synchronized (WeChatPay.class) {
                if (instance == null) {
                    instance = new WeChatPay();
                }
            }
        }
        return instance;
    }


    public void pay(PayReq request) {
        //调起微信支付
        msgApi.sendReq(request);
    }


}
