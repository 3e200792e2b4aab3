/*
 * Holds the feedback text and sends it through ApiService as a JSON body when submitCommand runs.
 * Results travel back through FeedBackCallback, which the activity sets after construction. If the
 * callback is null, the UI hears nothing. Only the latest subscription is kept in disposable.
 */
package com.jallero.qs.ui.settings.feedback

import android.app.Activity
import android.databinding.ObservableField
import com.jallero.listener.Action
import com.jallero.listener.GuardedAction
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.DefaultResponse
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.UiUtils
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class FeedBackViewModel(private val apiService: ApiService, private val activity: Activity) {

    val feedbackContent = ObservableField<String>()
    var callback: FeedBackCallback? = null

    private var disposable: Disposable? = null

    val submitCommand: GuardedAction<Action> = GuardedAction(object : Action {

        override fun run() {

            // An unset field is sent as an empty string rather than null, so the JSON always
            // carries the Text key.
            val content = feedbackContent.get() ?: ""
            submitFeedback(content)
        }

    })


    private fun submitFeedback(content: String) {
        val json = JSONObject()
        try {
            // JSONObject.put only throws for a null key or a non-finite number, so with a fixed
            // key and a string value the catch is not reached.
            json.put("Text", content)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        callback?.showLoading()
        UiUtils.showWaitingDialog(activity)

        // The body is the JSON text, for example {"Text":"hello"}, sent with the application/json
        // media type.
        val data = RequestBody.create(MediaType.parse("application/json"), json.toString())


        // Each submit overwrites disposable with the newest subscription. Success passes the
        // parsed response to the callback and failure passes the throwable.
        disposable = apiService.submitFeedback(data).compose<DefaultResponse>(RxSchedulers.observableIoToMain<DefaultResponse>())
                .subscribe({
                    callback?.onSuccess(it)
                }, {
                    callback?.onError(it)
                })
    }

    interface FeedBackCallback {
        fun showLoading()

        fun onSuccess(response: DefaultResponse?)

        fun onError(e: Throwable?)
    }
}
