/*
 * Passes an RxJava error to a ResultLiveData by casting the received object to Throwable and
 * storing it as the error state; recognizeVoice uses it for voice matching.
 */
package com.jallero.qs.ui.main.safe.inspect;

import com.jallero.qs.data.ResultLiveData;

import io.reactivex.functions.Consumer;

final class VoiceMatchErrorConsumer implements Consumer {

    private final ResultLiveData resultHandler;

    private VoiceMatchErrorConsumer(ResultLiveData resultHandler) {
        this.resultHandler = resultHandler;
    }

    static Consumer create(ResultLiveData resultHandler) {
        return new VoiceMatchErrorConsumer(resultHandler);
    }

    @Override
    public void accept(Object error) {
        resultHandler.setError((Throwable) error);
    }
}
