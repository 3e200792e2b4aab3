package com.jallero.qs.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins

class LocationObservable(private val client: AMapLocationClient) : Observable<AMapLocation>() {

    /**
     * Order matters: the emitter is registered with the client and handed to the observer before
     * startLocation() runs, so anything delivered right away has a receiver.
     */
    override fun subscribeActual(observer: Observer<in AMapLocation>) {
        val emitter = LocationEmitter(client, observer)
        client.setLocationListener(emitter)
        observer.onSubscribe(emitter)
        client.startLocation()
    }

    private class LocationEmitter(private val client: AMapLocationClient, private val observer: Observer<in AMapLocation>) : AMapLocationListener, Disposable {

        @Volatile
        private var disposed = false

        override fun onLocationChanged(aMapLocation: AMapLocation?) {
            // Null results are dropped and never reach the observer.
            if (aMapLocation == null || disposed) {
                return
            }
            try {
                // An error code of 0 is passed on as a value. Any other code becomes a
                // LocationException built from the code and its error info.
                if (aMapLocation.errorCode == 0) {
                    observer.onNext(aMapLocation)
                } else {
                    dispose()
                    try {
                        observer.onError(LocationException(aMapLocation.errorCode, aMapLocation.errorInfo))
                    } catch (t: Throwable) {
                        // If the observer throws while taking the error, both throwables are
                        // combined and handed to RxJavaPlugins.onError, so nothing propagates back
                        // into the client.
                        Exceptions.throwIfFatal(t)
                        RxJavaPlugins.onError(CompositeException(LocationException(aMapLocation.errorCode, aMapLocation.errorInfo), t))
                    }

                }
            } catch (t: Throwable) {
                // After disposal, failures go to RxJavaPlugins.onError instead of the observer.
                if (disposed) {
                    RxJavaPlugins.onError(t)
                } else {
                    try {
                        observer.onError(t)
                    } catch (inner: Throwable) {
                        Exceptions.throwIfFatal(inner)
                        RxJavaPlugins.onError(CompositeException(t, inner))
                    }

                }
            }

        }

        override fun dispose() {
            // The client is released before the flag is set, so isDisposed() reports true only
            // after that call has returned.
            client.onDestroy()
            disposed = true
        }

        override fun isDisposed(): Boolean {
            return disposed
        }
    }
}
