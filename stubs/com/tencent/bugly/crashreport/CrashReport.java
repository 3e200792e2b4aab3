/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport), which no registry serves.
 * Plain stand-in: the start is logged, nothing is uploaded.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initCrashReport " + appId);
    }
}
