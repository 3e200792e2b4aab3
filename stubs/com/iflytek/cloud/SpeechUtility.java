/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud.SpeechUtility), which no registry serves.
 * Plain stand-in: there is no speech service behind it.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
