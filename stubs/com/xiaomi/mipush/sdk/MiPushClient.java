/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushClient), which no registry serves.
 * Plain stand-in: nothing is sent anywhere, the calls are only logged (through Logger.setLogger's
 * logger); no message or command result arrives unless code hands it to the app's
 * PushMessageReceiver (see PushMessageReceiver).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush " + appId);
    }

    public static void setUserAccount(Context context, String account, String category) {
        Logger.log("setUserAccount " + account);
    }

    public static void enablePush(Context context) {
        Logger.log("enablePush");
    }
}
