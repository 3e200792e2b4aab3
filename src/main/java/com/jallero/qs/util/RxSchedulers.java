/*
 * Supplies one transformer, for use with compose, that subscribes the upstream on the io scheduler
 * and delivers its emissions on the Android main thread. Both factory methods return a new
 * IoToMain, so observable and single callers get the same behaviour. The call site fixes the type
 * parameter, and the same class also serves Flowable, Maybe and Completable streams.
 */
package com.jallero.qs.util;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxSchedulers {

    /**
     * 子线程处理 UI线程回调
     */
    public static <T> IoToMain<T> observableIoToMain() {
        return new IoToMain<>();
    }

    /**
     * 子线程处理 UI线程回调
     */
    public static <T> IoToMain<T> singleIoToMain() {
        return new IoToMain<>();
    }

    /**
     * Subscribes on io and delivers on the main thread, for every kind of stream, so one transformer
     * fits whichever stream a caller composes.
     */
    public static final class IoToMain<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>,
            FlowableTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // observeOn comes after subscribeOn, so operators added after compose, and the
            // subscriber itself, run on the main thread, while the source is subscribed on an io
            // thread.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
