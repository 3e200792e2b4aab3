/*
 * Stand-in for the iFlytek analytics part (com.iflytek.sunflower.FlowerCollector), which no
 * registry serves. Plain stand-in: events are written to the Android log only.
 */
package com.iflytek.sunflower;

import android.content.Context;
import android.util.Log;

public class FlowerCollector {
    public static void onEvent(Context context, String eventId) {
        Log.d("FlowerCollector", eventId);
    }
}
