/*
 * Passes an RxJava success value to a ResultLiveData by casting it to VoiceMatchResponse and
 * storing it as the success state; recognizeVoice pairs it with the error consumer.
 */
package com.jallero.qs.ui.main.safe.inspect;

import com.jallero.qs.data.ResultLiveData;
import com.jallero.qs.data.remote.gson.ai.VoiceMatchResponse;

import io.reactivex.functions.Consumer;

final class VoiceMatchSuccessConsumer implements Consumer {

    private final ResultLiveData resultHandler;

    private VoiceMatchSuccessConsumer(ResultLiveData resultHandler) {
        this.resultHandler = resultHandler;
    }

    static Consumer create(ResultLiveData resultHandler) {
        return new VoiceMatchSuccessConsumer(resultHandler);
    }

    @Override
    public void accept(Object value) {
        resultHandler.setSuccess((VoiceMatchResponse) value);
    }
}
