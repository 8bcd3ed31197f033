/*
 * Shares a web page link into a WeChat chat. It builds a webpage object with the URL, title,
 * description and thumbnail, then sends it as a request through a newly created API client, and
 * does nothing when WeChat is not installed.
 */
package cn.com.zalvara.lib_service.utils;

import android.content.Context;
import android.graphics.Bitmap;

import cn.com.zalvara.lib_service.config.ConfigKt;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {
    /**
     * @param webUrl 分享URL
     * @param title  分享标题
     * @param des    分享描述
     */
    public static void shareWeb(Context context, String webUrl, String title, String des, Bitmap bmp) {
        // A new client is created on every call and tied to the configured app id.
        IWXAPI mWXapi = WXAPIFactory.createWXAPI(context, ConfigKt.WXAPPID);
        if (mWXapi.isWXAppInstalled()) {
            WXWebpageObject web = new WXWebpageObject();
            web.webpageUrl = webUrl;

            WXMediaMessage msg = new WXMediaMessage(web);
            msg.title = title;
            msg.description = des;

            msg.setThumbImage(bmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The SDK returns this transaction label with the response, so the caller can match
            // the reply to this request.
            req.transaction = "webpage";
            req.message = msg;
            // WXSceneSession sends to a chat, not to Moments or favourites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mWXapi.sendReq(req);//向微信发起分享请求
        }
    }
}
