/*
 * Keeps one instance that listens on the app event bus for NoticeEvent and reports the push
 * registration id to the server as JSON, with the device marked as android. The first context
 * passed to getInstance is kept. setApi must be called before an event arrives, or the event is
 * ignored.
 */
package com.jallero.qs.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.util.RxSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MiPushRegistrar {

    private Context context;

    private ApiService api;

    private String regId;

    private static MiPushRegistrar instance;

    public static MiPushRegistrar getInstance(Context context) {
        if (instance == null) {
            instance = new MiPushRegistrar(context);
        }
        return instance;
    }

    private MiPushRegistrar(Context context) {

        this.context = context;

        EventBusHolder.getDefaultBus().register(this);
    }

    public void setApi(ApiService api) {
        this.api = api;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerMipushEvent(AppEvents.NoticeEvent event) {

        if (api != null) {
            // An empty value keeps the last stored id, so a repeated event resends it; if no id
            // was ever received, the id is null and JSONObject leaves the key out.
            if (!TextUtils.isEmpty(event.getValue())) {
                this.regId = event.getValue();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("miRegId", regId);
                jsonObject.put("device", "android");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonStr = jsonObject.toString();
            RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), jsonStr);

            // The response is only logged, and nothing is retried on failure.
            api.fetchMsg(requestBody)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(response -> {
                    Log.d("miPush", response.getMessage());
                }, e -> {
                    Log.e("miPush", e.getMessage() + "");
                    e.printStackTrace();
                });
        }
    }
}
