/*
 * Runs cloud speech dictation through a dialog and hands the recognized text to a registered
 * callback. The constructor creates the recognizer and the dialog. startListening resets the
 * session state, sets recognizer parameters through configure and shows the dialog. Each result
 * the dialog reports is parsed by parseResultText and stored in results under its sn value, and
 * the stored texts are joined in arrival order. remainingResults decides whether that joined text
 * is passed to the ResultCallback; the map and the counter live for one listening session and only
 * startListening resets them.
 */
package com.jallero.qs.helper.speech;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SpeechRecognitionHelper {

    private static final String TAG = SpeechRecognitionHelper.class.getSimpleName();
    private Activity activity;

    // 语音识别对象
    private SpeechRecognizer recognizer;
    // 语音识别UI
    private RecognizerDialog dialog;
    // 用HashMap存储听写结果
    private HashMap<String, String> results = new LinkedHashMap<>();
    // 是否翻译
    private boolean translateEnabled = false;
    private int index = 0;
    // 引擎类型
    private String engineType = null;
    /**
     * Null until setResultCallback is called; while it is null, results are still stored, but the
     * joined text is not delivered.
     */
    private ResultCallback callback;
    // 回调前还需接收的结果数
    private int remainingResults = 2;

    /**
     * Field initialisers run before this body, so initListener is already set when initRecognizer
     * passes it to both the recognizer and the dialog.
     */
    public SpeechRecognitionHelper(Activity activity) {
        this.activity = activity;
        initRecognizer();
    }

    private void initRecognizer() {
        // 初始化SpeechRecognizer
        recognizer = SpeechRecognizer.createRecognizer(activity, initListener);
        // 初始化听写Dialog
        dialog = new RecognizerDialog(activity, initListener);
        // 选择云端听写
        engineType = "cloud";
    }

    /**
     * Call this once per session. It puts the counter back to 2 and empties results so text from
     * an earlier session is not joined into the new one, and it sets the parameters before the
     * dialog is shown.
     */
    public void startListening() {
        FlowerCollector.onEvent(activity, "iat_recognize");
        remainingResults = 2;
        results.clear();
        // 设置参数
        configure();
        // 显示听写对话框
        dialog.setListener(dialogListener);
        dialog.show();
    }

    /**
     * Passing null for params first clears every earlier parameter. The calls after it set the
     * cloud engine, JSON results (which parseResultText and handleResult parse), Mandarin Chinese,
     * punctuation, and saving of the captured audio as a wav file under the msc folder of external
     * storage.
     */
    public void configure() {
        // 清空参数
        recognizer.setParameter("params", null);

        // 设置听写引擎
        recognizer.setParameter("engine_type", engineType);
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");
        // 设置是否翻译
        translateEnabled = false;
        if (translateEnabled) {
            Log.i(TAG, "translate enable");
            recognizer.setParameter("asr_sch", "1");
            recognizer.setParameter("addcap", "translate");
            recognizer.setParameter("trssrc", "its");
        }
        // 设置语言
        String mEngineType = "mandarin";

        if (mEngineType.equals("en_us")) {
            // 设置语言
            recognizer.setParameter("language", "en_us");
            recognizer.setParameter("accent", null);
            if (translateEnabled) {
                recognizer.setParameter("orilang", "en");
                recognizer.setParameter("translang", "cn");
            }
        } else {
            recognizer.setParameter("language", "zh_cn");
            recognizer.setParameter("accent", "mandarin");
            if (translateEnabled) {
                recognizer.setParameter("orilang", "cn");
                recognizer.setParameter("translang", "en");
            }
        }

        // 设置语音前端点
        recognizer.setParameter("vad_bos", "4000");
        // 设置语音后端点
        recognizer.setParameter("vad_eos", "1000");

        // 设置标点符号
        recognizer.setParameter("asr_ptt", "1");
        recognizer.setParameter("audio_format", "wav");//音频格式
        // 设置音频保存路径
        recognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    // 初始化监听。
    private InitListener initListener = new InitListener() {

        // A nonzero code only logs the failure. Nothing is thrown, and later calls still use the
        // recognizer and dialog built in initRecognizer.
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                logStatus("初始化失败，错误码：" + code);
            }
        }
    };

    // 听写监听器。
    private RecognizerListener recognizerListener = new RecognizerListener() {
        // 结束说话回调。
        @Override
        public void onEndOfSpeech() {
            logStatus("结束说话");
        }

        // 听写开始回调。
        @Override
        public void onBeginOfSpeech() {
            logStatus("开始说话");
        }

        // 扩展用接口。
        @Override
        public void onEvent(int eventType, int param1, int param2, Bundle extras) {

        }

        // 听写结果回调，仅处理最后一次结果。
        @Override
        public void onResult(RecognizerResult result, boolean isLastResult) {
            Log.d(TAG, result.getResultString());
            if (isLastResult) {
                handleResult(result);
            }
        }

        @Override
        public void onError(SpeechError error) {
            if(translateEnabled && error.getErrorCode() == 14002) {
                logStatus( error.getPlainDescription(true)+"\n请确认是否已开通翻译功能" );
            } else {
                logStatus(error.getPlainDescription(true));
            }
        }


        // 音量变化回调。
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            logStatus("当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据："+data.length);
        }
    };

    // 听写监听器(基于 RecognizerDialog).
    private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {

        // Dialog errors are only logged and the callback is not invoked, so the caller gets no
        // text for that session.
        @Override
        public void onError(SpeechError error) {
            logStatus(error.getPlainDescription(true));
        }


        // The counter is set just before handleResult decrements it, so only the final result
        // reaches zero and fires the callback: islast true gives 1 then 0, and false gives 2 then
        // 1. Both branches below call handleResult in the same way and differ only in the log
        // line.
        @Override
        public void onResult(final RecognizerResult result, boolean islast) {
            remainingResults = islast ? 1 : 2;
            if (translateEnabled) {
                handleResult(result);
                Log.d(TAG, "mTranslateEnable");
            } else {
                handleResult(result);
                Log.d(TAG, "----mTranslateEnable");
            }

        }

    };

    /**
     * 按sn缓存识别结果，收齐后将拼接的文本回调
     *
     * @param result 语音识别结果
     */
    private void handleResult(final RecognizerResult result) {
        // The text and the sn are read from the same JSON string. optString gives an empty string
        // when sn is absent, and if the JSON cannot be parsed sn stays null, which the
        // LinkedHashMap accepts as a key. A repeated sn replaces the earlier text but keeps its
        // first position. Example: sn 1 brings 今天 and a final sn 2 brings 天气; the map holds both
        // in that order, and the callback receives 今天天气.
        String text = parseResultText(result.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        results.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : this.results.keySet()) {
            resultBuffer.append(this.results.get(key));
        }

        // Reaching zero or below triggers delivery of the whole joined text. With no callback set,
        // the text is dropped, but the fragments stay in the map until the next startListening.
        remainingResults -= 1;
        if (remainingResults <= 0 && callback != null) {
            callback.onResult2(resultBuffer.toString());
        }
    }

    /**
     * Status messages go only to the debug log, wrapped in dashes; nothing is shown to the user.
     */
    private void logStatus(String text) {
        Log.d(TAG, "------" + text + "-------");
    }

    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void onResult2(String str);
    }

    /**
     * 解析语音数据
     *
     * @param json 语音识别的大JSON字符串
     * @return 语音识别文本
     */
    public String parseResultText(String json) {
        // For each entry of the ws array, takes the w of the first cw candidate and concatenates
        // them. For example, ws [{cw:[{w:今天}]},{cw:[{w:好}]}] yields 今天好. A parse error, a missing
        // key or an empty cw array is caught, and the method returns the text gathered up to that
        // point, which may be empty.
        StringBuffer stringBuffer = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject jsonObject = new JSONObject(tokener);

            JSONArray words = jsonObject.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                stringBuffer.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
