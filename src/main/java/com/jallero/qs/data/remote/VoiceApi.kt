/*
 * Declares a Retrofit service that posts a VoiceMatchRequest as a JSON body to mkln/ and returns
 * the VoiceMatchResponse as an RxJava Single. The companion builds the implementation on an
 * OkHttpClient supplied by the caller.
 */
package com.jallero.qs.data.remote

import com.jallero.qs.data.remote.gson.ai.VoiceMatchResponse
import com.jallero.qs.data.remote.gson.request.VoiceMatchRequest
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface VoiceApi {

    /**
     * 检验
     * @return Single<VoiceMatchResponse>
     */
    @POST("mkln/")
    fun matchVoice(@Body request: VoiceMatchRequest): Single<VoiceMatchResponse>

    companion object{
        // Each call builds a new Retrofit instance, which converts bodies with Gson and wraps
        // calls as RxJava 2 Singles.
        fun create(client: OkHttpClient): VoiceApi {
            val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("qs.server", "http://203.0.113.10") + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            return retrofit.create(VoiceApi::class.java)
        }
    }
}
