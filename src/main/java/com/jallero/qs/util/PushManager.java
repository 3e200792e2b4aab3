/*
 * Sets up the MiPush client: registration runs only in the app's main process, while the SDK's
 * logger is routed to Log.d under the tag "PushMessage" in every process that calls
 * initPushService.
 */
package com.jallero.qs.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Iterator;
import java.util.List;

public class PushManager {
    public static void initPushService(Context context) {
        if (isMainProcess(context)) {
            MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }

        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void log(String content, Throwable t) {
                Log.d("PushMessage", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("PushMessage", content);
            }
        });
    }

    /**
     * Walks the running processes looking for an entry that has this process's pid and the package
     * name as its process name; the do-while exits with true at the first such entry and returns
     * false when the list runs out.
     */
    private static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        Iterator iterator = processInfos.iterator();

        ActivityManager.RunningAppProcessInfo info;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            info = (ActivityManager.RunningAppProcessInfo) iterator.next();
        } while (info.pid != myPid || !mainProcessName.equals(info.processName));

        return true;
    }

    public static void enablePush(Context context) {
        MiPushClient.enablePush(context);
    }
}
