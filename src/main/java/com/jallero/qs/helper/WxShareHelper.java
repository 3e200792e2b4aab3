/*
 * Shares a web page link to a WeChat chat through the Tencent open SDK. The single instance keeps
 * the first context it is given and registers the app with the SDK once, when it is built. Every
 * later share reuses that API object.
 */
package com.jallero.qs.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jallero.qs.R;
import com.jallero.qs.util.BitmapUtils;

/**
 * 分享图文消息给微信
 */

public class WxShareHelper {

    private static WxShareHelper instance;

    private Context context;

    private IWXAPI wxApi;

    private WxShareHelper(Context context) {
        this.context = context;
        registerWx();
    }

    public static WxShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WxShareHelper(context);
        }

        return instance;
    }

    private void registerWx() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    public void shareWebpage(String url, String title, String desc) {

        // A null or empty URL sends nothing and gives no feedback.
        if (!TextUtils.isEmpty(url)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;
            // The thumbnail is the app's small logo, decoded on each share and passed as bytes.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.small_logo);
            byte[] data = BitmapUtils.bitmapToBytes(thumb);
            msg.thumbData = data;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // WXSceneSession sends to a chat, not to moments or favorites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }
    }
}
