/*
 * Wraps a cloud speech recognizer and its recognition dialog so that a caller gets one dictated
 * text string through a callback. listen() stores the callback and calls startDialog(), which
 * clears the buffer, sets the recognizer parameters, attaches the dialog listener and shows the
 * dialog. Each result chunk the dialog delivers goes through parseResult(), which turns its JSON
 * into a DictationResult and appends the text to resultBuffer. When the chunk marked last arrives,
 * the whole buffer is passed to the stored callback. resultBuffer and resultCallback are shared
 * state that each new listen() call resets or replaces.
 */
package com.jallero.qs.helper.speech

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.iflytek.sunflower.FlowerCollector
import com.jallero.qs.data.remote.gson.flytek.DictationResult
import com.jallero.qs.data.remote.gson.flytek.getText
import timber.log.Timber

class SpeechInput(private val activity: Activity) {
    private val initListener: InitListener = InitCallback
    /**
     * Collects the text of every chunk in one session, without separators; startDialog() clears it
     * so sessions do not run together.
     */
    private var resultBuffer: String = ""
    /**
     * configure() sets this to false before either listener reads it. In the listeners it only
     * changes what gets logged.
     */
    private var translateEnabled: Boolean = false
    /**
     * Stays null until the first listen(); chunks parsed before then are buffered but reach no
     * one.
     */
    private var resultCallback: ((String) -> Unit)? = null
    /**
     * The recognizer and the dialog share the InitCallback singleton, which only logs the init
     * code.
     */
    private val speechRecognizer: SpeechRecognizer = SpeechRecognizer.createRecognizer(activity, initListener)
    private val iatDialog = RecognizerDialog(activity, initListener)
    private val engineType = "cloud"

    private val recognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(i: Int, bytes: ByteArray) {
            Timber.d("当前正在说话，音量大小：$i")
            Timber.d("返回音频数据：%s", bytes.size)
        }

        override fun onBeginOfSpeech() {
            Timber.d("开始说话")
        }

        override fun onEndOfSpeech() {
            Timber.d("结束说话")
        }

        // This listener parses only the final chunk, so earlier chunks never reach resultBuffer
        // through it.
        override fun onResult(result: RecognizerResult, isLast: Boolean) {
            Timber.d(result.getResultString())
            if (isLast) {
                parseResult(result, isLast)
            }
        }

        override fun onError(error: SpeechError) {
            if (translateEnabled && error.errorCode == 14002) {
                Timber.d(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能")
            } else {
                Timber.d(error.getPlainDescription(true))
            }
        }

        override fun onEvent(eventType: Int, i1: Int, i2: Int, bundle: Bundle) {
        }
    }

    private val recognizerDialogListener = object : RecognizerDialogListener {
        // Both branches parse the chunk the same way and differ only in the log line.
        override fun onResult(result: RecognizerResult, isLast: Boolean) {
            if (translateEnabled) {
                parseResult(result, isLast)
                Timber.d("translateEnable")
            } else {
                parseResult(result, isLast)
                Timber.d("----translateEnable")
            }
        }

        override fun onError(speechError: SpeechError) {
            Timber.d(speechError.getPlainDescription(true))
        }
    }

    fun listen(func: (String)->Unit) {
        resultCallback = func
        startDialog()
    }

    private fun startDialog() {
        FlowerCollector.onEvent(activity, "iat_recognize")
        resultBuffer = ""
        configure()
        iatDialog.setListener(recognizerDialogListener)
        iatDialog.show()
        // Blanks a TextView tagged "textlink" in the dialog's window; each ?. step skips quietly
        // if the window, decor view or view is absent.
        iatDialog.window?.decorView?.findViewWithTag<TextView>("textlink")?.setText("")
    }

    /**
     * 参数设置
     */
    private fun configure() {
        //设置识别参数
        speechRecognizer.setParameter("params", null)
        //设置引擎类型
        speechRecognizer.setParameter("engine_type", engineType)
        // 设置返回结果格式
        speechRecognizer.setParameter("result_type", "json")
        translateEnabled = false
        if (translateEnabled) {
            Timber.e("translate enable")
            speechRecognizer.setParameter("asr_sch", "1")
            speechRecognizer.setParameter("addcap", "translate")
            speechRecognizer.setParameter("trssrc", "its")
        }

        // lag is fixed, so the else branch always runs and sets language zh_cn with accent
        // "mandarin".
        val lag = "mandarin"
        if ("en_us" == lag) {
            // 设置语言
            speechRecognizer.setParameter("language", "en_us")
            // 设置语言区域
            speechRecognizer.setParameter("accent", null)

            if (translateEnabled) {
                speechRecognizer.setParameter("orilang", "en")
                speechRecognizer.setParameter("translang", "cn")
            }
        } else {
            //设置语言
            speechRecognizer.setParameter("language", "zh_cn")
            // 设置语言区域
            speechRecognizer.setParameter("accent", lag)
            if (translateEnabled) {
                speechRecognizer.setParameter("orilang", "cn")
                speechRecognizer.setParameter("translang", "en")
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter("vad_bos", "3000")
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        speechRecognizer.setParameter("vad_eos", "2500")
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter("asr_ptt", "1")
        // 设置音频保存格式和路径
        speechRecognizer.setParameter("audio_format", "wav")
        // The recording is written to the external storage root plus "/msc/iat.wav".
        speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory().toString() + "/msc/iat.wav")
    }

    private fun parseResult(result: RecognizerResult, isLast: Boolean) {
        // A null result string becomes "", for which Gson returns null, so the chunk is skipped.
        val jsonStr = result.getResultString() ?: ""
        val textResult: DictationResult? = Gson().fromJson(jsonStr, ResultTypeToken().type)
        if (textResult != null) {
            // Example: if getText() gives "Hel" for one chunk and "lo" for the next, the buffer
            // becomes "Hello".
            resultBuffer += textResult.getText()
            // The callback fires only when the last chunk parses to a non-null result; otherwise
            // the session delivers nothing.
            if (isLast) {
                resultCallback?.invoke(resultBuffer)
            }
        }
    }

    /**
     * The subclass keeps DictationResult as the generic type at runtime so that Gson knows the
     * target class.
     */
    class ResultTypeToken: TypeToken<DictationResult>()

    private object InitCallback: InitListener {
        override fun onInit(code: Int) {
            Timber.d("SpeechRecognizer init() code = $code")
            if (code != 0) {
                Timber.d("初始化失败，错误码：$code")
            }
        }
    }

}
